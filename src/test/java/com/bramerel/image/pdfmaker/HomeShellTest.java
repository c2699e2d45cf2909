/*
 * Robolectric tests for HomeActivity's shell. They cover the bottom navigation and its hiding on
 * Gallery, the exit dialog on back, the stored update-check time, the remove-ads button and its
 * hiding for a premium user, the cross-promo target, and the connectivity broadcast that closes
 * the internet dialog and sets up billing once. Each click or dialog press is followed by a short
 * TestHost.run so that posted work finishes before the checks.
 */
package com.bramerel.image.pdfmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import com.bramerel.image.pdfmaker.activities.HomeActivity;
import com.bramerel.image.pdfmaker.base.BaseActivity;
import com.bramerel.image.pdfmaker.fragments.FilesFragment;
import com.bramerel.image.pdfmaker.fragments.GalleryFragment;
import com.bramerel.image.pdfmaker.fragments.HomeFragment;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mankirat.approck.lib.Utils;
import com.mankirat.approck.lib.activity.SubsActivity;
import com.mankirat.approck.lib.iap.InAppManager;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The home shell, remove ads, cross-promo and connectivity. */
@RunWith(RobolectricTestRunner.class)
public class HomeShellTest {
    private static final String STORE = "market://details?id=com.bramerel.image.pdfmaker";
    private HomeActivity home;

    @Before
    public void setUp() {
        TestHost.reset();
    }

    /**
     * Clicks a view and lets TestHost.run(100) pass, so fragment changes and started activities
     * are in place before the checks.
     */
    private void click(int id) {
        home.findViewById(id).performClick();
        TestHost.run(100);
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        TestHost.run(50);
    }

    private Uri nextData() {
        return shadowOf(home).getNextStartedActivity().getData();
    }

    /**
     * Image to PDF opens the gallery, which hides the bottom bar that is visible on Home and
     * Files.
     */
    @Test
    public void bottomNavSwitchesAndHidesOnGallery() {
        home = TestHost.home();
        View bar = home.findViewById(R.id.bottom_nav_view);
        click(R.id.fragment_files);
        assertTrue(TestHost.shown(home) instanceof FilesFragment);
        click(R.id.fragment_home);
        assertTrue(TestHost.shown(home) instanceof HomeFragment);
        assertEquals(View.VISIBLE, bar.getVisibility());
        click(R.id.btn_image_to_pdf);
        assertTrue(TestHost.shown(home) instanceof GalleryFragment);
        assertEquals(View.GONE, bar.getVisibility());
    }

    /**
     * Back on Home shows an alert. Its negative button closes it and keeps the activity running. A
     * second back shows the same dialog again, and its neutral button opens the app's store page.
     */
    @Test
    public void backOnHomeAsksToExitAndRateOpensStore() {
        home = TestHost.home();
        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        press(dialog, DialogInterface.BUTTON_NEUTRAL);
        assertEquals(Uri.parse(STORE), nextData());
    }

    /**
     * On first start, is_update_available in app_session holds the current time, so the stored
     * value must lie between the times read before and after the start.
     */
    @Test
    public void firstLaunchStoresUpdateCheckTime() {
        long before = System.currentTimeMillis();
        home = TestHost.home();
        long stored = home.getSharedPreferences("app_session", Context.MODE_PRIVATE)
                .getLong("is_update_available", -1L);
        assertTrue(stored >= before && stored <= System.currentTimeMillis());
    }

    /**
     * Uses its own controller so it can pause and resume. Before a premium state the button is
     * visible and opens SubsActivity; once a premium InAppManager is installed, a resume hides it.
     */
    @Test
    public void removeAdsOpensSubscriptionAndHidesForPremium() {
        ActivityController<HomeActivity> controller =
                Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        View removeAds = home.findViewById(R.id.iv_remove_ads);
        assertEquals(View.VISIBLE, removeAds.getVisibility());
        click(R.id.iv_remove_ads);
        assertEquals(SubsActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        BaseActivity.Companion.setInAppManager(
                new InAppManager("key", new ArrayList<>(List.of("remove_ads")), "inapp"));
        InAppManager.Companion.setPremiumForTest(true);
        controller.pause().resume();
        assertEquals(View.GONE, removeAds.getVisibility());
    }

    /**
     * Waits until the remote config defaults give a non-empty floating_button_link. With no store
     * app installed, the button opens that link. After a store activity that handles market VIEW
     * intents is registered and activity checks are on, the same click opens the store page
     * instead.
     */
    @Test
    public void crossPromoOpensRemoteLinkElseStorePage() {
        home = TestHost.home();
        TestHost.waitUntil("the remote defaults", 5, () ->
                !FirebaseRemoteConfig.getInstance().getString("floating_button_link").isEmpty());
        click(R.id.iv_cross_promo);
        assertEquals(Uri.parse("https://example.com/"), nextData());
        ComponentName store = new ComponentName("store", "store.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("market");
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(store, filter);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(R.id.iv_cross_promo);
        assertEquals(Uri.parse(STORE), nextData());
    }

    /**
     * Starts with no active network and the library's internet dialog shown. A connectivity
     * broadcast while offline leaves the dialog open and billing unset. One while online closes
     * the dialog and creates the InAppManager, and a third broadcast keeps the same instance, so
     * setup runs only once.
     */
    @Test
    public void backOnlineDismissesDialogAndSetsUpOnce() {
        home = TestHost.home();
        ConnectivityManager manager =
                (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        Utils.INSTANCE.internetDialog(home, () -> Unit.INSTANCE);
        Dialog dialog = Utils.INSTANCE.getAlertDialog();
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        home.sendBroadcast(change);
        TestHost.run(100);
        assertTrue(dialog.isShowing());
        assertNull(BaseActivity.Companion.getInAppManager());
        shadowOf(manager).setActiveNetworkInfo(online);
        home.sendBroadcast(change);
        TestHost.run(100);
        assertFalse(dialog.isShowing());
        InAppManager billing = BaseActivity.Companion.getInAppManager();
        assertNotNull(billing);
        home.sendBroadcast(change);
        TestHost.run(100);
        assertSame(billing, BaseActivity.Companion.getInAppManager());
    }
}
