/*
 * Tests three rules, reached through a set-up PermissionActivity: the subscription screen period
 * kept in SharedPrefManager, PermissionManager's verdict on a map of permission grants, and the ad
 * counts that appRockAds takes from remote config. Remote values are set as config defaults, and
 * the test waits for that task to complete before acting on them.
 */
package com.bramerel.image.pdfmaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.bramerel.image.pdfmaker.activities.PermissionActivity;
import com.bramerel.image.pdfmaker.utils.CommonMethods;
import com.bramerel.image.pdfmaker.utils.Constants;
import com.bramerel.image.pdfmaker.utils.PermissionManager;
import com.bramerel.image.pdfmaker.utils.SharedPrefManager;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mankirat.approck.lib.admob.AdMobUtil;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The subscription period, the grant map and the ad counts. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private PermissionActivity host;

    @Before
    public void setUp() {
        TestHost.reset();
        host = Robolectric.buildActivity(PermissionActivity.class).setup().get();
    }

    private static void remote(Map<String, Object> values) {
        Task<Void> set = FirebaseRemoteConfig.getInstance().setDefaultsAsync(values);
        // The defaults apply asynchronously, so the test polls the task until it completes.
        TestHost.waitUntil("the remote defaults", 5, set::isComplete);
    }

    private static void assertCounts(int button, int screen, int tab) {
        AdMobUtil ads = AdMobUtil.INSTANCE;
        // Compares the three counts as one array, so a failure shows all of them together.
        assertArrayEquals(new int[] {button, screen, tab},
                new int[] {ads.getButtonCount(), ads.getScreenCount(), ads.getTabCount()});
    }

    /**
     * Uses fresh prefs and a count of 3 over five calls: the first call is true, and after it
     * every third call is, giving T F F T F. With a count of 0, each call is true.
     */
    @Test
    public void subsScreenPeriodIsFirstStartThenEveryCountTh() {
        SharedPrefManager prefs = host.getSharedPrefManager();
        boolean[] shown = new boolean[5];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = CommonMethods.INSTANCE.getSubsScreenPeriod(prefs, 3);
        }
        assertArrayEquals(new boolean[] {true, false, false, true, false}, shown);
        assertTrue(CommonMethods.INSTANCE.getSubsScreenPeriod(prefs, 0));
        assertTrue(CommonMethods.INSTANCE.getSubsScreenPeriod(prefs, 0));
    }

    /**
     * A map in which every permission is granted gives true, and so does an empty one, with no
     * dialog shown. If one permission is refused, the result is false. The settings dialog appears
     * only when the system reports no rationale for that refused permission.
     */
    @Test
    public void grantMapRefusalShowsSettingsDialogOnlyWithoutRationale() {
        PermissionManager rule = host.getPermissionManager();
        String[] storage = Constants.Permissions.INSTANCE.getPERMISSIONS_STORAGE();
        String msg = "msg";
        assertTrue(rule.isPermissions(host, Map.of(storage[0], true, storage[1], true), msg, null));
        assertTrue(rule.isPermissions(host, Map.of(), msg, null));
        assertNull(ShadowDialog.getLatestDialog());
        Map<String, Boolean> oneRefused = Map.of(storage[0], true, storage[1], false);
        shadowOf(host.getPackageManager()).setShouldShowRequestPermissionRationale(storage[1], true);
        assertFalse(rule.isPermissions(host, oneRefused, msg, null));
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(host.getPackageManager()).setShouldShowRequestPermissionRationale(storage[1], false);
        assertFalse(rule.isPermissions(host, oneRefused, msg, null));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * With an open count of 2, zeros from remote are replaced by 6, 3 and 1000, and non-zero
     * values 2, 5 and 7 are used as given. Changing the open count to 1 then gives a screen count
     * of 3 even though remote says 5, while the button and tab counts stay at 2 and 7.
     */
    @Test
    public void adCountsFallBackWhenRemoteGivesZero() {
        host.getSharedPrefManager().setOpenCount(2);
        // The test waits for the bundled defaults to load, seen when app_id is no longer empty, so
        // they do not later overwrite the values set here.
        TestHost.waitUntil("the bundled defaults", 5,
                () -> !FirebaseRemoteConfig.getInstance().getString("app_id").isEmpty());
        remote(Map.of("ad_button_click", 0L, "ad_screen_open", 0L, "tab_count", 0L));
        host.appRockAds();
        assertCounts(6, 3, 1000);
        remote(Map.of("ad_button_click", 2L, "ad_screen_open", 5L, "tab_count", 7L));
        host.appRockAds();
        assertCounts(2, 5, 7);
        host.getSharedPrefManager().setOpenCount(1);
        host.appRockAds();
        assertCounts(2, 3, 7);
    }
}
