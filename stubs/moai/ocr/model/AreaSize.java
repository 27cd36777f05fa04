// Stand-in for the maker's OCR scanner library (moai.ocr): a width and height in pixels.
package moai.ocr.model;

public class AreaSize {
    public final int width;
    public final int height;

    public AreaSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
