// Host stand-in for the device's media store (authority "media"): answers MediaStore.Images
// queries from image files that a test registers, and opens a row's file. Not in the manifest; a
// test registers it.
package host

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File
import java.io.FileNotFoundException
import java.net.URLConnection

@Suppress("DEPRECATION")
class MediaStoreProvider : ContentProvider() {
    companion object {
        const val AUTHORITY = "media"
        private val images = ArrayList<Pair<File, String>>()

        fun add(file: File, bucketName: String) {
            images.add(file to bucketName)
        }

        fun clear() {
            images.clear()
        }

        private val COLUMNS = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.DATE_MODIFIED,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATA
        )
    }

    override fun onCreate() = true

    /**
     * A selection is taken as "mime_type=? or ...": a row matches when its mime type, known from
     * the file's extension, is one of the selection args. Rows come in the order they were added.
     */
    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor {
        val columns = projection ?: COLUMNS
        val cursor = MatrixCursor(columns)
        images.forEachIndexed { index, (file, bucketName) ->
            val mimeType = URLConnection.guessContentTypeFromName(file.name)
            if (selection != null && selectionArgs?.contains(mimeType) != true) return@forEachIndexed
            val row = mapOf(
                MediaStore.Images.Media._ID to index + 1L,
                MediaStore.Images.Media.DISPLAY_NAME to file.name,
                MediaStore.Images.Media.SIZE to file.length(),
                MediaStore.Images.Media.DATE_MODIFIED to file.lastModified() / 1000,
                MediaStore.Images.Media.BUCKET_ID to bucketName.hashCode().toLong(),
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME to bucketName,
                MediaStore.Images.Media.DATA to file.absolutePath
            )
            cursor.addRow(columns.map { row[it] })
        }
        return cursor
    }

    /** Opens an image row's file (".../images/media/<_ID>") read-only. */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val id = uri.lastPathSegment?.toIntOrNull() ?: throw FileNotFoundException(uri.toString())
        val (file, _) = images.getOrNull(id - 1) ?: throw FileNotFoundException(uri.toString())
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ) = 0
}
