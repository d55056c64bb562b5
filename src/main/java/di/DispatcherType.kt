/*
 * Dispatcher kinds named for the di package; IO is the only one.
 */
package di

enum class DispatcherType {
    IO
}
