/*
 * Robolectric tests for the Files screen. The tests write PDFs straight into AppMethods' default
 * storage location, open the screen from the bottom navigation, and check the saved-files rows for
 * name, size, date and order, for search filtering, and for the row menu's rename, delete, details
 * and share. Opening or sharing must go through a chooser whose inner intent carries a
 * FileProvider content URI for the file. Each setUp resets TestHost, clears FileProvider's static
 * cache and FilesFragment's fromProcess flag, and points external storage at the public directory,
 * all before the home screen is built.
 */
package com.bramerel.image.pdfmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.bramerel.image.pdfmaker.activities.HomeActivity;
import com.bramerel.image.pdfmaker.fragments.FilesFragment;
import com.bramerel.image.pdfmaker.utils.AppMethods;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Files, the saved PDFs with search, open and the row menu. */
@RunWith(RobolectricTestRunner.class)
public class FilesTest {
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        TestHost.reset();
        // FileProvider keeps its path strategies per authority in a static map. Clearing it makes
        // URIs in this test resolve against this run's storage directory, not one cached by an
        // earlier test.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        FilesFragment.Companion.setFromProcess(false);
        // Set before TestHost.home() so the home screen is built after external storage points at
        // this directory.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        home = TestHost.home();
    }

    /**
     * Writes size zero bytes under the given name and dates the file age seconds before now. For
     * example, age 100 sets its time 100000 ms back, which decides its place in the list.
     */
    private static File pdf(String name, int size, long age) throws Exception {
        File f = new File(AppMethods.INSTANCE.getDefaultStorageLocation(), name);
        Files.write(f.toPath(), new byte[size]);
        f.setLastModified(System.currentTimeMillis() - age * 1000);
        return f;
    }

    /**
     * Selects the Files tab and waits until that fragment is shown and, when rows is above 0, the
     * last expected row is bound. The queue of started activities is then cleared, so later checks
     * see only the intents from the test's own clicks.
     */
    private void openFiles(int rows) {
        ((BottomNavigationView) home.findViewById(R.id.bottom_nav_view)).setSelectedItemId(R.id.fragment_files);
        TestHost.waitUntil("Files", 5, () -> TestHost.shown(home) instanceof FilesFragment
                && (rows == 0 || list().findViewHolderForAdapterPosition(rows - 1) != null));
        shadowOf(home).clearNextStartedActivities();
    }

    private RecyclerView list() {
        return home.findViewById(R.id.list_saved_files);
    }

    /**
     * Waits for the row's view holder, since RecyclerView binds rows during layout rather than at
     * once.
     */
    private View row(int i) {
        TestHost.waitUntil("row " + i, 3, () -> list().findViewHolderForAdapterPosition(i) != null);
        return list().findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Opens a row's three-dot popup, clicks the item with the given menu id in the popup's
     * ListView, and returns the latest dialog, which the rename, delete and details items open.
     */
    private Dialog menu(int row, int id) {
        row(row).findViewById(R.id.iv_three_dot).performClick();
        ListView items = (ListView) shadowOf(home.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getCount(); i++) {
            if (((MenuItem) items.getItemAtPosition(i)).getItemId() == id) items.performItemClick(null, i, i);
        }
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The next started activity must be a chooser around an intent of the given action typed
     * application/pdf. VIEW carries the URI as data and SEND carries it as EXTRA_STREAM. The URI
     * must be a content URI under the app's authority whose last segment is the file name.
     */
    private void assertChooser(String action, File file) {
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(action, inner.getAction());
        assertEquals("application/pdf", inner.getType());
        Uri uri = Intent.ACTION_VIEW.equals(action) ? inner.getData() : inner.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.bramerel.image.pdfmaker", uri.getAuthority());
        assertEquals(file.getName(), uri.getLastPathSegment());
    }

    private int visibility(int id) {
        return home.findViewById(id).getVisibility();
    }

    /**
     * newer.pdf (3000 bytes, 10 s old) must come before older.pdf (100 s old). Size and date are
     * shown upper-cased, the date in the pattern below including its trailing space, and tapping a
     * row opens that file.
     */
    @Test
    public void listsSavedPdfsNewestFirstAndOpensTheTappedOne() throws Exception {
        File older = pdf("older.pdf", 10, 100);
        File newer = pdf("newer.pdf", 3000, 10);
        openFiles(2);
        assertEquals("newer.pdf", text(row(0), R.id.tv_name));
        assertEquals(Formatter.formatShortFileSize(home, 3000).toUpperCase(), text(row(0), R.id.tv_size));
        assertEquals(new SimpleDateFormat("EEE MMM dd HH:mm a yyyy ", Locale.getDefault())
                .format(new Date(newer.lastModified())).toUpperCase(), text(row(0), R.id.tv_date));
        assertEquals("older.pdf", text(row(1), R.id.tv_name));
        assertEquals(View.GONE, visibility(R.id.tv_place_holder));
        row(1).performClick();
        assertChooser(Intent.ACTION_VIEW, older);
    }

    @Test
    public void placeholderShowsWhenNothingIsSaved() {
        openFiles(0);
        TestHost.waitUntil("the placeholder", 3, () -> visibility(R.id.tv_place_holder) == View.VISIBLE);
    }

    /**
     * "aLP" matching Alpha.pdf shows that the filter ignores case. "zzz" empties the list and
     * shows the search placeholder; both are checked at once, with no wait.
     */
    @Test
    public void searchMatchesNamesInAnyCaseAndShowsItsPlaceholderOnNoMatch() throws Exception {
        File alpha = pdf("Alpha.pdf", 10, 100);
        pdf("beta.pdf", 10, 10);
        openFiles(2);
        EditText search = home.findViewById(R.id.search_bar);
        search.setText("aLP");
        TestHost.waitUntil("one match", 3, () -> list().getAdapter().getItemCount() == 1);
        assertEquals("Alpha.pdf", text(row(0), R.id.tv_name));
        assertEquals(View.GONE, visibility(R.id.tv_search_place_holder));
        row(0).performClick();
        assertChooser(Intent.ACTION_VIEW, alpha);
        search.setText("zzz");
        assertEquals(0, list().getAdapter().getItemCount());
        assertEquals(View.VISIBLE, visibility(R.id.tv_search_place_holder));
    }

    /**
     * Rows are newest first, so row 0 is b.pdf, and the rename field offers its name without the
     * extension. An empty name sets an error on the field. A name already taken shows the
     * same_file message in a new dialog and leaves b.pdf in place. The menu is then reopened for a
     * fresh dialog before renaming to c.
     */
    @Test
    public void renameRefusesAnEmptyOrExistingNameAndRenamesToANewOne() throws Exception {
        pdf("a.pdf", 10, 100);
        File b = pdf("b.pdf", 10, 10);
        openFiles(2);
        Dialog dialog = menu(0, R.id.rename);
        EditText name = dialog.findViewById(R.id.et_rename);
        assertEquals("b", name.getText().toString());
        name.setText("");
        dialog.findViewById(R.id.btn_rename).performClick();
        assertEquals(home.getString(R.string.please_enter_name), name.getError().toString());
        name.setText("a");
        dialog.findViewById(R.id.btn_rename).performClick();
        assertEquals(home.getString(R.string.same_file), text(ShadowDialog.getLatestDialog().getWindow()
                .getDecorView(), android.R.id.message));
        assertTrue(b.exists());
        dialog = menu(0, R.id.rename);
        ((EditText) dialog.findViewById(R.id.et_rename)).setText("c");
        dialog.findViewById(R.id.btn_rename).performClick();
        assertFalse(b.exists());
        assertTrue(new File(b.getParent(), "c.pdf").exists());
    }

    /**
     * Confirming removes the file, and with no rows left the list placeholder is shown.
     */
    @Test
    public void deleteRemovesTheFileOnConfirm() throws Exception {
        File a = pdf("a.pdf", 10, 10);
        openFiles(1);
        menu(0, R.id.delete).findViewById(R.id.btn_confirm).performClick();
        TestHost.waitUntil("the file gone", 3, () -> !a.exists() && visibility(R.id.tv_place_holder) == View.VISIBLE);
    }

    /**
     * Details show the name, the modified time as dd MMM yyyy, hh:mm a in US symbols, the
     * upper-cased short size and the absolute path. Open starts a VIEW chooser and Share starts a
     * SEND chooser for the same file.
     */
    @Test
    public void detailsShowTheFileAndOpenItAndShareSendsIt() throws Exception {
        File a = pdf("a.pdf", 2048, 10);
        openFiles(1);
        Dialog details = menu(0, R.id.details);
        assertEquals("a.pdf", text(details.getWindow().getDecorView(), R.id.tv_name));
        assertEquals(new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).format(new Date(a.lastModified())),
                text(details.getWindow().getDecorView(), R.id.tv_modified));
        assertEquals(Formatter.formatShortFileSize(home, 2048).toUpperCase(),
                text(details.getWindow().getDecorView(), R.id.tv_size));
        assertEquals(a.getAbsolutePath(), text(details.getWindow().getDecorView(), R.id.tv_path));
        details.findViewById(R.id.tv_open).performClick();
        assertChooser(Intent.ACTION_VIEW, a);
        menu(0, R.id.share);
        assertChooser(Intent.ACTION_SEND, a);
    }
}
