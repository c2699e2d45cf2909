/*
 * Checks where SplashActivity sends the user. Without storage access it routes to the permission
 * screen. With storage access, or as a premium user, it routes to Home. A remote subs_screen flag
 * sends it to SubsActivity instead, and with no network it still routes on without a dialog or
 * billing. Routing is observed by polling the shadow for the next started activity in real time. A
 * splash destroyed during its delay starts nothing.
 */
package com.bramerel.image.pdfmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import com.bramerel.image.pdfmaker.activities.HomeActivity;
import com.bramerel.image.pdfmaker.activities.PermissionActivity;
import com.bramerel.image.pdfmaker.activities.SplashActivity;
import com.bramerel.image.pdfmaker.base.BaseActivity;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mankirat.approck.lib.Utils;
import com.mankirat.approck.lib.activity.SubsActivity;
import com.mankirat.approck.lib.iap.InAppManager;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The start through SplashActivity and its route. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private ActivityController<SplashActivity> controller;
    private Activity splash;

    @Before
    public void setUp() {
        TestHost.reset();
    }

    @After
    public void tearDown() {
        // A splash the test did not destroy is paused afterwards. One already destroyed, as in
        // splashLeftDuringItsDelayStartsNoScreen, is left alone.
        if (!splash.isDestroyed()) controller.pause();
    }

    private void start() {
        controller = Robolectric.buildActivity(SplashActivity.class).setup();
        splash = controller.get();
    }

    private Intent next() {
        // A one-element array holds the intent so the polling lambda can assign it; the wait fails
        // after 15 s.
        Intent[] next = new Intent[1];
        TestHost.waitUntil("the next screen", 15,
                () -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }

    private String route() {
        start();
        return next().getComponent().getClassName();
    }

    @Test
    public void startRoutesToPermissionScreenWithoutStorageAccess() {
        assertEquals(PermissionActivity.class.getName(), route());
    }

    @Test
    public void startRoutesToHomeWithStorageAccess() {
        TestHost.grantStorage();
        assertEquals(HomeActivity.class.getName(), route());
    }

    @Test
    public void premiumUserGoesHomeWithoutStorageAccess() {
        // Premium is forced through the test hook, with no storage granted.
        InAppManager.Companion.setPremiumForTest(true);
        assertEquals(HomeActivity.class.getName(), route());
    }

    @Test
    public void remoteSubsScreenOpensSubscriptionFromSplash() {
        start();
        FirebaseRemoteConfig remote = FirebaseRemoteConfig.getInstance();
        // The bundled defaults must be loaded before these values are set, so they do not replace
        // them later.
        TestHost.waitUntil("the bundled defaults", 5, () -> !remote.getString("app_id").isEmpty());
        // On the first start with a count of 3, the period rule tested in RulesTest returns true.
        // So the splash opens the subscription screen, flagged as coming from the splash.
        Task<Void> set = remote.setDefaultsAsync(
                Map.of("subs_screen", true, "subs_screen_visibility_count", 3L));
        TestHost.waitUntil("the remote defaults", 5, set::isComplete);
        Intent next = next();
        assertEquals(SubsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("from_splash", false));
    }

    @Test
    public void splashLeftDuringItsDelayStartsNoScreen() {
        start();
        controller.pause().stop().destroy();
        // 8 s of looper time covers the splash delay, so any start left pending after the splash
        // was destroyed would show up by now.
        TestHost.run(8000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void offlineStartGoesStraightOn() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the device reads as offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals(PermissionActivity.class.getName(), route());
        assertTrue(splash.isFinishing());
        // No alert dialog and no InAppManager show that the offline path skips both.
        assertNull(Utils.INSTANCE.getAlertDialog());
        assertNull(BaseActivity.Companion.getInAppManager());
    }
}
