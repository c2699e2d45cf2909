/*
 * Runs the home screen, which starts three conversions: images to PDF through the gallery screen,
 * spreadsheets to PDF with Aspose Cells, and Word or plain-text files to PDF with Apache POI and
 * iText. Each button first checks storage permission. When it is missing, a request launcher asks
 * for it, and a settings launcher rechecks on return and re-enters the same flow. A picked file
 * comes back through onActivityResult, routed by request code 0 (spreadsheet) or 1 (document),
 * then goes to a confirm dialog and a coroutine that writes the PDF. The spreadsheet path depends
 * on docFile or mRealPath being set by the pick before convertToPdf reads them. Both conversions
 * show the shared converting dialog and then the done dialog, and finish on the files screen.
 */
package com.bramerel.image.pdfmaker.fragments

import android.app.Activity.RESULT_OK
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.aspose.cells.SaveFormat
import com.aspose.cells.Workbook
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar
import com.itextpdf.text.Document
import com.itextpdf.text.DocumentException
import com.itextpdf.text.Element
import com.itextpdf.text.Font
import com.itextpdf.text.PageSize
import com.itextpdf.text.Paragraph
import com.itextpdf.text.Rectangle
import com.itextpdf.text.pdf.PdfWriter
import com.mankirat.approck.lib.activity.SubsActivity
import com.mankirat.approck.lib.admob.AdMobUtil
import com.bramerel.image.pdfmaker.R
import com.bramerel.image.pdfmaker.activities.SplashActivity
import com.bramerel.image.pdfmaker.base.BaseActivity
import com.bramerel.image.pdfmaker.base.BaseFragment
import com.bramerel.image.pdfmaker.databinding.DialogConvertBinding
import com.bramerel.image.pdfmaker.databinding.FragmentHomeBinding
import com.bramerel.image.pdfmaker.utils.AppMethods
import com.bramerel.image.pdfmaker.utils.AppOpenManager
import com.bramerel.image.pdfmaker.utils.CommonMethods
import com.bramerel.image.pdfmaker.utils.Constants
import com.bramerel.image.pdfmaker.utils.RealPathUtil
import java.io.BufferedReader
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.poi.hwpf.HWPFDocument
import org.apache.poi.hwpf.extractor.WordExtractor
import org.apache.poi.xwpf.extractor.XWPFWordExtractor
import org.apache.poi.xwpf.usermodel.XWPFDocument

class HomeFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, so updateUI and the click handlers may only run after the view is
     * created; earlier access throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentHomeBinding
    /**
     * Filesystem path of the picked spreadsheet, set only below Android R and read by convertToPdf
     * through Workbook(mRealPath).
     */
    private var mRealPath: String? = null
    /**
     * On R and later, holds the picked spreadsheet so convertToPdf can open its uri;
     * convertTextToPdf also assigns its created output file here.
     */
    private var docFile: DocumentFile? = null
    /**
     * Request code 0 for the spreadsheet picker; it must differ from PICKFILE_RESULT_CODE (1) so
     * onActivityResult can tell the two pickers apart.
     */
    private var mFileSelectCode = 0
    /**
     * Built once in onCreateView and shared by both conversion paths, which show, dismiss and swap
     * it with materialDoneDialog.
     */
    var materialConvertingDialog: AlertDialog? = null
    var materialDoneDialog: AlertDialog? = null
    private val PICKFILE_RESULT_CODE = 1
    override var className = "HomeFragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(layoutInflater)
        SplashActivity.isSplashEnd = false

        AdMobUtil.showNativeAd(binding.flAdMob)

        Glide.with(this)
            .load(R.drawable.animated_gif_yellow)
            .apply(RequestOptions().centerCrop())
            .into(binding.ivCrossPromo)

        binding.btnImageToPdf.setOnClickListener {
            // The storage check and gallery navigation run only as the callback handed to
            // buttonClickCount.
            AdMobUtil.buttonClickCount(requireActivity()) {
                permissionForImageToPdfStorage()
            }
        }

        binding.btnExcelToPdf.setOnClickListener {
            permissionForExcelToPdfStorage()
        }

        binding.btnTextToPdf.setOnClickListener {
            permissionForTextToPdfStorage()
        }

        binding.ivCrossPromo.setOnClickListener {
            try {
                val url = firebaseRemoteConfig.getString(Constants.FirebaseRemote.KEY_FLOAT_BTN_LINK)
                val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(i)
            } catch (e: ActivityNotFoundException) {
                val appId = firebaseRemoteConfig.getString(Constants.FirebaseRemote.APP_ID)
                val appLink = "market://details?id=$appId"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(appLink))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }

        binding.ivRemoveAds.setOnClickListener {
            AdMobUtil.buttonClickCount(requireActivity()){
                // The product list and selected plan are handed to SubsActivity through its static
                // fields, so they are set before the activity is started.
                SubsActivity.purchaseModel = BaseActivity.inAppSubs?.getAllProductList()
                SubsActivity.selectedSubs = firebaseRemoteConfig.getString(Constants.FirebaseRemote.SELECTED_SUBS)
                startActivity(Intent(requireContext(), SubsActivity::class.java))
            }
        }

        // Both dialogs are non-cancelable, so back presses cannot close them while a conversion's
        // fixed delays run; the transparent window background leaves only the layout visible.
        val builder = AlertDialog.Builder(requireActivity())
        builder.setView(R.layout.dialog_convert_anim)
        builder.setCancelable(false)
        materialConvertingDialog = builder.create()
        materialConvertingDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val doneBuilder = AlertDialog.Builder(requireActivity())
        doneBuilder.setView(R.layout.dialog_done)
        doneBuilder.setCancelable(false)
        materialDoneDialog = doneBuilder.create()
        materialDoneDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        return binding.root
    }

    /**
     * Entry point of the image flow: navigates to the gallery when storage is granted, otherwise
     * starts the request launcher, whose result calls back here.
     */
    internal fun permissionForImageToPdfStorage() {
        if (permissionManager.isPermissions(requireContext(), Constants.Permissions.PERMISSIONS_STORAGE)) {
            findNavController().navigate(HomeFragmentDirections.homeToGallery())
        } else {
            storageNewPermissionLauncher.launch(Constants.Permissions.PERMISSIONS_STORAGE)
        }
    }

    /**
     * On return from the settings screen this reruns the image entry only if storage is now
     * granted; if not, nothing happens and the user stays on the home screen.
     */
    private val permissionNewSettingLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (permissionManager.isPermissions(requireContext(), Constants.Permissions.PERMISSIONS_STORAGE)) {
                    permissionForImageToPdfStorage()
                }
            }

    /**
     * Same recheck as the image settings launcher, but re-entering the spreadsheet flow.
     */
    private val permissionExcelSettingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (permissionManager.isPermissions(requireContext(), Constants.Permissions.PERMISSIONS_STORAGE)) {
                permissionForExcelToPdfStorage()
            }
        }

    /**
     * Same recheck for the Word and text flow.
     */
    private val permissionDocSettingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (permissionManager.isPermissions(requireContext(), Constants.Permissions.PERMISSIONS_STORAGE)) {
                permissionForTextToPdfStorage()
            }
        }

    /**
     * Passes the grant map, the rationale message and the matching settings launcher to
     * permissionManager; when it returns true the entry is called again and now takes its granted
     * branch.
     */
    private val storageNewPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        if (permissionManager.isPermissions(
                requireActivity(),
                it,
                getString(R.string.storage_permission_msg),
                permissionNewSettingLauncher
            )
        ) {
            permissionForImageToPdfStorage()
        }
    }

    /**
     * Spreadsheet twin of the image request launcher, wired to permissionExcelSettingLauncher.
     */
    private val storageExcelPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        if (permissionManager.isPermissions(
                requireActivity(),
                it,
                getString(R.string.storage_permission_msg),
                permissionExcelSettingLauncher
            )
        ) {
            permissionForExcelToPdfStorage()
        }
    }

    /**
     * Document twin of the image request launcher, wired to permissionDocSettingLauncher.
     */
    private val storageDocPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        if (permissionManager.isPermissions(
                requireActivity(),
                it,
                getString(R.string.storage_permission_msg),
                permissionDocSettingLauncher
            )
        ) {
            permissionForTextToPdfStorage()
        }
    }

    /**
     * With storage granted, clears the AppOpenManager flag before leaving for the picker; onResume
     * sets it back to true.
     */
    private fun permissionForTextToPdfStorage() {
        if (permissionManager.isPermissions(requireContext(), Constants.Permissions.PERMISSIONS_STORAGE)) {
            // Cleared before the picker opens because onResume sets it back to true 300 ms after
            // the app returns.
            AppOpenManager.setPermissionGrander(false)
            selectFile()
        } else {
            storageDocPermissionLauncher.launch(Constants.Permissions.PERMISSIONS_STORAGE)
        }
    }

    /**
     * Same shape as the text entry, but opens the spreadsheet picker.
     */
    private fun permissionForExcelToPdfStorage() {
        if (permissionManager.isPermissions(requireContext(), Constants.Permissions.PERMISSIONS_STORAGE)) {
            AppOpenManager.setPermissionGrander(false)
            openFileManager()
        } else {
            storageExcelPermissionLauncher.launch(Constants.Permissions.PERMISSIONS_STORAGE)
        }
    }

    private fun openFileManager() {
        val mimeTypes = arrayOf(
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "application/vnd.ms-excel"
        ) // use for xlsx and xls
        var intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        intent.type = "*/*"
        intent = Intent.createChooser(intent, "Choose a file")
        try {
            startActivityForResult(
                Intent.createChooser(intent, getString(R.string.select_file)),
                mFileSelectCode
            )
        } catch (ex: ActivityNotFoundException) {
            // No activity can take the chooser intent, so a toast asks the user to install a file
            // manager.
            Toast.makeText(
                requireContext(),
                getString(R.string.install_file_manager),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Picker for doc, docx and txt, built the same way as openFileManager; its result comes back
     * under PICKFILE_RESULT_CODE.
     */
    private fun selectFile() {
        val mimeTypes = arrayOf(
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "text/plain"
        ) // doc, docx and txt files
        var intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        intent.type = "*/*"

        intent = Intent.createChooser(intent, "Choose a file")

        try {
            startActivityForResult(
                intent, PICKFILE_RESULT_CODE
            )
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(
                requireContext(),
                getString(R.string.install_file_manager),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Sets the AppOpenManager flag back to true after 300 ms. The scope is a fresh CoroutineScope
     * rather than the fragment's, so the reset still runs if the fragment goes away during the
     * delay.
     */
    override fun onResume() {
        super.onResume()
        CoroutineScope(Dispatchers.IO).launch {
            delay(300)
            withContext(Dispatchers.Main) {
                AppOpenManager.setPermissionGrander(true)
            }
        }
    }

    /**
     * Routes picker results: request code 0 goes to the spreadsheet path and request code 1 goes
     * to the document path.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == mFileSelectCode) {
            if (resultCode == RESULT_OK) {
                val uri = data?.data
                // On R and later a DocumentFile is kept for stream access; below R the uri is
                // resolved to a path. Either value is what convertToPdf later loads.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    docFile = DocumentFile.fromSingleUri(requireContext(), uri!!)
                } else {
                    mRealPath = RealPathUtil.instance.getRealPath(requireContext(), uri ?: Uri.EMPTY)
                }
                Snackbar.make(
                    requireActivity().findViewById(android.R.id.content),
                    getString(R.string.excel_selected),
                    Snackbar.LENGTH_SHORT
                ).show()
                // A name not ending in xls or xlsx shows the unsupported-extension message;
                // any other name opens the convert dialog.
                val filename = AppMethods.getFileName(data?.data ?: Uri.EMPTY, requireContext())
                // A null name from getFileName ends handling with no dialog.
                if (filename != null) {
                    if (!filename.endsWith(Constants.Ext.XLS) && !filename.endsWith(Constants.Ext.XLSX)) {
                        Snackbar.make(
                            requireActivity().findViewById(android.R.id.content),
                            getString(R.string.extension_not_supported),
                            Snackbar.LENGTH_SHORT
                        ).show()
                        return
                    }
                    openConvertDialog(filename)
                }
            }
        } else if (requestCode == PICKFILE_RESULT_CODE) {
            // resultCode is not checked here. On cancel, data is null, so uri is null and nothing
            // opens.
            val uri = data?.data
            // The name from AppMethods.getFileName becomes the filename that the convert dialog
            // shows and that the output name is built from.
            val filepath = AppMethods.getFileName(data?.data ?: Uri.EMPTY, requireContext())
            if (filepath != null) {
                if (uri != null) {
                    openDocument(uri, data, filepath)
                }
            }
        }
    }

    /**
     * Reads DISPLAY_NAME from the content resolver to get the extension, which keeps its leading
     * dot: "letter.docx" gives ".docx". A display name without a dot opens no dialog.
     */
    private fun openDocument(uri: Uri, data: Intent?, filepath: String) {

        // Extract the file name
        if (data != null) {
            data.data?.let {
                requireContext().contentResolver.query(it, null, null, null, null)
            }?.use { cursor ->
                cursor.moveToFirst()
                val fileName =
                    cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                if (fileName.contains(".")) {
                    val extension =
                        fileName.substring(fileName.lastIndexOf("."))
                    openDocConvertDialog(
                        filepath,
                        uri,
                        extension
                    )
                }
            }
        }
    }

    /**
     * Convert dismisses the dialog and starts convertToPdf with the shown name; Cancel only
     * dismisses. Because the dialog is non-cancelable, these two buttons are the only way out.
     */
    private fun openConvertDialog(filename: String) {
        val dialogBinding =
            DialogConvertBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        val alertDialog = AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setView(dialogBinding.root)
            .create()
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()
        dialogBinding.tvFileSelected.text = filename
        dialogBinding.btnConvert.setOnClickListener {
            alertDialog.dismiss()
            convertToPdf(filename)
        }

        dialogBinding.btnCancel.setOnClickListener {
            alertDialog.dismiss()
        }
    }

    /**
     * Same convert dialog with the text icon; it carries the uri and the dotted extension through
     * to convertTextToPdf.
     */
    private fun openDocConvertDialog(filename: String, selectedUri: Uri, type: String) {
        val dialogBinding = DialogConvertBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        val alertDialog = AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setView(dialogBinding.root)
            .create()
            alertDialog.apply {
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                show()
            }
        dialogBinding.tvFileSelected.text = filename
        dialogBinding.icExcelDialog.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_text_home))
        dialogBinding.btnConvert.setOnClickListener {
            alertDialog.dismiss()
            convertTextToPdf(selectedUri, type, filename)
        }
        dialogBinding.btnCancel.setOnClickListener { alertDialog.dismiss() }
    }

    /**
     * Builds an A4 iText document, opens the output stream, and on the IO dispatcher writes one
     * blank paragraph followed by the extracted text. On the main thread it then runs the dialog
     * sequence and closes the document, navigates to the files screen and shows an interstitial
     * ad.
     */
    private fun convertTextToPdf(
        selectedUri: Uri,
        type: String,
        filename: String
    ) {
        val storageLocation = AppMethods.defaultStorageLocation
        // The name is cut at the last dot, so "notes.txt" gives "notes". On R and later the output
        // is "notes" + timestamp + "_Convert.pdf". Below R it is destPath,
        // "<storage>notes_converted.pdf".
        val name = filename.substring(0, filename.lastIndexOf("."))
        val outputName = name + CommonMethods.timeStampToDate(
            System.currentTimeMillis(),
            "yyyyMMdd_hhmmss"
        ) +"_Convert"
        val destPath = storageLocation + name + "_converted.pdf"
        val rect = Rectangle(PageSize.getRectangle("A4"))
        val document = Document(rect)
        // Shown on the calling thread before the coroutine starts, so it is visible for the whole
        // write.
        materialConvertingDialog?.show()
        var pdfWriter: PdfWriter? = null
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                    // The output is created with DocumentFile.createFile in the default storage
                    // folder, with MIME argument "pdf" and display name outputName + ".pdf", and
                    // written through the content resolver.
                    docFile = DocumentFile.fromFile(AppMethods.defaultStorageFile)
                    docFile = docFile!!.createFile("pdf", outputName + ".pdf")
                    pdfWriter =
                        PdfWriter.getInstance(document, docFile?.let {
                            requireContext().contentResolver
                                .openOutputStream(
                                    it.uri
                                )
                        })
                }else{
                    pdfWriter = PdfWriter.getInstance(
                        document,
                        FileOutputStream(destPath)
                    )
                }
                // open() must come after PdfWriter.getInstance binds the writer, or nothing added
                // here reaches the output stream.
                document.open()
                // A normal-style 20-point font is used for every paragraph that
                // addContentToDocument adds.
                val font = Font()
                font.style = Font.NORMAL
                font.size = 20f
                document.add(Paragraph("\n"))
                addContentToDocument(type, document, font, selectedUri)
                withContext(Dispatchers.Main) {
                    // Flags the files screen before navigating there. The 3000 ms and 2000 ms
                    // waits hold each dialog on screen for a fixed time, whatever the length of
                    // the conversion.
                    FilesFragment.setFromProcess(true)
                    delay(3000)
                    materialConvertingDialog?.dismiss()
                    materialDoneDialog?.show()
                    delay(2000)
                    // Closing finalizes the PDF, so the file is complete only after both delays
                    // have passed.
                    document.close()
                    AdMobUtil.showInterstitial(requireActivity())
                    findNavController().navigate(R.id.fragment_files)
                    materialDoneDialog?.dismiss()
                }
            } catch (e: CancellationException) {
                // Leaving the screen cancels the dialog delays; the text is all added by then.
                document.close()
            } catch (e: Exception) {
                // Failures from opening the picked file, creating the output or extracting text
                // land here; the dialog is dismissed and the error toast is shown on the main
                // thread.
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    materialConvertingDialog?.dismiss()
                    Toast.makeText(context, getString(R.string.error_open_file), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Chooses the extractor by the dotted extension from openDocument. An extension matching none
     * of the DOCTYPE branches adds nothing, which leaves only the leading blank paragraph.
     */
    @Throws(DocumentException::class, IOException::class)
    private fun addContentToDocument(fileExtension: String, document: Document, font: Font, uri: Uri) {

        // Extract the text according to the file extension
        when (fileExtension) {
            Constants.DOCTYPE.DOC -> {
                val inputStream =
                    requireContext().contentResolver.openInputStream(uri)
                // HWPF reads the binary .doc format. The whole text goes into a single justified
                // paragraph padded with spaces.
                val wordDocument = HWPFDocument(inputStream)
                val extractor = WordExtractor(wordDocument)
                val text = extractor.text
                extractor.close()
                inputStream?.close()
                val paragraph = Paragraph(" $text \n", font)
                paragraph.alignment = Element.ALIGN_JUSTIFIED
                document.add(paragraph)
            }
            Constants.DOCTYPE.TXT -> {
                // The !! throws before the inner try, so a null stream reaches convertTextToPdf's
                // general catch rather than the NullPointerException handler below.
                val ins = requireContext().contentResolver.openInputStream(uri)!!

                // Read the TXT content line by line
                val reader = BufferedReader(InputStreamReader(ins, "UTF-8"))
                try {
                    while (true) {
                        // readLine returns null at end of stream, and that null ends the loop.
                        val line = reader.readLine() ?: break
                        val paragraph = Paragraph(" $line \n", font)
                        paragraph.alignment = Element.ALIGN_JUSTIFIED
                        document.add(paragraph)
                    }
                    reader.close()
                } catch (e: NullPointerException) {
                    reader.close()
                }
            }
            Constants.DOCTYPE.DOCX -> {
                val inputStream =
                    requireContext().contentResolver.openInputStream(uri)
                // XWPF reads the OOXML .docx format.
                val wordDocument = XWPFDocument(inputStream)
                val extractor = XWPFWordExtractor(wordDocument)
                val text = extractor.text
                extractor.close()
                inputStream?.close()
                // As with .doc, the whole extracted text becomes one justified paragraph.
                val paragraph = Paragraph(" $text \n", font)
                paragraph.alignment = Element.ALIGN_JUSTIFIED
                document.add(paragraph)
            }
        }
    }

    /**
     * Loads the workbook synchronously, then saves it as PDF on the IO dispatcher. On success it
     * runs the same dialog sequence as the text path, logs a "File Saved" event and opens the
     * files screen.
     */
    private fun convertToPdf(filename: String) {
        materialConvertingDialog?.show()
        try {
            val storageLocation = AppMethods.defaultStorageLocation
            // The name is cut at the last dot: "report.xlsx" gives "report", and the output is
            // "report" + a yyyyMMdd_hhmmss timestamp + "_Convert".
            val name = filename.substring(0, filename.lastIndexOf("."))
            val outputName = name + CommonMethods.timeStampToDate(System.currentTimeMillis(), "yyyyMMdd_hhmmss")+"_Convert"
            var workbook: Workbook
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // The workbook is loaded on the calling (main) thread, and only the save runs on
                // the IO dispatcher. A load failure reaches the catch below; a save failure is
                // caught inside the coroutine.
                workbook = requireContext().contentResolver.openInputStream(docFile?.uri!!).use { Workbook(it) }
            } else {
                // Below R the workbook is loaded from the path that onActivityResult resolved.
                workbook = Workbook(mRealPath)
            }
            val result = storageLocation + filename
            val path = result.substring(0, result.lastIndexOf("."))
            // storagePath follows the below-R naming. For example, "report.xlsx" becomes
            // "<storage>report_converted.pdf". On R and later the file actually written is
            // outputName + ".pdf", but the event still reports storagePath.
            val storagePath = "${path}_converted.pdf"
            Log.e("storagePath", "convertToPdf: $storagePath")
            // Runs in the view's lifecycle scope, so leaving the screen cancels the save and the
            // dialog sequence.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        val storageDir = DocumentFile.fromFile(AppMethods.defaultStorageFile)
                        // pdfFile?.uri!! throws when createFile returns null, and the catch below
                        // turns that into the error toast.
                        val pdfFile = storageDir.createFile("pdf", outputName + ".pdf")
                        requireContext().contentResolver
                            .openOutputStream(
                                pdfFile?.uri!!
                            ).use { workbook.save(it, SaveFormat.PDF) }
                    } else {
                        workbook.save(storagePath, SaveFormat.PDF)
                    }
                } catch (e: Exception) {
                    // A failed save is shown as a failed load is, below.
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        materialConvertingDialog?.dismiss()
                        Toast.makeText(context, getString(R.string.error_open_file), Toast.LENGTH_SHORT).show()
                    }
                    // Returning here skips the success block, so no event is logged and no
                    // navigation happens after a failed save.
                    return@launch
                }
                withContext(Dispatchers.Main) {
                    FilesFragment.setFromProcess(true)
                    delay(3000)
                    materialConvertingDialog?.dismiss()
                    materialDoneDialog?.show()
                    delay(2000)
                    // The event carries storagePath under "file_name", both on R and later and
                    // below R.
                    val args = bundleOf("file_name" to storagePath)
                    firebaseEvent("File Saved", args)
                    findNavController().navigate(R.id.fragment_files)
                    materialDoneDialog?.dismiss()
                }
            }
        } catch (e: Exception) {
            // Reached by load or setup failures, which happen on the calling thread, so the UI is
            // updated here without switching dispatchers.
            materialConvertingDialog?.dismiss()
            Log.e("errorMessage", "convertToPdf: ${e.message}")
            e.printStackTrace()
            Toast.makeText(context, getString(R.string.error_open_file), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Hides the remove-ads button for premium users and shows it otherwise; it depends on binding
     * already being assigned.
     */
    override fun updateUI(isPremium: Boolean) {
        super.updateUI(isPremium)
        binding.ivRemoveAds.visibility = if (isPremium) View.GONE else View.VISIBLE
    }
}
