package com.bramerel.image.pdfmaker.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

class RealPathUtil private constructor() {

    companion object {
        val instance: RealPathUtil by lazy { RealPathUtil() }
    }

    /**
     * The file path behind the URI: a file URI gives its path, a content URI the provider's
     * _data column. Null when the provider has no such column or the scheme is another one.
     */
    fun getRealPath(context: Context, uri: Uri): String? {
        return when (uri.scheme) {
            ContentResolver.SCHEME_FILE -> uri.path
            ContentResolver.SCHEME_CONTENT ->
                context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                    val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                    if (index != -1 && cursor.moveToFirst()) cursor.getString(index) else null
                }
            else -> null
        }
    }
}
