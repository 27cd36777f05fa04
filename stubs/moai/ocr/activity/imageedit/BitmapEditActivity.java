// Stand-in for the maker's OCR scanner library (moai.ocr): the filters of its page editor, of which
// the app names only the original (no filter).
package moai.ocr.activity.imageedit;

public class BitmapEditActivity {

    public enum BitmapFilter {
        ORIGIN
    }
}
