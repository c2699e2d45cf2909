/*
 * Lists saved files with their name, modified date and size. Row taps and popup menu choices are
 * sent to OnFileClick as list indexes. The constructor's list is kept by reference, so filterList
 * changes the caller's list in place. filterList works out a DiffUtil diff between the old and new
 * contents, copies in the new contents, and then sends fine-grained change events. Each tap on the
 * three-dot icon builds a new popup menu for that row.
 */
package com.bramerel.image.pdfmaker.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bramerel.image.pdfmaker.R
import com.bramerel.image.pdfmaker.databinding.ItemSavedFilesBinding
import com.bramerel.image.pdfmaker.utils.AppMethods
import com.bramerel.image.pdfmaker.utils.FileDiffCallback

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Lists saved files. Row taps and popup menu actions are passed to OnFileClick as list indexes.
 */
class SavedFilesAdapter(
    private var list: ArrayList<File>,
    private var onFileClick: OnFileClick
) :
    RecyclerView.Adapter<SavedFilesAdapter.MyViewHolder>() {

    fun filterList(filteredList: ArrayList<File>) {
        // The diff is calculated on this thread while list still holds the old rows, so it must
        // run before the clear below.
        val diffCallback = FileDiffCallback(list, filteredList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        list.clear()
        list.addAll(filteredList)

        // Updates are sent only after list holds the new rows, so getItemCount agrees with the
        // insert and remove events RecyclerView receives.
        diffResult.dispatchUpdatesTo(this)
    }
    class MyViewHolder(var binding: ItemSavedFilesBinding) : RecyclerView.ViewHolder(binding.root)
    interface OnFileClick {
        fun onFileClick(position: Int)

        fun onDelete(position: Int)
        fun onRename(position: Int)

        fun onShare(position: Int)
        fun onDetails(position: Int)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemSavedFilesBinding.inflate(inflater, parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val file = list[position]
        holder.binding.tvName.text = file.name
        // The formatted date is upper-cased, so day names, month names and the AM/PM marker all
        // show in capitals.
        holder.binding.tvDate.text = formatDate(file.lastModified()).uppercase()
        holder.binding.tvSize.text =
            AppMethods.getFileSize(
                holder.itemView.context,
                file.absolutePath
            ).uppercase()
        // Callbacks read the row's position when clicked, so rows moved by a search get their
        // current index.
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens, not at bind time. It is -1 (NO_POSITION)
            // while the row has no position, and that value is passed on unchanged.
            onFileClick.onFileClick(holder.adapterPosition)
        }
        holder.binding.ivThreeDot.setOnClickListener {
            showPopup(
                holder.itemView.context,
                it,
                holder.adapterPosition
            )
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    private fun formatDate(time: Long): String {
        val date = Date(time)
        // The pattern gives day name, month, day, 24-hour time, an AM/PM marker, year and a
        // trailing space, using the device locale; a new formatter is made on every call.
        val format = SimpleDateFormat("EEE MMM dd HH:mm a yyyy ", Locale.getDefault())
        return format.format(date)
    }

    private fun showPopup(context: Context, v: View, position: Int) {
        val popup = PopupMenu(context, v)
        val inflater: MenuInflater = popup.menuInflater
        inflater.inflate(R.menu.edit_menu, popup.menu)
        // Returning true marks the menu click as handled; ids not listed here return false and are
        // left to the default handling.
        popup.setOnMenuItemClickListener { item ->
            when (item?.itemId) {
                R.id.rename -> {
                    onFileClick.onRename(position)
                    true
                }

                R.id.share -> {
                    onFileClick.onShare(position)
                    true
                }

                R.id.delete -> {
                    onFileClick.onDelete(position)
                    true
                }

                R.id.details -> {
                    onFileClick.onDetails(position)
                    true
                }

                else -> false
            }
        }

        popup.show()
    }



}
