// Stand-in for the maker's OCR scanner library (moai.ocr): one scanned page, the id under which its
// frame is cached and the four corners of the found region; its upright crop is cached under
// getBmpUprightId().
package moai.ocr.model;

import android.graphics.Point;

public class RoiBitmap {
    private final String bmpId;
    private final Point[] points;

    public RoiBitmap(String bmpId, Point[] points) {
        this.bmpId = bmpId;
        this.points = points;
    }

    public String getBmpId() {
        return bmpId;
    }

    public String getBmpUprightId() {
        return bmpId + "_upright";
    }

    public Point[] getPoints() {
        return points;
    }
}
