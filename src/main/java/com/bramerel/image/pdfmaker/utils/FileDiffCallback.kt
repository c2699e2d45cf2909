/*
 * Compares old and new File lists for DiffUtil. Rows count as the same item when their URIs match.
 * Contents count as unchanged when the File objects are equal.
 */
package com.bramerel.image.pdfmaker.utils

import androidx.recyclerview.widget.DiffUtil
import java.io.File

class FileDiffCallback(private val oldList: ArrayList<File>, private val newList: List<File>) :
    DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].toURI() == newList[newItemPosition].toURI()


    /**
     * File.equals compares pathnames only, so a file whose bytes changed still counts as
     * unchanged.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? =
        super.getChangePayload(oldItemPosition, newItemPosition)
}
