/*
 * Shows the saved PDF files in a list that can be searched, and lets the user open, share, rename,
 * delete or inspect each one. getAllSavedFiles runs on every resume: it reads the files off the
 * main thread, sorts them, and fills two lists. The adapter holds `list`, while `tempList` keeps
 * the full set so the search can narrow the view and later restore it. The rename and delete
 * dialogs change the files on disk and then call getAllSavedFiles again, so the list always comes
 * from disk rather than being edited in place.
 */
package com.bramerel.image.pdfmaker.fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdSize
import com.mankirat.approck.lib.admob.AdMobUtil
import com.bramerel.image.pdfmaker.R
import com.bramerel.image.pdfmaker.activities.HomeActivity
import com.bramerel.image.pdfmaker.adapters.SavedFilesAdapter
import com.bramerel.image.pdfmaker.base.BaseFragment
import com.bramerel.image.pdfmaker.databinding.DialogDeleteBinding
import com.bramerel.image.pdfmaker.databinding.DialogDetailsBinding
import com.bramerel.image.pdfmaker.databinding.DialogRenameBinding
import com.bramerel.image.pdfmaker.databinding.FragmentFilesBinding
import com.bramerel.image.pdfmaker.utils.AppMethods
import com.bramerel.image.pdfmaker.utils.CommonMethods
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FilesFragment : BaseFragment() {
    /**
     * The flag lives in the companion, so it is shared by every instance of this fragment and can
     * be set before the fragment is created; onCreateView reads it to decide whether the toolbar
     * shows a back icon.
     */
    companion object {
        private var isFromProcess: Boolean = false

        fun isFromProcess(): Boolean {
            return isFromProcess
        }

        fun setFromProcess(fromProcess: Boolean) {
            isFromProcess = fromProcess
        }
    }

    lateinit var binding: FragmentFilesBinding
    override var className: String = "FilesFragment"

    private lateinit var rvSavedPdf: RecyclerView
    private lateinit var toolbar: Toolbar
    /**
     * Shown when the directory holds no saved files. The search placeholder is separate and covers
     * a query that matches nothing.
     */
    lateinit var tvPlaceHolder: TextView
    lateinit var savedFilesAdapter: SavedFilesAdapter
    val list = ArrayList<File>()
    /**
     * The complete, sorted set from the last reload; the search filter reads from it and never
     * changes it.
     */
    val tempList = ArrayList<File>()
    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // An empty query shows every saved file again
            if (s.isNullOrEmpty()) {
                // With no query, the "no results" text follows whether any files exist at all, not
                // the last filtered result.
                binding.tvSearchPlaceHolder.visibility = if (tempList.isEmpty()) View.VISIBLE else View.GONE
                savedFilesAdapter.filterList(tempList)
            }
            else  filter()

        }

        override fun afterTextChanged(s: Editable?) {

        }
    }

    private val backPressCallBack = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            findNavController().popBackStack()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentFilesBinding.inflate(inflater, container, false)
        // The activity is passed as the lifecycle owner, so the callback outlives this fragment's
        // view; onDestroy removes it by hand.
        requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), backPressCallBack)
        toolbar = binding.toolbar
        tvPlaceHolder = binding.tvPlaceHolder
        rvSavedPdf = binding.listSavedFiles
        AdMobUtil.loadBanner(  binding.flAdMobBanner,AdSize.BANNER)
        // The flag is read once, when the view is built; setting it later has no effect until the
        // view is created again.
        if (isFromProcess) {
            toolbar.setNavigationIcon(R.drawable.ic_back)
        } else {
            toolbar.navigationIcon = null
        }
        // HomeActivity.isBackFromFragment is true only while popBackStack runs, and is set back to
        // false right after it.
        toolbar.setNavigationOnClickListener {
            HomeActivity.isBackFromFragment = true
            findNavController().popBackStack()
            HomeActivity.isBackFromFragment = false
        }

        savedFilesAdapter = SavedFilesAdapter(list, object : SavedFilesAdapter.OnFileClick {
            override fun onFileClick(position: Int) {
                // Clicks index into `list`, the full backing list, by the position the adapter
                // reports.
                AppMethods.openFile(requireActivity(), list[position].absolutePath, CommonMethods.FileType.PDF)
            }

            override fun onRename(position: Int) {
                openRenameDialog(position)
            }

            override fun onDelete(position: Int) {
                openDeleteDialog(position)
            }

            override fun onDetails(position: Int) {
                openDetailDialog(position)
            }

            override fun onShare(position: Int) {
                 CommonMethods.startFileShareIntent(
                    requireActivity(),
                    list[position].absolutePath
                )
            }
        })
        rvSavedPdf.adapter = savedFilesAdapter

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        getAllSavedFiles()


    }

    /**
     * Builds a new list instead of changing `tempList`, so clearing the query can hand the
     * untouched full set back to the adapter.
     */
    internal fun filter() {
        val filteredList = ArrayList<File>()

        // Case-insensitive match of the file names against the search text
        for (item in tempList) {
            // For example, the query "Inv" matches a file named "my_invoice", since both sides are
            // lowercased before contains is called.
            val isExist =
                AppMethods.getFileName(item.absolutePath).lowercase()
                    .contains(binding.searchBar.text.toString().lowercase())

            if (isExist) {
                filteredList.add(item)
            }
        }

        if (filteredList.isEmpty()) {
            binding.tvSearchPlaceHolder.visibility = View.VISIBLE
        } else {
            binding.tvSearchPlaceHolder.visibility = View.GONE
        }
        savedFilesAdapter.filterList(filteredList)
    }

    private fun openDetailDialog(position: Int) {
        val dialogBinding: DialogDetailsBinding =
            DialogDetailsBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        val dialog = AlertDialog.Builder(requireContext()).setCancelable(true)
            .setView(dialogBinding.root).create()

        dialogBinding.tvName.text = list[position].name

        // For example, a formatted time ending in "3:05 pm" is shown as "3:05 PM". The size text
        // is uppercased in the same way.
        dialogBinding.tvModified.text =
            CommonMethods.formatDate(list[position].lastModified()).replace("pm", "PM")
                .replace("am", "AM")

        dialogBinding.tvSize.text =
            AppMethods.getFileSize(requireContext(), list[position].absolutePath).uppercase()
        dialogBinding.tvPath.text = list[position].absolutePath

        dialogBinding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialogBinding.tvOpen.setOnClickListener {
            AppMethods.openFile(requireActivity(), list[position].absolutePath, CommonMethods.FileType.PDF)
            dialog.dismiss()
        }


        // The transparent background, inset by 50 pixels on each side, keeps the dialog's custom
        // layout off the screen edges.
        val inset = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 50)
        dialog.window?.setBackgroundDrawable(inset)
        dialog.show()
    }

     /**
      * Also called after a rename or delete, so the list and placeholders are rebuilt from disk
      * after each change.
      */
     fun getAllSavedFiles() {
        // The files are read on the IO dispatcher. The adapter holds `list`, so both lists are
        // refilled on Main, just before the adapter is notified.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val files = ArrayList<File>()
            AppMethods.getAllSavedPdf(files)
            // Newest files first
            if (files.size > 1)
                files.sortByDescending { it.lastModified() }
            withContext(Dispatchers.Main)
            {
                // Both lists are cleared and refilled together, so `tempList` always holds the
                // same files as `list` right after a reload.
                tempList.clear()
                list.clear()
                list.addAll(files)
                tempList.addAll(list)
                savedFilesAdapter.notifyDataSetChanged()
                if (list.isEmpty()) tvPlaceHolder.visibility = View.VISIBLE
                else tvPlaceHolder.visibility = View.GONE
                // Reapplies a search that was still typed in the bar, so a reload after a rename
                // or delete keeps showing only the matches.
                if (!binding.searchBar.text.isNullOrEmpty()) {
                    filter()
                }
                // The watcher is attached only after the lists are filled, so typing cannot filter
                // a list that is still empty.
                binding.searchBar.addTextChangedListener(textWatcher)
            }
        }
    }

    private fun openRenameDialog(position: Int) {
        val dialogBinding: DialogRenameBinding =
            DialogRenameBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        val dialog = AlertDialog.Builder(requireContext()).setCancelable(false)
            .setView(dialogBinding.root).create()
        // The field starts with the current name without its extension, and the cursor is placed
        // at its end so the user can edit it at once.
        dialogBinding.etRename.setText(AppMethods.getFileNameWithoutExtension(list[position].absolutePath))
        placeCursorToEnd(dialogBinding.etRename)
        dialogBinding.btnRename.setOnClickListener {

            // An empty field shows an inline error and leaves the dialog open; the dialog is not
            // cancelable, so only Rename or No closes it.
            if (dialogBinding.etRename.text.isNullOrEmpty()) {
                dialogBinding.etRename.error = getString(R.string.please_enter_name)
                return@setOnClickListener
            }
            // The trimmed input plus ".pdf" is checked, so "  report " is tested as "report.pdf".
            // If that name is taken, only a notice with an OK button is shown and nothing is
            // renamed.
            if (!AppMethods.isFileExist(dialogBinding.etRename.text.toString()
                    .trim() + ".pdf")
            ) {
                AppMethods.renameFile(
                    list[position].absolutePath,
                    dialogBinding.etRename.text.toString().trim()
                )
                Toast.makeText(
                       requireContext(),
                    resources.getString(R.string.file_renamed),
                    Toast.LENGTH_SHORT
                ).show()
                getAllSavedFiles()
            } else {
                AppMethods.createOverwriteDialog(requireActivity())
                    .setPositiveButton(getString(R.string.ok)) { _, _ -> }
                    .show()
            }
            // Reached in both the renamed and name-taken cases, so the rename dialog closes
            // whether or not the rename happened.
            dialog.dismiss()
        }
        dialogBinding.btnNo.setOnClickListener {
            dialog.dismiss()
        }


        val inset = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 50)
        dialog.window?.setBackgroundDrawable(inset)
        dialog.show()
    }

    private fun openDeleteDialog(position: Int) {
        val dialogBinding: DialogDeleteBinding =
            DialogDeleteBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        val dialog = AlertDialog.Builder(requireContext()).setCancelable(false)
            .setView(dialogBinding.root).create()

        dialogBinding.btnConfirm.setOnClickListener {

            // The file is deleted on the IO dispatcher, and the toast, the reload and closing the
            // dialog follow on Main after the delete call returns.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                // `position` was captured when the dialog opened, so it points at `list` as it was
                // then.
                AppMethods.deleteFile(list[position].absolutePath)
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                           requireContext(),
                        resources.getString(R.string.delete_file),
                        Toast.LENGTH_SHORT
                    ).show()

                Log.e("checkListTemp", "openDeleteDialog: $tempList", )
                Log.e("checkListTemp1", "openDeleteDialog: $list", )
                getAllSavedFiles()

                    // The dialog is dismissed only after the delete and the reload have started,
                    // so it stays on screen while the file is being removed.
                    dialog.dismiss()
                }
            }
        }

        dialogBinding.btnNo.setOnClickListener {
            dialog.dismiss()
        }

        val inset = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 50)
        dialog.window?.setBackgroundDrawable(inset)
        dialog.show()
    }

    /**
     * The callback is removed here and not with the view, because it was registered against the
     * activity. Resetting the shared flag means the next FilesFragment hides the back icon unless
     * the flag is set again.
     */
    override fun onDestroy() {
        backPressCallBack.remove()
        isFromProcess = false
        super.onDestroy()

    }

    /**
     * Focus is requested before the selection is set, so the caret shows at the end of the
     * prefilled name.
     */
    private fun placeCursorToEnd(editText: EditText) {
        editText.requestFocus()
        editText.setSelection(editText.length())
    }

}
