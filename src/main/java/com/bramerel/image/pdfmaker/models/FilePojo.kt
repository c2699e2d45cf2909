package com.bramerel.image.pdfmaker.models

/**
 * One image from the media store. isSelected is the only field that changes after creation; it
 * marks the image as picked for the PDF.
 */
data class FilePojo(
    val id: Long,
    val path: String,
    val name: String,
    val size: Long,
    val modifiedDate: Long,
    val bucketId: Long,
    val bucketPath: String,
    val bucketName: String,
    var isSelected: Boolean = false
)
