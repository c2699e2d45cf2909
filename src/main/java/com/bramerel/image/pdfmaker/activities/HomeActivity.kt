/*
 * Hosts the main screen: a navigation host with a bottom bar, an exit dialog on back from Home, a
 * splash interstitial followed by an update check, and forwarding of premium state and activity
 * results. Each destination change decides whether the bottom bar shows and records its id in
 * selectedFragment. The binding must be set as content before navHostFragment is first read.
 */
package com.bramerel.image.pdfmaker.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.mankirat.approck.lib.admob.AdMobUtil
import com.bramerel.image.pdfmaker.R
import com.bramerel.image.pdfmaker.base.BaseActivity
import com.bramerel.image.pdfmaker.base.BaseFragment
import com.bramerel.image.pdfmaker.databinding.ActivityHomeBinding
import com.bramerel.image.pdfmaker.databinding.LayoutExitBinding
import com.bramerel.image.pdfmaker.fragments.FilesFragment
import com.bramerel.image.pdfmaker.fragments.HomeFragment
import com.bramerel.image.pdfmaker.utils.CommonMethods
import com.bramerel.image.pdfmaker.utils.Constants
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint(BaseActivity::class)
class HomeActivity : Hilt_HomeActivity() {
    private val exitBinding by lazy {
        LayoutExitBinding.inflate(layoutInflater, null, false)
    }
    private val binding by lazy {
        ActivityHomeBinding.inflate(layoutInflater)
    }

    private val navHostFragment by lazy {
        // Works only after setContentView(binding.root); before that the id finds no fragment and
        // the cast throws.
        supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
    }

    private val navController by lazy {
        navHostFragment.navController
    }
    private var exitDialog: AlertDialog? = null
    /**
     * Holds the last destination id, starting at Home until the listener first fires.
     */
    var selectedFragment = R.id.fragment_home

    override var className: String = HomeActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        SplashActivity.isSplashEnd = false
        setUpExitDialog()
        AdMobUtil.showInterstitialSplash(this) { openAutoUpdateDialog() }
        binding.bottomNavView.setupWithNavController(navController)

        navController.addOnDestinationChangedListener { _, destination, _ ->

            when(destination.id){

                R.id.fragment_files ->{
                    // Files hides the bar only while FilesFragment.isFromProcess() is true; the
                    // gallery always hides it and every other destination shows it.
                    if (FilesFragment.isFromProcess()){
                        binding.bottomNavView.visibility = View.GONE
                    }else{
                        binding.bottomNavView.visibility = View.VISIBLE
                    }
                }
                R.id.item_gallery ->{
                    binding.bottomNavView.visibility = View.GONE
                }else ->{
                binding.bottomNavView.visibility = View.VISIBLE
            }
            }

            selectedFragment = destination.id
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    override fun onBackPressed() {
        log("onBackPressed")
        // When the nav host holds no child fragment, the back press is ignored; only Home asks
        // before leaving.
        getCurrentFragment()?.let {
            if (it is HomeFragment) {
                exitDialog?.show()
            } else {
                super.onBackPressed()

            }
        }
    }

    private fun setUpExitDialog() {
        log("setUpExitDialog")
        AdMobUtil.showNativeAd(exitBinding.flAdMob)
        // Built once and reused on each back press from Home. Yes calls super.onBackPressed
        // directly, skipping this class's override, which would find Home again and reopen the
        // dialog. Because it is not cancelable, only the buttons close it.
        exitDialog = AlertDialog.Builder(this,R.style.AlertDialogTheme)
            .setCancelable(false)
            .setTitle(getString(R.string.exit_msg))
            .setPositiveButton(getString(R.string.yes)) { _, _ ->
                super.onBackPressed()
            }
            .setNegativeButton(getString(R.string.no), null)
            .setNeutralButton(getString(R.string.rate)) { _, _ ->
                CommonMethods.rateApp(this)
            }
            .setView(exitBinding.root)
            .create()
    }

    private fun getCurrentFragment(): Fragment? {
        // Treats the first child of the nav host's fragment manager as the shown screen; an empty
        // list gives null.
        val fragments = navHostFragment.childFragmentManager.fragments
        return if (fragments.isNotEmpty()) fragments[0] else null
    }

    // Starts the update check once the stored time has been reached; the first launch stores the current time.
    private fun openAutoUpdateDialog() {
        val timeInMillis = Calendar.getInstance().time.time
        if (sharedPrefManager.contain(Constants.SharedPref.IS_UPDATE_AVAILABLE)){
            // Example: with a stored 1,000 and a current time of 999 the check is skipped; at
            // 1,000 or later it starts.
            val timeToShowUpdateDialog = sharedPrefManager.getLong(Constants.SharedPref.IS_UPDATE_AVAILABLE, -1L)
            if (timeInMillis >= timeToShowUpdateDialog){
                updateManager.start()
            }
        }else{
            sharedPrefManager.putLong(Constants.SharedPref.IS_UPDATE_AVAILABLE,timeInMillis)
            updateManager.start()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun updateUI(isPremium: Boolean) {
        super.updateUI(isPremium)
        // The premium state reaches the fragment shown now, so Home can hide its remove-ads button.
        (getCurrentFragment() as? BaseFragment)?.updateUI(isPremium)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result, whatever its request code, also goes to updateManager after the base
        // handling.
        updateManager.activityResult(requestCode, resultCode)
    }

    override fun onDestroy() {
        // The flag is static and outlives this activity, so clearing it here lets the next
        // HomeActivity start with it false.
        isBackFromFragment = false
        super.onDestroy()
        // Only leaving ends the process; a configuration change recreates the screen.
        if (isFinishing) System.exit(0)
    }

    companion object {
        var isBackFromFragment = false
    }
}
