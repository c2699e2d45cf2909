/*
 * Utility functions for a PDF-making app, kept in one stateless object. Several helpers work
 * inside one storage folder: Documents/PdfMaker on API 30 and up, or PdfMaker under the external
 * storage root on older versions. Each read of a storage property rebuilds that path and creates
 * the folder if it is missing. The delete and rename helpers keep only the last segment of the
 * path they are given and resolve it inside that folder. Other helpers open files through a
 * FileProvider chooser, pour DOC, DOCX or TXT text into an iText Document, stamp page numbers, and
 * flatten gallery folder models.
 */
package com.bramerel.image.pdfmaker.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.format.Formatter
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.itextpdf.text.BaseColor
import com.itextpdf.text.Document
import com.itextpdf.text.DocumentException
import com.itextpdf.text.Element
import com.itextpdf.text.Font
import com.itextpdf.text.Paragraph
import com.itextpdf.text.Phrase
import com.itextpdf.text.Rectangle
import com.itextpdf.text.pdf.ColumnText
import com.itextpdf.text.pdf.PdfWriter
import com.bramerel.image.pdfmaker.R
import com.bramerel.image.pdfmaker.models.FilePojo
import com.bramerel.image.pdfmaker.models.FolderPojo

import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader

import org.apache.poi.hwpf.HWPFDocument
import org.apache.poi.hwpf.extractor.WordExtractor
import org.apache.poi.xwpf.extractor.XWPFWordExtractor
import org.apache.poi.xwpf.usermodel.XWPFDocument

object AppMethods {
    /**
     * The folder name has a slash on both sides, so it can be appended straight to a base
     * directory string that has no trailing separator.
     */
    private const val pdfDirectory = "/PdfMaker/"
    private const val PATH = "/"
    /**
     * Each read rebuilds the path for the running API level and calls mkdirs when the folder does
     * not exist yet.
     */
    val defaultStorageFile: File
        get() {
            val file: File = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + pdfDirectory)
            } else {
                File(Environment.getExternalStorageDirectory().path + pdfDirectory)
            }
            if (!file.exists())
                file.mkdirs()
            return file
        }

    /**
     * This is the same folder as defaultStorageFile, returned as an absolute path with a trailing
     * slash so a file name can be appended directly, as isFileExist does.
     */
    val defaultStorageLocation: String
        get() {
            val file: File = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + pdfDirectory)
            } else {
                File(Environment.getExternalStorageDirectory().path + pdfDirectory)
            }
            if (!file.exists())
                file.mkdirs()
            return file.absolutePath + PATH
        }

    /**
     * fileName must include its extension, for example "a.pdf", because it is appended to the
     * folder path unchanged.
     */
    fun isFileExist(fileName: String): Boolean {
        val filePath = defaultStorageLocation + fileName
        val file = File(filePath)
        return file.exists()
    }

    /**
     * Keeps the text after the last slash, then removes every ".pdf" occurrence in it. For
     * example, "/x/report.pdf" gives "report", and "a.pdf.pdf" gives "a".
     */
    fun getFileNameWithoutExtension(path: String): String {
        return if (path.lastIndexOf(PATH) == -1)
            path.replace(".pdf", "")
        else
            path.substring(path.lastIndexOf(PATH) + 1)
                .replace(".pdf", "")
    }

    /**
     * Appends to the caller's list without clearing it, and only adds direct children whose names
     * end in ".pdf" (case-sensitive). listFiles returns null when the folder is absent or
     * unreadable, and then the list is left unchanged. Unlike the storage properties, this does
     * not create the folder.
     */
    fun getAllSavedPdf(list: ArrayList<File>) {
        val path: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + pdfDirectory
        } else {
            Environment.getExternalStorageDirectory().toString() + pdfDirectory
        }
        val files = File(path).listFiles()
        if (files != null) {
            for (file in files) {
                if (file.name.endsWith(".pdf"))
                    list.add(file)
            }
        }
    }

    /**
     * Only the name after the last slash is used, so "/other/x.pdf" removes <storage
     * folder>/x.pdf.
     */
    fun deleteFile(path: String) {
        val storageFolder = defaultStorageFile
        val fileName = getFileName(path)
        val file = File(storageFolder, fileName)
        file.delete()
    }

    /**
     * newName is given without an extension, and ".pdf" is appended to it. The source is looked up
     * by name inside the storage folder, just as deleteFile does.
     */
    fun renameFile(path: String, newName: String) {
        val storageFolder = defaultStorageFile
        val fileName = getFileName(path)
        val file = File(storageFolder, fileName)
        val newFile = File(storageFolder, "$newName.pdf")
        file.renameTo(newFile)
    }

    /**
     * Returns the last path segment for file URIs and the DISPLAY_NAME of the first row for
     * content URIs. It returns null for a missing or other scheme, a null cursor or an empty
     * cursor. getColumnIndexOrThrow throws IllegalArgumentException if that column is absent, and
     * use closes the cursor in every case.
     */
    fun getFileName(uri: Uri, context: Context): String? {
        val scheme = uri.scheme ?: return null

        when {
            scheme == "file" -> {
                return uri.lastPathSegment
            }
            scheme == "content" -> {
                context.contentResolver.query(uri, null, null, null, null).use { cursor ->
                    if (cursor != null) {
                        return if (cursor.count != 0) {
                            val columnIndex =
                                cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                            cursor.moveToFirst()
                            cursor.getString(columnIndex)
                        } else {
                            null
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * File.length reports 0 for a missing path, so the text is then the formatted zero size in the
     * context's locale.
     */
    fun getFileSize(context: Context, path: String): String {
        return Formatter.formatShortFileSize(context, File(path).length())
    }

    /**
     * lastIndexOf gives -1 when there is no slash, so substring(0) returns the whole string. For
     * example, "a.pdf" stays "a.pdf", "/d/a.pdf" gives "a.pdf", and "/d/" gives "".
     */
    fun getFileName(path: String?): String {
        if (path == null) return ""
        var fileName = ""
        val lastSlashIndex = path.lastIndexOf(PATH)
        if (lastSlashIndex < path.length) {
            fileName = path.substring(lastSlashIndex + 1)
        }
        return fileName
    }

    /**
     * The message is anchored to the activity's root content view.
     */
    private fun showSnackbar(context: Activity, resID: Int) {
        Snackbar.make(context.findViewById(android.R.id.content), resID, Snackbar.LENGTH_LONG)
            .show()
    }

    /**
     * getUriForFile throws IllegalArgumentException for a file outside the provider's configured
     * paths. That exception is caught below and reported with a snackbar.
     */
    private fun openFileInternal(context: Activity, path: String, dataType: String) {
        val file = File(path)
        val intent = Intent(Intent.ACTION_VIEW)
        // Assigning flags replaces any existing ones; the read-URI grant is added on top
        // afterwards. NO_HISTORY keeps the viewer out of the back stack.
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        try {
            val uri =
                FileProvider.getUriForFile(context, Constants.AUTHORITY_APP, file)
            intent.setDataAndType(uri, dataType)
            // Without this grant, the receiving app could not read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val chooser = Intent.createChooser(intent, context.getString(R.string.open_file))
            openIntent(context, chooser)
        } catch (e: Exception) {
            showSnackbar(context, R.string.error_open_file)
        }
    }

    /**
     * Any ActivityNotFoundException shows the same "no PDF app" message, whatever the file type.
     */
    private fun openIntent(context: Activity, intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showSnackbar(context, R.string.snackbar_no_pdf_app)
        }
    }

    fun openFile(context: Activity, path: String?, fileType: CommonMethods.FileType) {
        if (path == null) {
            showSnackbar(context, R.string.error_path_not_found)
            return
        }
        // Every type other than PDF gets the text MIME string.
        val type = context.getString(if (fileType == CommonMethods.FileType.PDF) R.string.pdf_type else R.string.txt_type)
        openFileInternal(context, path, type)
    }

    fun openFileManagerForDoc(context: Activity, requestCode: Int) {
        val mimeTypes = arrayOf("application/msword", "text/plain")
        val chooseFile = Intent(Intent.ACTION_GET_CONTENT)
        chooseFile.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        chooseFile.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        chooseFile.type = "*/*"
        val openFileActivityName = "Choose a file"
        val intent = Intent.createChooser(chooseFile, openFileActivityName)
        try {
            context.startActivityForResult(intent, requestCode)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(
                context,
                context.resources.getString(R.string.install_file_manager),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * fileExtension must equal one of the Constants.DOCTYPE values, and any other value adds
     * nothing. DOC and DOCX become one justified paragraph holding all of the text, while TXT
     * becomes one paragraph per line. Each paragraph is padded with a leading space and a trailing
     * space plus newline.
     */
    @Throws(DocumentException::class, IOException::class)
    fun addContentToDocument(
        context: Context,
        fileExtension: String,
        document: Document,
        font: Font,
        uri: Uri
    ) {
        when (fileExtension) {
            Constants.DOCTYPE.DOC -> {
                val inputStream = context.contentResolver.openInputStream(uri)
                // HWPFDocument reads the binary Word format, while DOCX goes through XWPFDocument
                // below.
                val doc = HWPFDocument(inputStream)
                val wordExtractor = WordExtractor(doc)
                val documentText = wordExtractor.text
                wordExtractor.close()
                inputStream?.close()

                val paragraph = Paragraph(
                    " $documentText \n", font
                )
                paragraph.alignment = Element.ALIGN_JUSTIFIED
                document.add(paragraph)
            }
            Constants.DOCTYPE.TXT -> {
                var line: String?

                val reader = BufferedReader(
                    InputStreamReader(
                        context.contentResolver.openInputStream(uri),
                        "UTF-8"
                    )
                )
                try {
                    while (true) {
                        // readLine strips the line terminator and returns null at end of stream,
                        // which ends the loop.
                        line = reader.readLine()
                        if (line == null) break
                        val paragraph = Paragraph(
                            " $line \n", font
                        )
                        paragraph.alignment = Element.ALIGN_JUSTIFIED
                        document.add(paragraph)
                    }
                    reader.close()
                } catch (e: NullPointerException) {
                    reader.close()
                }
            }
            // The extractor is closed before the input stream, after all text has been read into
            // fileText.
            Constants.DOCTYPE.DOCX -> {
                val inputStream = context.contentResolver.openInputStream(uri)
                val xwpfDocument = XWPFDocument(inputStream)
                val xwpfWordExtractor = XWPFWordExtractor(xwpfDocument)
                val fileText = xwpfWordExtractor.text
                xwpfWordExtractor.close()
                inputStream?.close()
                val paragraph = Paragraph(
                    " $fileText \n", font
                )
                paragraph.alignment = Element.ALIGN_JUSTIFIED
                document.add(paragraph)
            }
        }
    }

    /**
     * writer.pageNumber is the page currently being written, so this must run while that page is
     * open. For an A4 rectangle with left 0 and right 595, x = 297.5.
     */
    fun addPageNumber(documentRect: Rectangle, writer: PdfWriter) {
        // The page number is centred on the page's horizontal centre, 25 points above its bottom
        // edge.
        ColumnText.showTextAligned(
            writer.directContent, Element.ALIGN_CENTER, Phrase(writer.pageNumber.toString()),
            (documentRect.right + documentRect.left) / 2,
            documentRect.bottom + 25, 0f
        )
    }

    /**
     * Alpha is dropped, so 0x80FF0000 becomes BaseColor(255, 0, 0), which is opaque.
     */
    fun getBaseColor(color: Int): BaseColor {
        return BaseColor(Color.red(color), Color.green(color), Color.blue(color))
    }

    /**
     * Only the title and message are set; the caller adds buttons and shows the dialog.
     */
    fun createOverwriteDialog(activity: Activity): AlertDialog.Builder {
        return MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialogTheme)
            .setTitle(R.string.warning)
            .setMessage(R.string.same_file)
    }

    /**
     * Cuts at the last dot, so "a.b.pdf" gives "a.b", "readme" is unchanged, and ".hidden" gives
     * "".
     */
    fun stripExtension(fileNameWithExt: String?): String {
        if (fileNameWithExt == null) return ""
        val index = fileNameWithExt.lastIndexOf('.')
        return if (index != -1)
            fileNameWithExt.substring(0, index)
        else
            fileNameWithExt
    }

    /**
     * A linear search that returns the first folder matching both bucketId and bucketPath, or -1
     * if none matches.
     */
    fun indexOf(list: ArrayList<FolderPojo>, filePojo: FilePojo): Int {
        for (i in list.indices) {
            val folderPojo = list[i]
            if (folderPojo.bucketId == filePojo.bucketId && folderPojo.bucketPath == filePojo.bucketPath)
                return i
        }
        return -1
    }

    /**
     * Flattens the folders in order and builds a new FilePojo from each entry's fields, so the
     * returned list holds objects distinct from those in folderList.
     */
    fun cloneFileList(folderList: ArrayList<FolderPojo>): ArrayList<FilePojo> {
        val list = ArrayList<FilePojo>()
        for (folderPojo in folderList) {
            for (filePojo in folderPojo.fileList) {
                val file = FilePojo(
                    filePojo.id,
                    filePojo.path,
                    filePojo.name,
                    filePojo.size,
                    filePojo.modifiedDate,
                    filePojo.bucketId,
                    filePojo.bucketPath,
                    filePojo.bucketName,
                    filePojo.isSelected
                )
                list.add(file)
            }
        }
        return list
    }

    /**
     * Appends the MediaStore row id to the external images URI; for example, id 42 gives that URI
     * followed by "/42".
     */
    fun getImageUri(fileId: Long): Uri {
        return ContentUris.withAppendedId(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            fileId
        )
    }
}
