/*
 * Robolectric tests that drive HomeActivity's Excel and text conversion from end to end. A button
 * click starts a picker, the test answers it with a file served by DocumentProvider, clicks
 * convert in the dialog that names the file, and reads the saved PDF back with iText. The PDF must
 * be the only file in AppMethods' default storage folder, and the Files screen must then be shown.
 * The failure cases check the open-error toast, the extension snackbar and that the converting
 * dialog is closed; one test rotates the activity mid-conversion.
 */
package com.bramerel.image.pdfmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.bramerel.image.pdfmaker.activities.HomeActivity;
import com.bramerel.image.pdfmaker.fragments.FilesFragment;
import com.bramerel.image.pdfmaker.fragments.HomeFragment;
import com.bramerel.image.pdfmaker.utils.AppMethods;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import host.DocumentProvider;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Excel and text files to PDF through Home's pickers and the convert dialog. */
@RunWith(RobolectricTestRunner.class)
public class ConvertTest {
    private HomeActivity home;

    @Before
    public void setUp() {
        TestHost.reset();
        // Registers DocumentProvider under its authority so the content URIs returned as picker
        // results can be read.
        Robolectric.setupContentProvider(DocumentProvider.class, DocumentProvider.AUTHORITY);
        home = TestHost.home();
    }

    /**
     * Clicks a picker button and writes the bytes to a cache file of the given name. It returns
     * the started intent as a successful result carrying that file's provider URI, then lets
     * TestHost.run(100) pass. The started intent must be a chooser; nested choosers are unwrapped
     * through EXTRA_INTENT down to the GET_CONTENT intent, which is returned so its MIME types can
     * be checked.
     */
    private Intent pick(int button, String name, byte[] bytes) throws IOException {
        home.findViewById(button).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        File file = new File(home.getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        shadowOf(home).receiveResult(started, Activity.RESULT_OK,
                new Intent().setData(DocumentProvider.Companion.uriFor(file)));
        TestHost.run(100);
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        Intent picker = started;
        while (Intent.ACTION_CHOOSER.equals(picker.getAction())) {
            picker = picker.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        return picker;
    }

    /**
     * The latest dialog must be the convert dialog showing the picked file's name.
     */
    private Dialog convertDialog(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(name, ((TextView) dialog.findViewById(R.id.tv_file_selected)).getText().toString());
        return dialog;
    }

    /**
     * After convert, waits for the Files screen, then expects exactly one PDF whose name starts
     * with the source name up to its first dot. For example, notes.txt must give a name matching
     * notes.*\.pdf. Returns the text of page 1.
     */
    private String convert(String name) throws IOException {
        convertDialog(name).findViewById(R.id.btn_convert).performClick();
        TestHost.waitUntil("the Files screen", 15, () -> TestHost.shown(home) instanceof FilesFragment);
        File[] pdfs = AppMethods.INSTANCE.getDefaultStorageFile().listFiles();
        assertEquals(1, pdfs.length);
        assertTrue(pdfs[0].getName(), pdfs[0].getName().matches(name.split("\\.")[0] + ".*\\.pdf"));
        PdfReader reader = new PdfReader(pdfs[0].getPath());
        String text = PdfTextExtractor.getTextFromPage(reader, 1);
        reader.close();
        return text;
    }

    /**
     * Compares as sets, so the order of EXTRA_MIME_TYPES does not matter.
     */
    private static void assertMimeTypes(Intent picker, String... types) {
        assertEquals(new HashSet<>(Arrays.asList(types)),
                new HashSet<>(Arrays.asList(picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES))));
    }

    /**
     * Walks the view tree depth first and reports whether any TextView shows exactly the given
     * text; it is used to find the snackbar message under the decor view.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Builds an in-memory .xlsx with one sheet whose first row holds a in A1 and b in B1.
     */
    private static byte[] xlsx(String a, String b) throws IOException {
        try (XSSFWorkbook book = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            book.createSheet("Sheet1").createRow(0).createCell(0).setCellValue(a);
            book.getSheet("Sheet1").getRow(0).createCell(1).setCellValue(b);
            book.write(out);
            return out.toByteArray();
        }
    }

    @Test
    public void excelToPdfWritesTheCellsAndOpensFiles() throws IOException {
        Intent picker = pick(R.id.btn_excel_to_pdf, "sheet.xlsx", xlsx("Apples", "Pears"));
        // The Excel picker must offer both the .xls and the .xlsx MIME types.
        assertMimeTypes(picker, "application/vnd.ms-excel",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        String text = convert("sheet.xlsx");
        assertTrue(text, text.contains("Apples") && text.contains("Pears"));
    }

    @Test
    public void textToPdfWritesEachLineOfATxt() throws IOException {
        Intent picker = pick(R.id.btn_text_to_pdf, "notes.txt",
                "first line\nsecond line\n".getBytes(StandardCharsets.UTF_8));
        assertMimeTypes(picker, "application/msword", "text/plain",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        String text = convert("notes.txt");
        // (?s) lets .* cross line breaks. The pattern needs the two lines in order with only
        // whitespace and a line break between them, so each source line stays its own line in the
        // PDF.
        assertTrue(text, text.matches("(?s).*first line\\s*\\n\\s*second line.*"));
    }

    @Test
    public void textToPdfWritesTheTextOfADocx() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (XWPFDocument doc = new XWPFDocument()) {
            doc.createParagraph().createRun().setText("Quarterly report");
            doc.write(out);
        }
        pick(R.id.btn_text_to_pdf, "report.docx", out.toByteArray());
        assertTrue(convert("report.docx").contains("Quarterly report"));
    }

    @Test
    public void excelPickerRefusesOtherExtensions() throws IOException {
        // A .csv picked through the Excel button must bring up the extension_not_supported
        // snackbar.
        pick(R.id.btn_excel_to_pdf, "notes.csv", "a,b\n".getBytes(StandardCharsets.UTF_8));
        String message = home.getString(R.string.extension_not_supported);
        TestHost.waitUntil("the snackbar", 5, () -> shows(home.getWindow().getDecorView(), message));
    }

    /**
     * Waits until the total toast count reaches the given number, because toasts add up within a
     * test. It then checks that the latest toast is the open error and that the shown
     * HomeFragment's converting dialog is closed.
     */
    private void assertOpenError(int toasts) {
        TestHost.waitUntil("the open error", 5, () -> ShadowToast.shownToastCount() == toasts);
        assertEquals(home.getString(R.string.error_open_file), ShadowToast.getTextOfLatestToast());
        assertFalse(((HomeFragment) TestHost.shown(home)).getMaterialConvertingDialog().isShowing());
    }

    /**
     * First, a .doc that holds plain text fails to open. Then the storage folder is replaced by a
     * plain file of the same name, so writing the PDF fails; this must show the same error as the
     * second toast.
     */
    @Test
    public void aCorruptDocOrAFailedSaveShowsTheOpenError() throws IOException {
        pick(R.id.btn_text_to_pdf, "bad.doc", "not a document".getBytes(StandardCharsets.UTF_8));
        convertDialog("bad.doc").findViewById(R.id.btn_convert).performClick();
        assertOpenError(1);
        File folder = AppMethods.INSTANCE.getDefaultStorageFile();
        for (File f : folder.listFiles()) f.delete();
        assertTrue(folder.delete() && folder.createNewFile());
        pick(R.id.btn_excel_to_pdf, "sheet.xlsx", xlsx("Apples", "Pears"));
        convertDialog("sheet.xlsx").findViewById(R.id.btn_convert).performClick();
        assertOpenError(2);
    }

    /**
     * Builds its own controller rather than TestHost.home() so the activity can be recreated. It
     * polls up to 500 times at 10 ms for a file to appear in the storage folder, then recreates
     * the activity. Home must be shown and the PDF must hold the line, so the conversion outlives
     * the old activity.
     */
    @Test
    public void rotatingDuringATextConversionKeepsTheAppAndFinishesThePdf() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        TestHost.run(100);
        pick(R.id.btn_text_to_pdf, "notes.txt", "kept line\n".getBytes(StandardCharsets.UTF_8));
        convertDialog("notes.txt").findViewById(R.id.btn_convert).performClick();
        File folder = AppMethods.INSTANCE.getDefaultStorageFile();
        for (int i = 0; i < 500 && folder.listFiles().length == 0; i++) Thread.sleep(10);
        controller.recreate();
        home = controller.get();
        TestHost.run(6000);
        assertTrue(TestHost.shown(home) instanceof HomeFragment);
        PdfReader reader = new PdfReader(folder.listFiles()[0].getPath());
        assertTrue(PdfTextExtractor.getTextFromPage(reader, 1).contains("kept line"));
    }

    /**
     * Here the toast is checked right after the click with no wait, and the storage folder must
     * stay empty, so no PDF is written for an unreadable workbook.
     */
    @Test
    public void unreadableWorkbookShowsTheOpenError() throws IOException {
        pick(R.id.btn_excel_to_pdf, "bad.xlsx", "not a workbook".getBytes(StandardCharsets.UTF_8));
        convertDialog("bad.xlsx").findViewById(R.id.btn_convert).performClick();
        assertEquals(home.getString(R.string.error_open_file), ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppMethods.INSTANCE.getDefaultStorageFile().listFiles().length);
    }
}
