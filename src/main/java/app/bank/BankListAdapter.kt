/*
 * Shows banks in a RecyclerView, each row with a name and a Glide-loaded logo, and passes the
 * tapped bank to a callback. ListAdapter diffs each submitted list with BankDiffCallback, and
 * holders read entries from currentList by position. A click looks its bank up again when the tap
 * happens, so a row that a later update moved reports the bank it now shows.
 */
package app.bank

import android.graphics.Color
import android.graphics.drawable.shapes.RectShape
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.links.LetterAvatar
import sbp.payments.sdk.R
import sbp.payments.sdk.entity.BankDictionary

class BankListAdapter(
    private val onBankClickListener: (BankDictionary) -> Unit
) : ListAdapter<BankDictionary, BaseBankViewHolder>(
    AsyncDifferConfig
        .Builder(BankDiffCallback())
        .build()
) {
    /**
     * There is only one view type, so every row gets a BankViewHolder. It is inflated unattached
     * because RecyclerView attaches it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBankViewHolder {
        return BankViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.c, parent, false)
        )
    }

    override fun onBindViewHolder(holder: BaseBankViewHolder, position: Int) {
        holder.bind(position = position)
    }

    private fun getBankAt(index: Int) = currentList[index]

    inner class BankViewHolder(private val view: View) : BaseBankViewHolder(view) {

        private val logo: ImageView = view.findViewById<ImageView>(R.id.e)!!
        private val bankName: TextView = view.findViewById<TextView>(R.id.a)!!

        /**
         * The logo corner radius in pixels, read once for each holder.
         */
        private val logoRadius = view.context.resources.getDimensionPixelSize(R.dimen.a)

        init {
            view.setOnClickListener { onItemClick(holder = this, view = it) }
        }

        private fun onItemClick(holder: BankViewHolder, view: View) {
            // getOrNull ignores taps while the position is NO_POSITION (-1), for example during
            // removal, instead of throwing.
            currentList.getOrNull(holder.bindingAdapterPosition)?.let { onBankClickListener.invoke(it) }
        }

        override fun bind(position: Int) {
            getBankAt(position)?.let { bank ->
                bankName.text = bank.bankName
                
                val letterAvatar = LetterAvatar(
                    LetterAvatar.Builder().apply {
                        shape = RectShape()
                        color = Color.RED
                        // The avatar shows the name's first character on a red square, for example
                        // "B" for "Bank".
                        text = bank.bankName.first().toString()
                    }
                )
                
                // FitCenter scales the logo into the view first, so RoundedCorners rounds the
                // fitted image.
                Glide.with(logo)
                    .load(bank.logoURL)
                    .placeholder(letterAvatar) // Displays while the image is downloading
                    .error(letterAvatar)       // Displays if loading fails
                    .transform(
                        FitCenter(),
                        RoundedCorners(logoRadius)
                    )
                    .into(logo)
            }
        }
    }
}
