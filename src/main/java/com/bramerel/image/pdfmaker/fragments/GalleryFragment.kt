/*
 * Lets the user pick images from the device's media store, grouped by folder, and writes the
 * picked ones into one PDF with one A4 page each. getFiles queries MediaStore off the main thread
 * through getFilesList, which groups rows into FolderPojo entries and puts an All media entry
 * first. That result fills folderList and a spinner, and the spinner's selection feeds
 * GalleryAdapter. Taps toggle isSelected on matching FilePojo copies across all folders, and
 * updateSelectedList rebuilds selectedFilesList from folderList[0]. The next button checks the
 * count against a Firebase Remote Config limit and calls convertToPdf, which writes the file on
 * the IO dispatcher, shows progress and done dialogs, then opens the files screen.
 */
package com.bramerel.image.pdfmaker.fragments

import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.AdSize
import com.itextpdf.text.Document
import com.itextpdf.text.Image
import com.itextpdf.text.PageSize
import com.itextpdf.text.Rectangle
import com.itextpdf.text.pdf.PdfWriter
import com.mankirat.approck.lib.admob.AdMobUtil
import com.bramerel.image.pdfmaker.R
import com.bramerel.image.pdfmaker.activities.HomeActivity
import com.bramerel.image.pdfmaker.adapters.GalleryAdapter
import com.bramerel.image.pdfmaker.adapters.SpinnerAdapter
import com.bramerel.image.pdfmaker.base.BaseFragment
import com.bramerel.image.pdfmaker.databinding.FragmentGalleryBinding
import com.bramerel.image.pdfmaker.models.FilePojo
import com.bramerel.image.pdfmaker.models.FolderPojo
import com.bramerel.image.pdfmaker.utils.AppMethods
import com.bramerel.image.pdfmaker.utils.CommonMethods
import com.bramerel.image.pdfmaker.utils.Constants

import java.io.FileOutputStream
import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GalleryFragment : BaseFragment() {

    override var className = "GalleryFragment"
    internal lateinit var binding: FragmentGalleryBinding
    /**
     * Built on first use, which happens in onViewCreated after binding has been inflated, and
     * anchored to the options button.
     */
    private val popupMenu by lazy { PopupMenu(requireContext(), binding.btnOption) }
    internal val placeholder by lazy {
        // Null when the fragment has no context at first access; the same drawable goes to both
        // the gallery adapter and the spinner adapter.
        context?.let { ContextCompat.getDrawable(it, R.drawable.placeholder_image) }
    }
    /**
     * Once getFilesList has run, index 0 holds the All media entry; spinner positions index
     * straight into this list.
     */
    internal val folderList = ArrayList<FolderPojo>()
    /**
     * Rebuilt from scratch by updateSelectedList on every change, in the order files appear in
     * folderList[0]; convertToPdf uses this order as the page order.
     */
    internal val selectedFilesList = ArrayList<FilePojo>()
    internal val galleryAdapter by lazy {
        GalleryAdapter(placeholder, object : GalleryAdapter.ClickListener {
            override fun itemClicked(view: View, item: FilePojo, position: Int) {
                log("galleryAdapter : itemClicked : position = $position : item = $item")
                // Selection is stored on the FilePojo objects, and the same image can appear in
                // several folder lists, so both branches walk every folder and match on both path
                // and id.
                if (item.isSelected) {
                    // Every copy of the file is unselected, as selecting marks every copy.
                    for (folder in folderList) {
                        for (file in folder.fileList) {
                            if (file.path == item.path && file.id == item.id) file.isSelected = false
                        }
                    }
                    updateSelectedList()
                } else {
                    // A new pick is refused once the count equals the remote limit. With a limit
                    // of 20, the 21st tap shows the toast and leaves every flag unchanged.
                    // Unselecting is never blocked by the limit.
                    if (selectedFilesList.size == firebaseRemoteConfig.getLong(Constants.FirebaseRemote.KEY_MAX_LIMIT)
                            .toInt()
                    ) {
                        // Cancelling the previous toast stops repeated taps from queueing a stack
                        // of messages.
                        toast?.cancel()
                        toast = Toast.makeText(
                            requireContext(),
                            getString(
                                R.string.max_limit,
                                firebaseRemoteConfig.getLong(Constants.FirebaseRemote.KEY_MAX_LIMIT).toInt()
                            ),
                            Toast.LENGTH_SHORT
                        )
                        toast?.show()
                    } else {
                        for (folder in folderList) {
                            for (file in folder.fileList) {
                                if (file.path == item.path && file.id == item.id) {
                                    // The item was unselected in this branch, so flipping makes
                                    // each matching copy selected.
                                    file.isSelected = !file.isSelected
                                }
                            }
                        }
                        updateSelectedList()
                    }
                }
            }
        })
    }
    /**
     * Shared by the limit messages in the adapter click and the next button, so either one can
     * cancel the other's toast.
     */
    internal var toast: Toast? = null
    internal val spinnerListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, id: Long) {
            log("setUpSpinner : onItemSelected : position = $position")
            // Positions map one-to-one onto folderList because the spinner adapter is built from
            // that same list; position 0 shows the All media files.
            galleryAdapter.setData(folderList[position].fileList)
        }

        override fun onNothingSelected(p0: AdapterView<*>?) {
            log("setUpSpinner : onNothingSelected")
        }
    }
    /**
     * Created once in onViewCreated, then shown and dismissed by convertToPdf.
     */
    var materialConvertingDialog: AlertDialog? = null
    var convertingAnimation: LottieAnimationView? = null
    var materialDoneDialog: AlertDialog? = null
    /**
     * Set only on Android R and later, where the PDF is created through DocumentFile; on older
     * versions it stays null.
     */
    var docFile: DocumentFile? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGalleryBinding.inflate(layoutInflater)
        // Counts a screen open for AdMobUtil and loads a banner into the ad frame before the view
        // is returned.
        AdMobUtil.screenOpenCount(requireActivity())
        AdMobUtil.loadBanner(binding.flAdMobBanner, AdSize.BANNER)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        popupMenu.menuInflater.inflate(R.menu.gallery_menu, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener(menuListener)

        // Both dialogs are built once per view and cannot be cancelled by the user, so only
        // convertToPdf's own dismiss calls close them. The transparent window background lets the
        // custom layout show without the default dialog frame.
        val convertingDialogBuilder = AlertDialog.Builder(requireActivity())
        convertingDialogBuilder.setView(R.layout.dialog_convert_anim)
        convertingDialogBuilder.setCancelable(false)
        materialConvertingDialog = convertingDialogBuilder.create()
        materialConvertingDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        convertingAnimation = binding.lottieDone

        val doneDialogBuilder = AlertDialog.Builder(requireActivity())
        doneDialogBuilder.setView(R.layout.dialog_done)
        doneDialogBuilder.setCancelable(false)
        materialDoneDialog = doneDialogBuilder.create()
        materialDoneDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        binding.recyclerView.adapter = galleryAdapter
        binding.btnOption.setOnClickListener {
            log("btnOption.setOnClickListener")
            popupMenu.show()
        }
        binding.btnBack.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.btnClear.setOnClickListener {
            log("btnClear.setOnClickListener")
            unSelectAllFiles()
            updateSelectedList()
            // unSelectAllFiles only changes flags on the shared FilePojo objects, so the visible
            // rows must be told to redraw with the cleared flags.
            galleryAdapter.notifyDataSetChanged()
        }
        binding.btnNext.setOnClickListener {
            log("btnNext.setOnClickListener")
            // Checks run in order: nothing selected, then above the remote limit, then conversion.
            // The limit check uses greater-than, so a count exactly at the limit is allowed.
            if (selectedFilesList.isEmpty()) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.e_file_select),
                    Toast.LENGTH_LONG
                ).show()
            } else if (selectedFilesList.size > firebaseRemoteConfig.getLong(Constants.FirebaseRemote.KEY_MAX_LIMIT)
                    .toInt()
            ) {
                toast?.cancel()
                toast = Toast.makeText(
                    requireContext(),
                    getString(
                        R.string.max_limit,
                        firebaseRemoteConfig.getLong(Constants.FirebaseRemote.KEY_MAX_LIMIT).toInt()
                    ),
                    Toast.LENGTH_SHORT
                )
                toast?.show()
            } else {
                val preFillName = AppMethods.stripExtension(
                    AppMethods.getFileNameWithoutExtension(
                        selectedFilesList[selectedFilesList.size - 1].path
                    )
                )
                // The name depends only on the current time, in the form IMG_ followed by the
                // yyyyMMdd_hhmmss stamp and _converted, so two taps within the same second produce
                // the same name.
                val fileName =
                    ("IMG_" + CommonMethods.timeStampToDate(System.currentTimeMillis(), "yyyyMMdd_hhmmss")
                            + "_converted")
                Log.e("preFillName", "onViewCreated: $preFillName")
                // When a PDF with this name already exists, conversion waits for the dialog, and
                // only its OK button starts it.
                if (!AppMethods.isFileExist(fileName + ".pdf")) {
                    convertToPdf(fileName)
                } else {
                    AppMethods.createOverwriteDialog(requireActivity())
                        .setPositiveButton(getString(R.string.ok)) { _, _ ->
                            convertToPdf(fileName)
                        }
                        .show()
                }
            }
        }
        // Loading starts after the adapter and listeners are attached, so the spinner callback
        // finds galleryAdapter ready.
        getFiles()
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    private fun convertToPdf(fileName: String) {
        // The progress dialog is shown on the calling main thread before the IO work starts.
        materialConvertingDialog?.show()
        // A4 with a white background and zero margins, so scaleToFit below can use the whole page;
        // iText's A4 is 595 by 842 points.
        val pageSize = Rectangle(PageSize.getRectangle("A4"))
        pageSize.backgroundColor = AppMethods.getBaseColor(Color.WHITE)
        val doc = Document(pageSize, 0f, 0f, 0f, 0f)
        doc.setMargins(0f, 0f, 0f, 0f)
        val pageDimens = doc.pageSize

        val path: String =
            AppMethods.defaultStorageLocation + fileName + ".pdf"
        var writer: PdfWriter? = null
        // The coroutine is tied to the view lifecycle, so leaving the screen cancels it, which the
        // CancellationException branch handles.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            try {
                // Below Android R the PDF is written by plain file path. On R and later a
                // DocumentFile is created in the default storage folder and written through the
                // content resolver, and docFile keeps its handle.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    writer = PdfWriter.getInstance(doc, FileOutputStream(path))
                } else {
                    val tree = DocumentFile.fromFile(AppMethods.defaultStorageFile)
                    docFile = tree.createFile("pdf", "$fileName.pdf")

                    docFile?.let {
                        writer = PdfWriter.getInstance(
                            doc,
                            requireContext().contentResolver.openOutputStream(it.uri)
                        )
                    }
                }
                doc.open()
                for (i in 0 until (selectedFilesList.size)) {
                    val img: Image = Image.getInstance(selectedFilesList[i].path)
                    // 0.09 * 30 is 2.7, which toInt truncates to a compression level of 2.
                    img.compressionLevel = (0.09 * 30).toInt()
                    img.border = Image.BOX
                    // scaleToFit keeps the aspect ratio, so one side fills the page and the other
                    // is centred below. For example, an image scaled to 595 by 400 points gets x =
                    // 0 and y = (842 - 400) / 2 = 221.
                    img.scaleToFit(
                        doc.pageSize.width,
                        doc.pageSize.height
                    )
                    val x = (pageDimens.width - img.scaledWidth) / 2
                    val y = (pageDimens.height - img.scaledHeight) / 2
                    img.setAbsolutePosition(x, y)
                    // The page number is added for each page before its image; when no writer was
                    // created, no number is added.
                    writer?.let { AppMethods.addPageNumber(pageDimens, it) }
                    doc.add(img)
                    doc.newPage()
                }
                // The UI steps run on Main with fixed pauses: 3000 ms before the done dialog, then
                // 2000 ms before the document is closed.
                withContext(Dispatchers.Main) {
                    FilesFragment.setFromProcess(true)
                    delay(3 * 1000)
                    materialConvertingDialog?.dismiss()
                    materialDoneDialog?.show()
                    delay(2 * 1000)
                    // Closing finishes the PDF, so the file is complete only after both delays and
                    // before the files screen is opened.
                    doc.close()
                    AdMobUtil.showInterstitial(requireActivity())

                    // isBackFromFragment is true only while the gallery is popped and the files
                    // screen is pushed, and it is reset right after.
                    HomeActivity.isBackFromFragment = true
                    findNavController().popBackStack()
                    findNavController().navigate(R.id.fragment_files)
                    HomeActivity.isBackFromFragment = false
                    materialDoneDialog?.dismiss()
                }
            } catch (e: CancellationException) {
                // Leaving the screen cancels the dialog delays; every image is added by then.
                doc.close()
            } catch (e: Exception) {
                // Any other failure, such as an image that cannot be read, dismisses the progress
                // dialog and shows an error toast; the done dialog and navigation are skipped.
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    materialConvertingDialog?.dismiss()
                    Toast.makeText(context, getString(R.string.error_open_file), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Clears the flag on every file in every folder, which covers every copy of a file; the caller
     * must then rebuild the selection and refresh the adapter.
     */
    private fun unSelectAllFiles() {
        log("unSelectAllFiles")
        for (i in folderList.indices) {
            for (j in folderList[i].fileList.indices) {
                folderList[i].fileList[j].isSelected = false
            }
        }
    }

    /**
     * Reads only folderList[0], the All media entry, so a file that also sits in a folder list is
     * counted once. folderList must be non-empty when this runs.
     */
    internal fun updateSelectedList() {
        log("updateSelectedList")
        selectedFilesList.clear()
        for (file in folderList[0].fileList) {
            if (file.isSelected) {
                selectedFilesList.add(file)
            }
        }
        // Clear and Next are visible only while at least one file is selected, and the text shows
        // the count, e.g. (3) followed by the selected label.
        binding.btnClear.visibility =
            if (selectedFilesList.isNotEmpty()) View.VISIBLE else View.GONE
        binding.btnNext.visibility =
            if (selectedFilesList.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvTotal.text =
            String.format("(%s) %s", selectedFilesList.size.toString(), getString(R.string.selected))
    }

    private fun getFiles() {
        log("getFiles")
        val projection: Array<String>
        val contentUri: Uri
        // Both branches query the same collection. Only Q and later add the bucket id and bucket
        // name columns, and getFilesList reads those columns only on the same versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            projection = arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATA
            )

        } else {
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            projection = arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.DATA
            )
        }
        // The folders are read off the main thread, then folderList is filled on Main with the
        // spinner and its listener, so spinner positions always refer to a filled list.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            val files = getFilesList(projection, contentUri)
            withContext(Dispatchers.Main) {
                folderList.clear()
                folderList.addAll(files)
                val spinnerAdapter = SpinnerAdapter(requireActivity(), placeholder, folderList)
                binding.spinner.adapter = spinnerAdapter
                binding.spinner.onItemSelectedListener = spinnerListener
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    /**
     * Reads one row per image into a FilePojo and groups the files into FolderPojo entries using
     * AppMethods.indexOf. It then sorts the folders by name, prepends an All media entry, and
     * sorts each list newest first. getFiles runs it on the Default dispatcher.
     */
    private suspend fun getFilesList(
        projection: Array<String>,
        contentUri: Uri
    ): ArrayList<FolderPojo> {
        log("getFilesList")
        val filesCursor: Cursor?
        var id: Long
        var displayName: String?
        var dateModified: Long
        var size: Long
        var data: String?
        var bucketId: Long? = null
        var bucketName: String? = null
        var folderPath: String? = null
        val imageCollection = ArrayList<FolderPojo>()
        val selectionArg = arrayOf("image/jpeg", "image/jpg")
        val selectionClause = "mime_type=? or mime_type=? or mime_type=?"
        filesCursor =
            requireActivity().contentResolver.query(
                contentUri,
                projection,
                selectionClause,
                selectionArg,
                null
            )
        // use closes the cursor when the loop ends or throws; a null cursor leaves only the All
        // media entry in the result.
        filesCursor?.use { cursor: Cursor ->
            while (cursor.moveToNext()) {
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                id = cursor.getLong(idColumn)

                val name = cursor.getColumnIndexOrThrow(
                    MediaStore.Images.Media.DISPLAY_NAME
                )
                displayName = cursor.getString(name)

                val modified = cursor.getColumnIndexOrThrow(
                    MediaStore.Images.Media.DATE_MODIFIED
                )
                dateModified = cursor.getLong(modified)

                val sizeColumn = cursor.getColumnIndexOrThrow(
                    MediaStore.Images.Media.SIZE
                )
                size = cursor.getLong(sizeColumn)

                val pathColumn = cursor.getColumnIndexOrThrow(
                    MediaStore.Images.Media.DATA
                )
                data = cursor.getString(pathColumn)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val bucketIdColumn = cursor.getColumnIndexOrThrow(
                        MediaStore.Images.Media.BUCKET_ID
                    )
                    bucketId = cursor.getLong(bucketIdColumn)

                    val bucketNameColumn = cursor.getColumnIndexOrThrow(
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME
                    )
                    bucketName = cursor.getString(bucketNameColumn)
                } else {
                    bucketId = null
                    bucketName = null
                }
                // Up to Q the name and folder are taken from the file path
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    // For /storage/emulated/0/DCIM/Camera/a.jpg, folderPath becomes
                    // /storage/emulated/0/DCIM/Camera, bucketName becomes Camera, and a missing
                    // display name becomes a.jpg. On Q itself this replaces the bucket name read
                    // from the column.
                    val path = data
                    if (displayName == null) {
                        displayName = path?.substring(path.lastIndexOf("/") + 1)
                    }
                    folderPath = path?.substring(0, path.lastIndexOf("/"))
                    val folder = folderPath
                    bucketName = folder?.substring(folder.lastIndexOf("/") + 1)
                } else {
                    // Above Q folderPath is null and falls back to Constants.Defaults.BUCKET_PATH
                    // when the FilePojo is built.
                    folderPath = null
                }

                // Rows with zero size are skipped; a null path, bucket id, folder path or bucket
                // name falls back to a Constants.Defaults value.
                if (size > 0) {
                    val filePojo = FilePojo(
                        id,
                        data ?: Constants.Defaults.FILE_PATH,
                        displayName!!,
                        size,
                        dateModified,
                        bucketId ?: Constants.Defaults.BUCKET_ID,
                        folderPath ?: Constants.Defaults.BUCKET_PATH,
                        bucketName ?: Constants.Defaults.BUCKET_NAME
                    )
                    // When indexOf gives -1, a new folder is started with this file; otherwise the
                    // file is appended to the folder at that index.
                    val index = AppMethods.indexOf(imageCollection, filePojo)
                    if (index == -1) {
                        imageCollection.add(
                            FolderPojo(
                                filePojo.bucketId,
                                filePojo.bucketPath,
                                filePojo.bucketName,
                                ArrayList<FilePojo>().apply { add(filePojo) }
                            )
                        )
                    } else {
                        imageCollection[index].fileList.add(filePojo)
                    }
                }
            }
        }
        // Folders are ordered by bucketName with String.compareTo, which is case-sensitive, so
        // names starting in uppercase sort before lowercase ones.
        imageCollection.sortWith { o1, o2 ->
            o1.bucketName.compareTo(o2.bucketName)
        }
        // Leaving the screen during the query cancels the load before the fragment is read.
        coroutineContext.ensureActive()
        val folderName = getString(R.string.all_media)
        val rootMedia = AppMethods.cloneFileList(imageCollection)
        // The All media entry has bucket id -1 and an empty path. It is inserted after the name
        // sort, so it stays at index 0, where updateSelectedList and the spinner's first position
        // expect it.
        imageCollection.add(0, FolderPojo(-1L, "", folderName, rootMedia))

        // Every list, All media included, starts newest first, the same order as the menu's newest
        // option.
        for (pojo in imageCollection) {
            pojo.fileList.sortWith { o1, o2 ->
                o2.modifiedDate.compareTo(o1.modifiedDate)
            }
        }
        return imageCollection
    }

    /**
     * The chosen order is applied in place to every folder list, so switching folders keeps it. An
     * unknown item id changes nothing but is still reported as handled by returning true.
     */
    private val menuListener = PopupMenu.OnMenuItemClickListener {
        for (pojo in folderList) {
            when (it?.itemId) {
                R.id.newest -> pojo.fileList.sortWith { o1, o2 ->
                    o2.modifiedDate.compareTo(o1.modifiedDate)
                }
                R.id.oldest -> pojo.fileList.sortWith { o1, o2 ->
                    o1.modifiedDate.compareTo(o2.modifiedDate)
                }
                R.id.sort_by_a_z -> pojo.fileList.sortWith { o1, o2 ->
                    o1.name.compareTo(o2.name)
                }
                R.id.sort_by_z_a -> pojo.fileList.sortWith { o1, o2 ->
                    o2.name.compareTo(o1.name)
                }
                R.id.smallest -> pojo.fileList.sortWith { o1, o2 ->
                    o1.size.compareTo(o2.size)
                }
                R.id.biggest -> pojo.fileList.sortWith { o1, o2 ->
                    o2.size.compareTo(o1.size)
                }
            }
        }
        // Before the images load, the spinner has no position and folderList is empty.
        folderList.getOrNull(binding.spinner.selectedItemPosition)?.let { galleryAdapter.setData(it.fileList) }
        true
    }
}
