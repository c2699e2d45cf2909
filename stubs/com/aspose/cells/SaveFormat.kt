// Stand-in for Aspose.Cells' SaveFormat (com.aspose.cells), not served by any registry: the one
// format the app saves in.
package com.aspose.cells

object SaveFormat {
    const val PDF = 13
}
