package com.bramerel.image.pdfmaker.models

/**
 * One image folder (media store bucket) and the images found in it.
 */
data class FolderPojo(
    val bucketId: Long,
    val bucketPath: String,
    val bucketName: String,
    val fileList: ArrayList<FilePojo>
)
