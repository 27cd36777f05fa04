/*
 * Produces the table blocks to render for a given iText PdfWriter.
 */
package unnamed;

import com.itextpdf.text.pdf.PdfWriter;

public interface PdfTableFactory {
    TableBlock[] createTables(PdfWriter writer);

}
