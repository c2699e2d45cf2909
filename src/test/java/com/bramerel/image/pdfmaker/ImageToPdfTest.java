/*
 * Drives the image-to-PDF flow of HomeActivity under Robolectric with native graphics. Each test
 * writes JPEGs into Pictures subfolders, registers them with the fake MediaStoreProvider, opens
 * the gallery from Home's button, and then taps cells, the folder spinner and the sort popup.
 * Gallery loading and PDF conversion finish asynchronously, so every check of their results polls
 * the main looper in real time through TestHost.waitUntil instead of asserting at once. One test
 * swaps in SlowMedia, which holds the media query open, to act on the gallery before any image has
 * arrived.
 */
package com.bramerel.image.pdfmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import androidx.recyclerview.widget.RecyclerView;
import com.bramerel.image.pdfmaker.activities.HomeActivity;
import com.bramerel.image.pdfmaker.adapters.GalleryAdapter;
import com.bramerel.image.pdfmaker.fragments.FilesFragment;
import com.bramerel.image.pdfmaker.fragments.GalleryFragment;
import com.bramerel.image.pdfmaker.fragments.HomeFragment;
import com.bramerel.image.pdfmaker.models.FilePojo;
import com.bramerel.image.pdfmaker.models.FolderPojo;
import com.bramerel.image.pdfmaker.utils.AppMethods;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import host.MediaStoreProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Image to PDF, from Home's button through the gallery to Files. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageToPdfTest {
    private HomeActivity home;

    @Before
    public void setUp() {
        TestHost.reset();
        // This companion flag is static and lives on between tests in the same sandbox, so it is
        // set back before each one.
        FilesFragment.Companion.setFromProcess(false);
        MediaStoreProvider.Companion.clear();
        // The provider is registered before Home is built, so the gallery's queries reach a store
        // that holds only what this test adds through jpeg.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStoreProvider.AUTHORITY);
        home = TestHost.home();
    }

    /**
     * Writes a blank JPEG of side by side*3/4 pixels (40 gives 40x30) into Pictures/folder. Its
     * modification time is moved back by age seconds (100 gives 100,000 ms), and the file is
     * registered with folder as its bucket. The age sets the newest and oldest orders, and the
     * side is what the smallest and biggest orders in the sort test differ by.
     */
    private static void jpeg(String folder, String name, int side, long age) throws IOException {
        File dir = new File(Environment.getExternalStoragePublicDirectory("Pictures"), folder);
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(side, side * 3 / 4, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        f.setLastModified(System.currentTimeMillis() - age * 1000);
        MediaStoreProvider.Companion.add(f, folder);
    }

    private RecyclerView grid() {
        return home.findViewById(R.id.recycler_view);
    }

    private void gallery() {
        home.findViewById(R.id.btn_image_to_pdf).performClick();
        // The wait holds until a first cell is bound, not only until the fragment shows, because
        // the images arrive after the fragment does.
        TestHost.waitUntil("the gallery", 5, () -> TestHost.shown(home) instanceof GalleryFragment
                && grid().findViewHolderForAdapterPosition(0) != null);
    }

    private String names() {
        StringBuilder s = new StringBuilder();
        // Builds the first letter of each listed file in adapter order, so new.jpg followed by
        // old.jpg reads "no".
        for (FilePojo f : ((GalleryAdapter) grid().getAdapter()).getList()) s.append(f.getName().charAt(0));
        return s.toString();
    }

    private void tap(int i) {
        // A view holder exists only once the cell has been laid out, so the click waits for it.
        TestHost.waitUntil("cell " + i, 2, () -> grid().findViewHolderForAdapterPosition(i) != null);
        grid().findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    private int next() {
        // The Next button's visibility serves as the sign that at least one image is selected.
        return home.findViewById(R.id.btn_next).getVisibility();
    }

    private static void popupItem(int id) {
        // Reads the menu from the most recent popup window, whose content is a ListView of
        // MenuItems, and clicks the row whose id matches.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < list.getCount(); i++) {
            if (((MenuItem) list.getItemAtPosition(i)).getItemId() == id) list.performItemClick(null, i, i);
        }
    }

    /**
     * Two images, in two folders and with different ages, go through the whole flow. The default
     * list puts new before old ("no"), and picking Shots leaves only "n". Tapping a cell twice
     * shows Next and then hides it again. With both images selected, Next shows the converting
     * dialog; Files appears once the done dialog has been shown and closed. The single saved PDF
     * has two A4 pages, and it heads the Files list.
     */
    @Test
    public void selectedImagesBecomeA4PagesOfAPdfListedInFiles() throws Exception {
        jpeg("Camera", "old.jpg", 40, 100);
        jpeg("Shots", "new.jpg", 80, 10);
        gallery();
        Spinner spinner = home.findViewById(R.id.spinner);
        assertEquals("All media", ((FolderPojo) spinner.getItemAtPosition(0)).getBucketName());
        assertEquals("no", names());
        // Position 2 is the Shots bucket, as the wait on "n" that follows confirms; position 0 is
        // the "All media" entry checked just above.
        spinner.setSelection(2);
        TestHost.waitUntil("the Shots folder", 3, () -> names().equals("n"));
        tap(0);
        assertEquals(View.VISIBLE, next());
        tap(0);
        assertEquals(View.GONE, next());
        spinner.setSelection(0);
        TestHost.waitUntil("All media", 3, () -> names().equals("no"));
        tap(0);
        tap(1);
        home.getFirebaseRemoteConfig().setDefaultsAsync(Collections.singletonMap("max_limit", 2L));
        // setDefaultsAsync completes later on, so the test polls until getLong reads 2.
        TestHost.waitUntil("max_limit 2", 3, () -> home.getFirebaseRemoteConfig().getLong("max_limit") == 2);
        GalleryFragment g = (GalleryFragment) TestHost.shown(home);
        home.findViewById(R.id.btn_next).performClick();
        assertTrue(g.getMaterialConvertingDialog().isShowing());
        TestHost.waitUntil("Files", 15, () -> TestHost.shown(home) instanceof FilesFragment);
        // getShownDialogs keeps every dialog shown since the test began, in order, so these two
        // are the only dialogs and the converting one came first.
        assertEquals(Arrays.asList(g.getMaterialConvertingDialog(), g.getMaterialDoneDialog()),
                ShadowDialog.getShownDialogs());
        assertFalse(g.getMaterialDoneDialog().isShowing());
        File[] pdfs = new File(AppMethods.INSTANCE.getDefaultStorageLocation()).listFiles();
        assertEquals(1, pdfs.length);
        PdfReader reader = new PdfReader(pdfs[0].getPath());
        assertEquals(2, reader.getNumberOfPages());
        // 595 by 842 points is the A4 page size, allowed half a point either way.
        assertEquals(595f, reader.getPageSize(2).getWidth(), 0.5f);
        assertEquals(842f, reader.getPageSize(2).getHeight(), 0.5f);
        assertEquals("2", PdfTextExtractor.getTextFromPage(reader, 2).trim());
        RecyclerView files = home.findViewById(R.id.list_saved_files);
        TestHost.waitUntil("the PDF listed", 3, () -> files.findViewHolderForAdapterPosition(0) != null);
        assertEquals(pdfs[0].getName(), ((android.widget.TextView) files
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
    }

    /**
     * Next with nothing selected shows the e_file_select toast. Clear drops every pick and hides
     * Next. With max_limit at 1, a second pick is refused with the max_limit toast and stays
     * unselected. Deleting the selected image's file makes Next end with the error_open_file toast
     * and no converting dialog left open.
     */
    @Test
    public void nextNeedsASelectionMaxLimitStopsPicksAndAnUnreadableImageShowsTheError() throws Exception {
        jpeg("Camera", "old.jpg", 40, 100);
        jpeg("Shots", "new.jpg", 80, 10);
        gallery();
        home.findViewById(R.id.btn_next).performClick();
        assertEquals(home.getString(R.string.e_file_select), ShadowToast.getTextOfLatestToast());
        tap(0);
        tap(1);
        home.findViewById(R.id.btn_clear).performClick();
        assertEquals(View.GONE, next());
        assertFalse(((GalleryAdapter) grid().getAdapter()).getList().get(0).isSelected());
        home.getFirebaseRemoteConfig().setDefaultsAsync(Collections.singletonMap("max_limit", 1L));
        TestHost.waitUntil("max_limit 1", 3, () -> home.getFirebaseRemoteConfig().getLong("max_limit") == 1);
        tap(0);
        tap(1);
        assertEquals(home.getString(R.string.max_limit, 1), ShadowToast.getTextOfLatestToast());
        assertFalse(((GalleryAdapter) grid().getAdapter()).getList().get(1).isSelected());
        // The selected image is removed from disk after being picked, so the conversion finds it
        // listed but cannot read it.
        new File(((GalleryAdapter) grid().getAdapter()).getList().get(0).getPath()).delete();
        GalleryFragment g = (GalleryFragment) TestHost.shown(home);
        home.findViewById(R.id.btn_next).performClick();
        TestHost.waitUntil("the open error", 5,
                () -> home.getString(R.string.error_open_file).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(g.getMaterialConvertingDialog().isShowing());
    }

    /** Answers the media query only once released, so the gallery stays loading until then. */
    public static class SlowMedia extends ContentProvider {
        /**
         * A static latch is used because Robolectric creates the provider instance, so the test
         * can only reach it through the class; it must be set before the provider is registered.
         */
        static CountDownLatch release;

        @Override public boolean onCreate() {
            return true;
        }

        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            try {
                // Blocks the thread that asked for media until the test counts down, then answers
                // with no cursor.
                release.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            return null;
        }

        @Override public String getType(Uri uri) {
            return null;
        }

        @Override public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override public int update(Uri uri, ContentValues values, String s, String[] a) {
            return 0;
        }
    }

    /**
     * Registers SlowMedia under the fake store's authority, so the gallery's load stays pending.
     * The test sorts by oldest and goes back to Home while the load is still pending, then lets
     * the query return. Any exception thrown on any thread during that time is caught by the
     * temporary default handler and fails the test.
     */
    @Test
    public void sortingOrLeavingBeforeTheImagesLoadCrashesNothing() {
        SlowMedia.release = new CountDownLatch(1);
        Robolectric.setupContentProvider(SlowMedia.class, MediaStoreProvider.AUTHORITY);
        Throwable[] crash = new Throwable[1];
        // The previous handler is kept and restored in finally, so the capture does not carry over
        // into later tests.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            home.findViewById(R.id.btn_image_to_pdf).performClick();
            TestHost.waitUntil("the gallery", 5, () -> TestHost.shown(home) instanceof GalleryFragment);
            home.findViewById(R.id.btn_option).performClick();
            popupItem(R.id.oldest);
            home.findViewById(R.id.btn_back).performClick();
            TestHost.waitUntil("Home", 5, () -> TestHost.shown(home) instanceof HomeFragment);
            SlowMedia.release.countDown();
            // 500 ms of looper time lets the late query result reach whatever is still waiting for
            // it.
            TestHost.run(500);
            assertNull(crash[0]);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    /**
     * c, a and b have ages of 10, 20 and 30 s and sides of 60, 120 and 20. So oldest gives "bac",
     * newest "cab", smallest "bca" and biggest "acb", with "abc" and "cba" by name. The popup
     * closes after each pick, so btn_option is clicked again every round. The names are checked
     * right away, so each sort must already be applied when the click returns.
     */
    @Test
    public void sortMenuAppliesEachOfTheSixOrders() throws Exception {
        jpeg("Camera", "c.jpg", 60, 10);
        jpeg("Camera", "a.jpg", 120, 20);
        jpeg("Camera", "b.jpg", 20, 30);
        gallery();
        int[] ids = {R.id.oldest, R.id.sort_by_a_z, R.id.sort_by_z_a, R.id.smallest, R.id.biggest, R.id.newest};
        String[] orders = {"bac", "abc", "cba", "bca", "acb", "cab"};
        for (int i = 0; i < ids.length; i++) {
            home.findViewById(R.id.btn_option).performClick();
            popupItem(ids[i]);
            assertEquals(orders[i], names());
        }
    }
}
