// Stand-in for Aspose.Cells' Workbook (com.aspose.cells), not served by any registry: reads xls and
// xlsx with Apache POI and writes each sheet's cells as a PDF table with iText.
package com.aspose.cells

import com.itextpdf.text.Document
import com.itextpdf.text.Paragraph
import com.itextpdf.text.pdf.PdfPTable
import com.itextpdf.text.pdf.PdfWriter
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import org.apache.poi.ss.usermodel.DataFormatter
import org.apache.poi.ss.usermodel.WorkbookFactory

class Workbook private constructor(private val workbook: org.apache.poi.ss.usermodel.Workbook) {

    // An unreadable workbook throws here.
    constructor(stream: InputStream?) : this(WorkbookFactory.create(stream))

    constructor(path: String?) : this(WorkbookFactory.create(File(path), null, true))

    // Only SaveFormat.PDF is written.
    fun save(stream: OutputStream?, format: Int) {
        val document = Document()
        PdfWriter.getInstance(document, stream)
        document.open()
        val formatter = DataFormatter()
        val evaluator = workbook.creationHelper.createFormulaEvaluator()
        for (sheet in workbook) {
            document.add(Paragraph(sheet.sheetName))
            val columns = sheet.maxOfOrNull { it.lastCellNum.toInt() } ?: 0
            if (columns <= 0) continue
            val table = PdfPTable(columns)
            for (row in sheet) {
                for (i in 0 until columns) {
                    table.addCell(formatter.formatCellValue(row.getCell(i), evaluator))
                }
            }
            document.add(table)
        }
        document.close()
    }

    fun save(path: String, format: Int) {
        save(FileOutputStream(path), format)
    }
}
