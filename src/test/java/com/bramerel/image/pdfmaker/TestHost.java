package com.bramerel.image.pdfmaker;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;
import com.bramerel.image.pdfmaker.activities.HomeActivity;
import com.bramerel.image.pdfmaker.activities.SplashActivity;
import com.bramerel.image.pdfmaker.base.BaseActivity;
import com.bramerel.image.pdfmaker.utils.Constants;
import com.google.firebase.FirebaseApp;
import com.mankirat.approck.lib.Utils;
import com.mankirat.approck.lib.iap.InAppManager;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Test helpers: the app's static state reset, real-time runs of the main looper, Home started. */
public final class TestHost {
    private TestHost() {}

    /** Clears what outlives one test in the sandbox: Firebase apps, billing and the splash flag. */
    public static void reset() {
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        BaseActivity.Companion.setInAppManager(null);
        BaseActivity.Companion.setInAppSubs(null);
        SplashActivity.Companion.setSplashEnd(false);
        InAppManager.Companion.setPremiumForTest(false);
        Utils.INSTANCE.setAlertDialog(null);
    }

    /** Runs the main looper in step with real time (the app's coroutines sleep for real). */
    public static void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) step();
    }

    /** Runs as {@link #run} until the condition holds; fails after the given seconds. */
    public static void waitUntil(String what, int seconds, BooleanSupplier done) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            step();
        }
    }

    private static void step() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    public static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Constants.Permissions.INSTANCE.getPERMISSIONS_STORAGE());
    }

    /** HomeActivity of a user who granted storage; never finished (finishing it exits). */
    public static HomeActivity home() {
        grantStorage();
        ActivityController<HomeActivity> controller =
                Robolectric.buildActivity(HomeActivity.class).setup();
        run(100);
        return controller.get();
    }

    /** The fragment that the nav host shows. */
    public static Fragment shown(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
