/*
 * Converts pen strokes, given as parallel arrays of points, pressures and times, into stroke data
 * and export wrappers, and can apply a matrix to already exported data. toExportDataMap calls
 * toExportData for each page, and toExportData builds each stroke's data through toStrokes and
 * copies its color and width. applyTransform works on an export array and changes each entry's
 * stroke data and renderer in place.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import com.ebensz.epen.Strokes;
import com.ebensz.epen.StrokesFactory;
import com.ebensz.widget.ExportData;
import com.ebensz.widget.ExportStrokes;
import com.solbetix.ofdview.models.EbenStroke;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StrokeConverter {

    /**
     * Points are interleaved as x, y pairs, with one pressure and one time per pair, so pair index
     * i / 2 picks them. With 6 floats there are 3 points: i = 2 uses pressures[1] and i = 4 uses
     * pressures[2]. At least one point is required.
     */
    public static Strokes toStrokes(float[] points, float[] pressures, long[] times) {
        StrokesFactory factory = new StrokesFactory();
        factory.rewind();
        factory.moveTo(points[0], points[1], pressures[0], times[0]);
        for (int i = 2; i < points.length; i += 2) {
            factory.lineTo(points[i], points[i + 1], pressures[i / 2], times[i / 2]);
        }
        return factory.getRenderer().getData();
    }

    public static Map<Integer, ExportData[]> toExportDataMap(Map<Integer, List<EbenStroke>> strokeMap) {
        if (strokeMap == null) {
            return null;
        }

        Map<Integer, ExportData[]> exportMap = new HashMap<>();
        // Pages whose stroke list is null are left out of the result map and are not mapped to
        // null.
        for (Integer page : strokeMap.keySet()) {
            ExportData[] eds = toExportData(strokeMap.get(page));
            if (eds != null) {
                exportMap.put(page, eds);
            }
        }
        return exportMap;
    }

    public static void applyTransform(ExportData[] datas, Matrix transform) {
        for (int i = 0, count = datas.length; i < count; i++) {
            // When an entry has its own transform, the given matrix is post-concatenated onto it,
            // so the entry's transform is applied first. Without one, the given matrix is used
            // alone. Entries with neither matrix are skipped.
            Matrix matrix = datas[i].getTransform();
            if (matrix != null && transform != null) {
                matrix.postConcat(transform);
            } else if (transform != null) {
                matrix = transform;
            }
            if (matrix == null) {
                continue;
            }
            ((Strokes) datas[i].getData()).transform(matrix);
            ((Path) datas[i].getRenderer()).transform(matrix);
        }
    }

    public static ExportData[] toExportData(List<EbenStroke> strokes) {
        if (strokes == null) {
            return null;
        }
        // The output array has the same length and order as the input list.
        ExportData[] datas = new ExportData[strokes.size()];
        for (int i = 0; i < strokes.size(); i++) {
            EbenStroke stroke = strokes.get(i);
            Strokes eStroke = toStrokes(stroke.getPoints(), stroke.getPressures(), stroke.getTimes());
            ExportStrokes data = new ExportStrokes(eStroke);
            data.setColor(stroke.getColor());
            data.setWidth(stroke.getWidth());
            datas[i] = data;
        }
        return datas;
    }
}
