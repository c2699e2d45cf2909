/*
 * Supplies the views for a folder Spinner. The closed spinner shows only the folder's name. Each
 * dropdown row shows a thumbnail of the folder's first image, its name and its file count. Every
 * call inflates a new binding, so recycled views are never reused. Thumbnails are loaded with
 * Glide from MediaStore's external image URI with the file id appended.
 */
package com.bramerel.image.pdfmaker.adapters

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bramerel.image.pdfmaker.databinding.ItemSpinnerBinding
import com.bramerel.image.pdfmaker.databinding.ItemSpinnerTitleBinding
import com.bramerel.image.pdfmaker.models.FolderPojo

class SpinnerAdapter(
    var context:Activity,
    var placeholder: Drawable?,
    var list:ArrayList<FolderPojo>)
    : BaseAdapter() {
    private val layoutInflater: LayoutInflater

    init {
        // The inflater is fetched from the Activity once and reused for every row.
        layoutInflater = context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
    }
    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): FolderPojo {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        // A row's id is just its index, so ids are not stable when list changes.
        return position.toLong()
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        // The recycled view is ignored, so each call inflates a new title view.
        val binding = ItemSpinnerTitleBinding.inflate(layoutInflater, parent, false)
        val pojo = list[position]
        binding.tvTitle.text = pojo.bucketName
        return binding.root
    }

    override fun getDropDownView(position: Int, view: View?, parent: ViewGroup): View {
        val binding = ItemSpinnerBinding.inflate(layoutInflater, parent, false)
        val pojo = list[position]
        // An empty folder skips the image load, so ivFirst shows only what the layout gives it.
        if(pojo.fileList.size>0){
            val uri = getImageUri(pojo.fileList[0].id)
            Glide.with(binding.ivFirst)
                .load(uri).placeholder(placeholder).error(placeholder).apply(
                    RequestOptions().centerCrop()
                )
                .into(binding.ivFirst)
        }
        binding.tvFolderName.text=pojo.bucketName
        binding.tvCount.text=pojo.fileList.size.toString()
        return binding.root
    }
    /**
     * The id is appended as the last path segment; for example, id 42 gives the external images
     * URI followed by "/42".
     */
    fun getImageUri(id: Long): Uri {
        val baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        return ContentUris.withAppendedId(baseUri, id)
    }
}
