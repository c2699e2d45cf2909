package com.bramerel.image.pdfmaker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.bramerel.image.pdfmaker.activities.HomeActivity;
import com.bramerel.image.pdfmaker.activities.PermissionActivity;
import com.bramerel.image.pdfmaker.activities.SplashActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the start through SplashActivity and its route. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() {
        TestHost.reset();
    }

    private String route() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        TestHost.waitUntil("the next screen", 15,
                () -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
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
}
