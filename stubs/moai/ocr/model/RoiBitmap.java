// Stand-in for the maker's OCR scanner library (moai.ocr): one scanned page, the id under which its
// frame is cached and the four corners of the found region; its upright crop is cached under
// getBmpUprightId(); a filtered copy under filterId(filter), the original (no filter) being the
// upright crop itself.
package moai.ocr.model;

import android.graphics.Point;

import moai.ocr.activity.imageedit.BitmapEditActivity;

public class RoiBitmap {
    private final String bmpId;
    private final Point[] points;
    private final BitmapEditActivity.BitmapFilter filter = BitmapEditActivity.BitmapFilter.ORIGIN;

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

    public BitmapEditActivity.BitmapFilter getFilter() {
        return filter;
    }

    public String filterId(BitmapEditActivity.BitmapFilter filter) {
        return filter == BitmapEditActivity.BitmapFilter.ORIGIN ? getBmpUprightId() : bmpId + "_" + filter.name();
    }

    public String currentFilterId() {
        return filterId(filter);
    }
}
