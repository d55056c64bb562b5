/*
 * A base row holder whose bind does nothing unless a subclass overrides it.
 */
package app.bank

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseBankViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    open fun bind(position: Int) {}
}
