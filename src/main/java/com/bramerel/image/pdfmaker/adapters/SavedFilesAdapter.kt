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
import com.bramerel.image.pdfmaker.utils.RatingDiffCallback

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Lists saved files. Row taps and popup menu actions are passed to OnXlsCLick as list indexes.
 */
class SavedFilesAdapter(
    private var list: ArrayList<File>,
    private var onXlsCLick: OnXlsCLick
) :
    RecyclerView.Adapter<SavedFilesAdapter.MyViewHolder>() {

    fun filterList(filteredList: ArrayList<File>) {
        // The diff is computed before the list is replaced, because it compares the old contents
        // against filteredList.
        val diffCallback = RatingDiffCallback(list, filteredList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        list.clear()
        list.addAll(filteredList)

        // Dispatching item-level updates instead of a full refresh lets RecyclerView update and
        // animate only the rows that changed.
        diffResult.dispatchUpdatesTo(this)
    }
    class MyViewHolder(var binding: ItemSavedFilesBinding) : RecyclerView.ViewHolder(binding.root)
    interface OnXlsCLick {
        fun onXlsClick(position: Int)

        fun onDelete(position: Int)
        fun onRename(position: Int)

        fun onShare(position: Int)
        fun onDetails(position: Int)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflter = LayoutInflater.from(parent.context)
        val view = ItemSavedFilesBinding.inflate(inflter, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holderxls: MyViewHolder, position: Int) {
        val member = list.get(position)
        holderxls.binding.tvName.text = member.name
        holderxls.binding.tvDate.text = formatDate(member.lastModified()).uppercase()
        holderxls.binding.tvSize.text =
            AppMethods.getFileSize(
                holderxls.itemView.context,
                member.absolutePath
            ).uppercase()
        // Callbacks read the row's position when clicked, so rows moved by a search get their
        // current index.
        holderxls.itemView.setOnClickListener {
            onXlsCLick.onXlsClick(holderxls.adapterPosition)
        }
        holderxls.binding.ivThreeDot.setOnClickListener {
            showPopup(
                holderxls.itemView.context,
                it!!,
                holderxls.adapterPosition
            )
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    private fun formatDate(time: Long): String {
        val date = Date(time)
        // The pattern ends with a space, which stays in the output. The caller uppercases the
        // result, so day and month names and the am/pm marker show in capitals.
        val format = SimpleDateFormat("EEE MMM dd HH:mm a yyyy ", Locale.getDefault())
        return format.format(date)
    }

    private fun showPopup(context: Context, v: View, position: Int) {
        val popup = PopupMenu(context, v)
        val inflater: MenuInflater = popup.menuInflater
        inflater.inflate(R.menu.edit_menu, popup.menu)
        // Returning true marks the menu item as handled. Any other id returns false so the event
        // is not consumed.
        popup.setOnMenuItemClickListener { item ->
            when (item?.itemId) {
                R.id.rename -> {
                    onXlsCLick.onRename(position)
                    true
                }

                R.id.share -> {
                    onXlsCLick.onShare(position)
                    true
                }

                R.id.delete -> {
                    onXlsCLick.onDelete(position)
                    true
                }

                R.id.details -> {
                    onXlsCLick.onDetails(position)
                    true
                }

                else -> false
            }
        }

        popup.show()
    }



}
