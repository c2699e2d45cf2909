/*
 * Shows a list of media items as thumbnails and marks the selected ones, handing row taps to a
 * ClickListener. The adapter keeps its own list, which setData fills. onBindViewHolder loads each
 * row's image with Glide from a URI built from the item id, then sets a border and a checkbox from
 * isSelected. A tap goes through the holder to the listener with the item and its position, and
 * then the adapter redraws that row. This redraw lets any change the callback makes to the item's
 * fields show on screen.
 */
package com.bramerel.image.pdfmaker.adapters

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bramerel.image.pdfmaker.R
import com.bramerel.image.pdfmaker.databinding.ItemMediaFileBinding
import com.bramerel.image.pdfmaker.models.FilePojo
import com.bramerel.image.pdfmaker.utils.AppMethods
import com.bramerel.image.pdfmaker.utils.CommonMethods

class GalleryAdapter(
    private var placeholder: Drawable?,
    private var clickListener: ClickListener
) : RecyclerView.Adapter<GalleryAdapter.MyViewHolder>() {
    /**
     * Owned by the adapter: setData copies the caller's elements in, so the caller's list object
     * is never stored here.
     */
    var list = ArrayList<FilePojo>()
    /**
     * Replaces all rows and redraws every row with notifyDataSetChanged, without computing a diff,
     * so row animations are lost.
     */
    fun setData(list: ArrayList<FilePojo>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * The adapter is passed in explicitly, and the click handler reads list through that reference
     * when the row is tapped.
     */
    inner class MyViewHolder(
        itemView: View,
        private var clickListener: ClickListener,
        private var adapter: GalleryAdapter
    ) : ViewHolder(itemView) {
        val binding: ItemMediaFileBinding

        init {
            binding = ItemMediaFileBinding.bind(itemView)
            // Handles the row being clicked
            itemView.setOnClickListener { view ->
                val adapterPosition = adapterPosition
                // The holder has no position while it is being removed or before layout has placed
                // it, so the tap is dropped instead of indexing list with -1.
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }
                clickListener.itemClicked(view, adapter.list[adapterPosition],adapterPosition)
                // Rebinding after the callback redraws the border and the checkbox from the item's
                // current isSelected value.
                adapter.notifyItemChanged(adapterPosition)
            }
        }

    }

    interface ClickListener {
        fun itemClicked(view: View, item: FilePojo, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_media_file, parent, false)
        return MyViewHolder(itemView, clickListener, this)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val pojo = list[position]
        val context=holder.binding.ivFile.context
        Glide.with(holder.binding.ivFile)
            .load(
                AppMethods.getImageUri(
                    pojo.id
                )
            ).placeholder(placeholder).error(placeholder).apply(
                RequestOptions().centerCrop()
            )
            .into(holder.binding.ivFile)
        // Selected items get a 3 dp border, converted to pixels for the device's density; others
        // get 0, which hides the border on a recycled view.
        holder.binding.ivFile.strokeWidth=
            if(pojo.isSelected)
                CommonMethods.dpToPx(context,3)
            else 0f


        holder.binding.checkbox.isChecked = pojo.isSelected
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
