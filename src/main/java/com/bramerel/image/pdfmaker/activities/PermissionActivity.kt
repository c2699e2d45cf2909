/*
 * Asks for storage permission before the rest of the app: Allow runs permission(), which moves to
 * Home when PERMISSIONS_STORAGE is already granted and otherwise launches the system request. Both
 * result callbacks re-run permission() once permissionManager reports success, so every success
 * path passes through the same check.
 */
package com.bramerel.image.pdfmaker.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.bramerel.image.pdfmaker.R
import com.bramerel.image.pdfmaker.base.BaseActivity
import com.bramerel.image.pdfmaker.databinding.ActivityPermissionBinding
import com.bramerel.image.pdfmaker.utils.Constants

class PermissionActivity : BaseActivity() {

    private val binding by lazy {
        ActivityPermissionBinding.inflate(layoutInflater)
    }

    override var className: String = PermissionActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.title = getString(R.string.app_name)

        binding.btnAllow.setOnClickListener {
            permission()
        }
        binding.btnExit.setOnClickListener {
            finishAffinity()
        }
    }


    /**
     * Registered as a field because launchers must exist before the activity starts; it reads
     * settingDialogLauncher only when the callback runs, by which time that field is set.
     */
    private val storagePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        if (permissionManager.isPermissions(
                this,
                it,
                getString(R.string.storage_permission_msg),
                settingDialogLauncher
            )
        ) {
            permission()
        }
    }

    private val settingDialogLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (permissionManager.isPermissions(this, Constants.Permissions.PERMISSIONS_STORAGE)) {
            permission()
        }
    }
    private fun permission() {
        if (permissionManager.isPermissions(this, Constants.Permissions.PERMISSIONS_STORAGE)) {
            goNext()
        } else {
            storagePermissionLauncher.launch(Constants.Permissions.PERMISSIONS_STORAGE)
        }
    }

    private fun goNext() {
        startActivity(Intent(this, HomeActivity::class.java))
        // finishAffinity also closes any activities below this one in the task, so back from Home
        // does not return here.
        finishAffinity()
    }
}
