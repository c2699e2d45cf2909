// Host stand-in for a document picker's provider: serves files that a test registers through
// uriFor (display name, size, contents). Not in the manifest; a test registers it.
package host

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import java.io.File
import java.io.FileNotFoundException

class DocumentProvider : ContentProvider() {
    companion object {
        const val AUTHORITY = "host.documents"
        private val files = ArrayList<File>()

        // Registers the file and returns the content Uri a picker would hand back for it.
        fun uriFor(file: File): Uri {
            if (file !in files) files.add(file)
            return Uri.parse("content://$AUTHORITY/document/${files.indexOf(file)}")
        }

        private fun fileOf(uri: Uri): File? = uri.lastPathSegment?.toIntOrNull()?.let { files.getOrNull(it) }
    }

    override fun onCreate() = true

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor {
        val columns = projection ?: arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)
        val cursor = MatrixCursor(columns)
        val file = fileOf(uri) ?: return cursor
        val row = mapOf(OpenableColumns.DISPLAY_NAME to file.name, OpenableColumns.SIZE to file.length())
        cursor.addRow(columns.map { row[it] })
        return cursor
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val file = fileOf(uri) ?: throw FileNotFoundException(uri.toString())
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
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
