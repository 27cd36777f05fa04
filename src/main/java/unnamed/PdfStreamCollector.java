/*
 * Collects byte arrays from PDF string-to-number entries, keyed by the number's int value, and
 * returns them by that key.
 */
package unnamed;

import com.itextpdf.text.pdf.PdfNumber;
import com.itextpdf.text.pdf.PdfObject;
import com.itextpdf.text.pdf.PdfString;

import java.util.HashMap;

public class PdfStreamCollector extends PdfStringHandler {

    public HashMap<Integer, byte[]> dataMap = new HashMap<>();
    public final byte[] emptyBytes = new byte[0];
    @Override
    public void putEntry(PdfString pdfString, PdfObject pdfObject) {
        // Entries whose value is not a PdfNumber are ignored; a repeated key replaces the earlier
        // bytes.
        if (!(pdfObject instanceof PdfNumber)) {
            return;
        }
        Integer key = ((PdfNumber) pdfObject).intValue();

        byte[] bytes = PdfStringHandler.toBytes(pdfString);

        dataMap.put(key, bytes);
    }

    /**
     * A key that is absent yields the shared empty array instead of null.
     */
    public byte[] getBytes(int offset) {
        byte[] data = dataMap.get(offset);
        if (data == null){
            return emptyBytes;
        }else {
            return data;
        }

    }

}
