/*
 * Walks the app's start screen by screen. It builds the manifest's launcher activity, then polls
 * the main looper every 100 ms until that activity starts another one, for at most 8 s per screen
 * and 30 s in all. After each poll it names the screen with its nav host fragments and saves a PNG
 * of its decor view. Each started intent becomes the next activity built. The walk ends when a
 * screen starts nothing within its window or the overall deadline passes.
 */
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.bramerel.image.pdfmaker.R;
import com.bramerel.image.pdfmaker.utils.Constants;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, its host here (see README.md): launches the manifest's launcher
 * activity with the app's own Application, lets the flow run in real time, follows every activity
 * that the app starts, and for each screen prints its name and writes target/start/N-Name.png.
 * With -Dstart.grant=true the storage permissions are granted first, as for a returning user.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Boolean.getBoolean reads the JVM system property, so the grant happens only when the run
        // is given -Dstart.grant=true.
        if (Boolean.getBoolean("start.grant")) {
            shadowOf(app).grantPermissions(Constants.Permissions.INSTANCE.getPERMISSIONS_STORAGE());
        }
        // If the package has no launcher intent, this is null and the loop never runs.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/start");
        dir.mkdirs();
        int screen = 0;
        long deadline = System.currentTimeMillis() + 30_000;
        while (intent != null && System.currentTimeMillis() < deadline) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(type, intent).setup();
            Activity activity = controller.get();
            // Cleared so the inner loop waits only for a start made by this new screen.
            intent = null;
            long quiet = System.currentTimeMillis() + 8_000;
            // The wait is bounded by whichever comes first, the 8 s quiet window or the overall
            // deadline. If it ends with no intent, this screen is still captured and is the last
            // one.
            while (intent == null && System.currentTimeMillis() < Math.min(quiet, deadline)) {
                Thread.sleep(100);
                // Runs the main-looper tasks that are due, so posted delays and callbacks can
                // start the next screen.
                ShadowLooper.idleMainLooper();
                intent = shadowOf(app).getNextStartedActivity();
            }
            String name = type.getSimpleName() + fragments(activity);
            // Screens are numbered from 1 in order, so the second screen, of type T, is written as
            // 2-T.png.
            File png = new File(dir, (++screen) + "-" + type.getSimpleName() + ".png");
            snapshot(activity, png);
            System.out.println("START screen " + screen + ": " + name + " -> " + png.getAbsolutePath());
            // Only finishing activities are taken through destroy; the rest stay alive while later
            // screens are built.
            if (activity.isFinishing()) controller.pause().stop().destroy();
        }
    }

    /**
     * Gives " / " followed by the simple name of each child fragment of the nav host, or an empty
     * string for a non-FragmentActivity or a layout without fragment_container_view.
     */
    private static String fragments(Activity activity) {
        if (!(activity instanceof FragmentActivity)) return "";
        Fragment host = ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container_view);
        if (host == null) return "";
        StringBuilder names = new StringBuilder();
        for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
            names.append(" / ").append(fragment.getClass().getSimpleName());
        }
        return names.toString();
    }

    private static void snapshot(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and the view draws itself into it
        // before PNG compression at quality 100.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
