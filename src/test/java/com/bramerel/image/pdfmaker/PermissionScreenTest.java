/*
 * Checks PermissionActivity's screen. Allow asks for exactly the storage permissions, and a grant
 * starts HomeActivity and finishes the screen. A denial leaves a dialog whose positive button
 * opens this app's details page in Settings for a result; coming back with storage granted then
 * goes Home, even with RESULT_CANCELED. Exit finishes the screen.
 */
package com.bramerel.image.pdfmaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import com.bramerel.image.pdfmaker.activities.HomeActivity;
import com.bramerel.image.pdfmaker.activities.PermissionActivity;
import com.bramerel.image.pdfmaker.utils.Constants;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

/** The permission screen. */
@RunWith(RobolectricTestRunner.class)
public class PermissionScreenTest {
    private static final String[] STORAGE = Constants.Permissions.INSTANCE.getPERMISSIONS_STORAGE();
    private Activity screen;

    @Before
    public void setUp() {
        TestHost.reset();
        screen = Robolectric.buildActivity(PermissionActivity.class).setup().get();
    }

    /**
     * Clicks Allow, checks that the request named every storage permission, and answers it with
     * result for all of them. For a grant, the shadow app is granted storage as well, so a check
     * of the real permission state agrees with the results passed in. The 50 ms run lets posted
     * work complete.
     */
    private void allowAnswered(int result) {
        screen.findViewById(R.id.btn_allow).performClick();
        PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(STORAGE, request.requestedPermissions);
        if (result == PackageManager.PERMISSION_GRANTED) TestHost.grantStorage();
        int[] results = new int[STORAGE.length];
        Arrays.fill(results, result);
        screen.onRequestPermissionsResult(request.requestCode, STORAGE, results);
        TestHost.run(50);
    }

    private void assertHomeNext() {
        assertEquals(HomeActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void allowGrantedGoesHome() {
        allowAnswered(PackageManager.PERMISSION_GRANTED);
        assertHomeNext();
    }

    @Test
    public void refusedForGoodOpensSettingsAndRechecksOnReturn() {
        allowAnswered(PackageManager.PERMISSION_DENIED);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_positive).performClick();
        // The settings page is started for a result, and that result is what makes the screen
        // check again when it is delivered below.
        Intent settings = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.parse("package:" + screen.getPackageName()), settings.getData());
        // Storage is granted before the result arrives, so the recheck sees it even though the
        // settings page returns RESULT_CANCELED.
        TestHost.grantStorage();
        shadowOf(screen).receiveResult(settings, Activity.RESULT_CANCELED, null);
        TestHost.run(50);
        assertHomeNext();
    }

    @Test
    public void exitClosesTheTask() {
        screen.findViewById(R.id.btn_exit).performClick();
        assertTrue(screen.isFinishing());
    }
}
