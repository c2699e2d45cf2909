/*
 * Robolectric tests of AppMethods: its file-name string helpers, how it finds a file's folder, how
 * it deep-copies the folders' files, and how rename and delete treat a path outside the default
 * storage folder. Each test runs after TestHost.reset() and calls the one shared AppMethods
 * instance.
 */
package com.bramerel.image.pdfmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.bramerel.image.pdfmaker.models.FilePojo;
import com.bramerel.image.pdfmaker.models.FolderPojo;
import com.bramerel.image.pdfmaker.utils.AppMethods;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** AppMethods' name, folder and storage rules. */
@RunWith(RobolectricTestRunner.class)
public class AppMethodsTest {
    private final AppMethods m = AppMethods.INSTANCE;

    @Before
    public void setUp() {
        TestHost.reset();
    }

    /**
     * Makes a FilePojo from an id, a bucket id and a path. The path fills two argument slots, and
     * every other argument is a fixed value.
     */
    private static FilePojo file(long id, long bucket, String path) {
        return new FilePojo(id, path, "n" + id, 1, 1, bucket, path, "b", false);
    }

    /**
     * getFileName keeps what follows the last slash, or the whole string when there is no slash.
     * stripExtension cuts only from the last dot, so "a.b.pdf" gives "a.b". Null gives an empty
     * string for both.
     */
    @Test
    public void namesAreTakenFromTheLastSegmentAndTheLastDot() {
        assertEquals("b.pdf", m.getFileName("/a/b.pdf"));
        assertEquals("b.pdf", m.getFileName("b.pdf"));
        assertEquals("", m.getFileName((String) null));
        assertEquals("a.b", m.stripExtension("a.b.pdf"));
        assertEquals("name", m.stripExtension("name"));
        assertEquals("", m.stripExtension(null));
        assertEquals("report", m.getFileNameWithoutExtension("/x/y/report.pdf"));
    }

    @Test
    public void indexOfMatchesBucketIdAndPathAndCloneCopiesEveryFile() {
        // a is in folder 7 at /p and b is in folder 8 at /q. The third file pairs bucket 7 with
        // path /q, so neither a bucket match alone nor a path match alone is enough, and the
        // result is -1.
        FilePojo a = file(1, 7, "/p"), b = file(2, 8, "/q");
        ArrayList<FolderPojo> folders = new ArrayList<>(Arrays.asList(
                new FolderPojo(7, "/p", "P", new ArrayList<>(Arrays.asList(a))),
                new FolderPojo(8, "/q", "Q", new ArrayList<>(Arrays.asList(b)))));
        assertEquals(1, m.indexOf(folders, b));
        assertEquals(-1, m.indexOf(folders, file(3, 7, "/q")));
        // cloneFileList flattens the files in folder order. The copies equal the originals but are
        // new objects, so selecting a copy leaves the original unselected.
        ArrayList<FilePojo> all = m.cloneFileList(folders);
        assertEquals(Arrays.asList(a, b), all);
        assertNotSame(a, all.get(0));
        all.get(0).setSelected(true);
        assertFalse(a.isSelected());
    }

    @Test
    public void renameAndDeleteStayInsideTheStorageFolder() throws Exception {
        // Makes x.pdf beside the storage folder and another x.pdf inside it. Renaming the outside
        // path leaves that file in place while the inside x.pdf becomes y.pdf, so only the name of
        // the given path is looked up in the storage folder.
        File dir = AppMethods.INSTANCE.getDefaultStorageFile();
        File elsewhere = new File(dir.getParentFile(), "x.pdf");
        File inside = new File(dir, "x.pdf");
        assertTrue(elsewhere.createNewFile() && inside.createNewFile());
        m.renameFile(elsewhere.getPath(), "y");
        assertTrue(elsewhere.exists() && !inside.exists() && new File(dir, "y.pdf").exists());
        // Delete follows the same rule: the y.pdf outside the folder survives and the y.pdf inside
        // it is removed.
        File y = new File(dir.getParentFile(), "y.pdf");
        assertTrue(y.createNewFile());
        m.deleteFile(y.getPath());
        assertTrue(y.exists() && !new File(dir, "y.pdf").exists());
    }
}
