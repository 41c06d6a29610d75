/*
 * Binds a fixed list of covers into a RecyclerView, one item_widget_cover row each, and reports
 * taps through one optional listener. The list is only read here, so showing other covers means
 * building a new adapter. The click handler is set in onBindViewHolder and reads the holder's
 * position at tap time.
 */
package com.cyredex.module_itjs_widget.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyredex.module_itjs_widget.R
import com.cyredex.module_itjs_widget.entity.CoverDataBean

/** The widget covers, each with its name; a tap gives the listener the cover's position. */
class ClockListAdapter(private val list: List<CoverDataBean>) : RecyclerView.Adapter<ClockListAdapter.Holder>() {
    /**
     * Stays null until setOnItemClickListener runs; taps before that do nothing.
     */
    private var onItemClick: ((Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (position: Int) -> Unit) {
        onItemClick = listener
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val cover: ImageView = view.findViewById(R.id.ivCover)
        val name: TextView = view.findViewById(R.id.tvName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_widget_cover, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.cover.setImageResource(list[position].cover)
        holder.name.text = list[position].name
        // Reads bindingAdapterPosition when the tap happens instead of capturing position, so a
        // moved row reports where it is now; during removal it can be NO_POSITION, which is -1.
        holder.itemView.setOnClickListener { onItemClick?.invoke(holder.bindingAdapterPosition) }
    }
}
