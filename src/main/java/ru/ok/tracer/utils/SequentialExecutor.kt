/*
 * Runs submitted tasks one at a time, in submission order, on a delegate executor: a single drain
 * runnable, scheduled only when isRunning flips from false to true, polls the queue until it is
 * empty.
 */
package ru.ok.tracer.utils

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

class SequentialExecutor(
    private val delegate: Executor
) : Executor {
    private val queue: ConcurrentLinkedQueue<Runnable> = ConcurrentLinkedQueue()
    private val queueRunnable = QueueRunnable()
    private val isRunning = AtomicBoolean(false)

    private fun run() {
        try {
            while (true) {
                val runnable = queue.poll() ?: break
                runnable.run()
            }
        } finally {
            // Rechecking the queue after clearing the flag catches tasks queued after the last
            // poll, whose execute call saw isRunning still true and scheduled nothing.
            isRunning.set(false)
            if (queue.isNotEmpty() && isRunning.compareAndSet(false, true)) {
                delegate.execute(queueRunnable)
            }
        }
    }

    override fun execute(command: Runnable) {
        queue.add(command)
        if (isRunning.compareAndSet(false, true)) {
            delegate.execute(queueRunnable)
        }
    }

    private inner class QueueRunnable : Runnable {
        override fun run() {
            this@SequentialExecutor.run()
        }
    }
}
