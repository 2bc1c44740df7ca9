/*
 * Turns three lambdas into a RecyclerView adapter. count answers getItemCount, create builds the
 * binding each BindingViewHolder wraps, and bind fills that binding for a position; the
 * RecyclerView the adapter attaches to is kept.
 */
package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.home.BindingViewHolder

/** A list adapter over view bindings: the count, how to create a binding, how to bind a position. */
class ItemAdapter<VB : ViewBinding>(
    val count: () -> Int,
    val create: (ViewGroup) -> VB,
    val bind: (VB, Int) -> Unit
) : RecyclerView.Adapter<BindingViewHolder<VB>>() {
    /**
     * Set on attach and never cleared here, so it holds the last RecyclerView attached; null
     * before the first attach.
     */
    var recyclerView: RecyclerView? = null

    /**
     * Invoked on every query, so count must match the data bind reads.
     */
    override fun getItemCount(): Int = count()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BindingViewHolder(create(parent))

    override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int) = bind(holder.binding, position)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }
}
