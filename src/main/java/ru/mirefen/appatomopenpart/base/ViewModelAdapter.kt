/*
 * RecyclerView adapter that shows arbitrary model objects through data-binding layouts registered
 * per class. Subclasses call registerCell to map a model class to a layout and a binding variable.
 * They call putSharedObject to set extra variables on each new holder. The layout id doubles as
 * the view type: getItemViewType returns it, and onCreateViewHolder inflates it directly. setItems
 * diffs the old and new arrays through the overridable comparison hooks and falls back to a full
 * refresh when areContentsTheSame is not overridden.
 */
package ru.mirefen.appatomopenpart.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import java.util.HashMap

@Suppress("unused")
abstract class ViewModelAdapter(owner:LifecycleOwner? = null) :
    RecyclerView.Adapter<ViewModelAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The inflated layout must be a data-binding layout; otherwise bind returns null and the
         * !! throws.
         */
        val binding:ViewDataBinding = DataBindingUtil.bind(view)!!
    }

    data class CellInfo(val layoutId:Int, val bindingId: Int)

    private var detectMoves = false

    /**
     * Held weakly so the adapter does not keep the lifecycle owner alive; once the owner is
     * collected, bindings receive a null owner.
     */
    private val ownerRef = WeakReference(owner)
    private val cellInfos = HashMap<Class<*>, CellInfo>()
    private var items = arrayOf<Any>()
    private val sharedObjects = HashMap<Int, Any>()

    protected open fun getChangePayload(oldItem: Any, newItem: Any): Any? = null

    /**
     * The default throws so that setItems can detect a missing override and fall back to
     * notifyDataSetChanged.
     */
    protected open fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        throw NotImplementedError()

    protected open fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        areContentsTheSame(oldItem, newItem)

    protected fun registerCell(clazz: Class<*>, @LayoutRes layoutId:Int, bindingId:Int){
        cellInfos[clazz] = CellInfo(layoutId, bindingId)
    }

    /**
     * Tries the exact class first, then any registered class or interface the model is an instance
     * of, and caches that match under the exact class. For example, registering Any covers every
     * model. With several matches, HashMap iteration order decides which one is used.
     */
    protected open fun getCellInfo(viewModel:Any) : CellInfo{
        val cellInfo = cellInfos[viewModel::class.java]
        if(cellInfo != null){
            return cellInfo
        }

        cellInfos.entries.firstOrNull { it.key.isInstance(viewModel) }?.let {
            cellInfos[viewModel.javaClass] = it.value
            return it.value
        }

        throw Exception("Cell info for class ${viewModel.javaClass.name} not found.")
    }

    protected open fun getItem(position: Int) = items[position]

    protected open fun bindItem(binding: ViewDataBinding, cellInfo: CellInfo, position: Int){
        val model = getItem(position)
        // A bindingId of 0 skips setting the model, so the binding receives only the shared
        // objects and the lifecycle owner.
        if(cellInfo.bindingId != 0) binding.setVariable(cellInfo.bindingId, model)
        binding.lifecycleOwner = ownerRef.get()
        binding.executePendingBindings()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val cellInfo = getCellInfo(getItem(position))
        bindItem(holder.binding, cellInfo, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(viewType, parent, false)
        val holder = ViewHolder(view)
        // Shared objects are applied only when a holder is created, so objects put later reach
        // only holders created afterwards.
        sharedObjects.forEach { (key, value) ->
            holder.binding.setVariable(key, value)
        }
        return holder
    }

    fun setItems(value: Array<Any>){
        try {
            // The diff is computed against the old array, and items is swapped before dispatching,
            // because the dispatched notifications make RecyclerView read the new item count and
            // items.
            val diffResult = DiffUtil.calculateDiff(DiffCallback(items, value), detectMoves)
            items = value
            diffResult.dispatchUpdatesTo(this)
        }
        catch (e: NotImplementedError){
            items = value
            notifyDataSetChanged()
        }
    }

    protected fun putSharedObject(sharedObject: Any, bindingId: Int){
        sharedObjects[bindingId] = sharedObject
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val cellInfo = getCellInfo(getItem(position))
        return cellInfo.layoutId
    }

    private inner class DiffCallback(private val oldItems:Array<Any>, private val newItems: Array<Any>): DiffUtil.Callback() {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean
                = this@ViewModelAdapter.areItemsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean
                = this@ViewModelAdapter.areContentsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])

        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any?
                = this@ViewModelAdapter.getChangePayload(oldItems[oldItemPosition], newItems[newItemPosition])

        override fun getNewListSize(): Int
                = newItems.size

        override fun getOldListSize(): Int
                = oldItems.size
    }
}
