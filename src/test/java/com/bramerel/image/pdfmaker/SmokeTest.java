package com.bramerel.image.pdfmaker;

import com.bramerel.image.pdfmaker.activities.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() throws Exception {
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        System.out.println("ACTIVITY " + c.get());
        for (int i = 0; i < 10; i++) { Thread.sleep(1000); ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); }
        System.out.println("NEXT " + Shadows.shadowOf(c.get()).getNextStartedActivity());
    }
}
