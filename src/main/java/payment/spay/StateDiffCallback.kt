/*
 * Compares two ListState snapshots for DiffUtil by position, fetching each item's delegate through
 * getDelegateKey.
 */
package payment.spay

import androidx.recyclerview.widget.DiffUtil

class StateDiffCallback(
    private val oldState: ListState,
    private val newState: ListState
) : DiffUtil.Callback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = run {
        // Contents match when the raw old and new items are equal by ==; the delegates serve only
        // as run receivers.
        oldState.delegates[oldState.getDelegateKey(oldItemPosition)].run {
            oldState.items[oldItemPosition] == newState.delegates[newState.getDelegateKey(newItemPosition)].run {
                newState.items[newItemPosition]
            }
        }
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = run {
        oldState.delegates[oldState.getDelegateKey(oldItemPosition)].run {
            val oldIt = oldState.items[oldItemPosition]
            // Items match when each side's delegate gives the same areContentsSame answer for its
            // own item.
            areContentsSame(oldIt) == newState.delegates[newState.getDelegateKey(newItemPosition)].run {
                val newIt = newState.items[newItemPosition]
                areContentsSame(newIt)
            }
        }
    }

    override fun getNewListSize() = newState.items.size

    override fun getOldListSize() = oldState.items.size
}
