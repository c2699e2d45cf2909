/*
 * Checks runtime permissions and, when some are denied, can show a dialog that sends the user to
 * the app's system settings page. One isPermissions overload asks ContextCompat for the live grant
 * state. The other only reads a map from permission to granted flag, such as a multi-permission
 * request result, and opens the dialog when any flag is false and a message is given. One shared
 * instance is kept in the companion object.
 */
package com.bramerel.image.pdfmaker.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.Settings
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bramerel.image.pdfmaker.R
import com.bramerel.image.pdfmaker.databinding.DialogPermissionBinding

class PermissionManager {

    companion object {
        private var instance: PermissionManager? = null
        fun getInstance(): PermissionManager {
            if (instance == null) {
                instance = PermissionManager()
            }
            return instance ?: PermissionManager()
        }
    }

    fun isPermissions(context: Context, permissionList: Array<String>): Boolean {
        // all stops at the first permission that is not granted. It returns true for an empty
        // array, so no permissions counts as all granted.
        return permissionList.all { permission ->
            ContextCompat.checkSelfPermission(
                context, permission
                                             ) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun isPermissions(
        activity: Activity,
        permissionList: Map<String, Boolean>,
        dialogMsg: String? = null,
        permissionSettingLauncher: ActivityResultLauncher<Intent>? = null
    ): Boolean {
        // This is also true for an empty map. dialogMsg only decides whether the dialog is
        // attempted. The dialog text comes from fixed string resources instead.
        val isGranted = permissionList.all { it.value }
        if (!isGranted) {
            dialogMsg?.let {
                openSettingDialog(
                    activity, permissionList, it, permissionSettingLauncher
                                 )
            }
        }
        return isGranted
    }

    private fun openSettingDialog(
        activity: Activity,
        permissionList: Map<String, Boolean>,
        dialogMsg: String,
        permissionSettingLauncher: ActivityResultLauncher<Intent>? = null
    ) {

        // Declared before creation so the button listeners can capture it and dismiss the dialog
        // later.
        var dialog: AlertDialog? = null
        val binding: DialogPermissionBinding =
            DialogPermissionBinding.inflate(activity.layoutInflater, null, false)
        for ((key) in permissionList) {
            // No dialog is shown if the system would still offer a rationale for any key in the
            // map, granted ones included. The dialog therefore appears only when no key offers a
            // rationale, as after a permanent denial.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, key)) return
        }
        binding.tvTitle.text = activity.getString(R.string.permission_required)
        binding.tvMsg.text = activity.getString(R.string.permission_description)
        binding.btnNegative.setOnClickListener { dialog?.dismiss() }
        binding.btnPositive.setOnClickListener {
            val myAppSettings = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            )
            myAppSettings.data = Uri.fromParts(
                "package", activity.packageName, null
                                              )

            // Without a launcher, the settings page is not opened and the button just closes the
            // dialog.
            permissionSettingLauncher?.launch(myAppSettings)
            dialog?.dismiss()
        }
        // Not cancelable, so only the two buttons close it.
        dialog = AlertDialog.Builder(activity).setCancelable(false).setView(binding.root).create()

        // A transparent window background lets the inflated layout's own drawables set the
        // dialog's visible shape.
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
                         )
                                             )
        dialog.show()
        // Attributes are changed after show(). Setting dimAmount to 0.8 darkens the activity
        // behind, and reassigning the attributes applies that change.
        val layoutParams: WindowManager.LayoutParams? = dialog.window?.attributes
        layoutParams?.dimAmount = 0.8f
        dialog.window?.attributes = layoutParams
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)

    }

}
