/*
 * Diff-based RecyclerView adapter whose view holders each inflate the graph section item layout
 * and wrap its root frame and image view in a hand-built binding.
 */
package payment.spay

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import spay.sdk.R

class GraphSectionAdapter(diffUtilCallback: PayItemDiffCallback) :
    BaseDiffAdapter(null, diffUtilCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.spay_rv_item_bnpl_graph_section, parent, false)
        val sectionId = R.id.spay_sribgs_section
        // A missing section image view throws with the resource name, so a layout change that
        // drops the view fails on the first inflation.
        val sectionImage = ViewBindings.findChildViewById<AppCompatImageView>(view, sectionId)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(sectionId)
            )
        // The cast requires the layout's root to be a FrameLayout, otherwise it throws
        // ClassCastException.
        val binding = GraphSectionItemBinding(view as FrameLayout, sectionImage)
        return GraphSectionViewHolder(binding)
    }
}
