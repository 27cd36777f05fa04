/*
 * Turns a face landmark point list into a ratio clamped to at most 1, reached through a shared
 * singleton.
 */
package unnamed;

import android.graphics.PointF;

import com.tencent.ttpic.util.AlgoUtils;

import java.util.List;

public class FaceOpenRatioCalculator {

    public static FaceOpenRatioCalculator INSTANCE =
            new FaceOpenRatioCalculator();

    public static FaceOpenRatioCalculator getInstance() {
        return INSTANCE;
    }

    public float calcOpenRatio(List<PointF> faceFeature) {
        float ratio;
        // At least 90 points are needed; a null or shorter list gives 0.
        if (faceFeature == null || faceFeature.size() < 90) {
            return 0f;
        }
        float distBetweenEyebrows =
                AlgoUtils.getDistance(faceFeature.get(37), faceFeature.get(38));
        // Distance from point 37 to 41 is divided by a third of the 37 to 38 distance, e.g. 6 /
        // (12 / 3) = 1.5, then 1.5 / 5 = 0.3. A zero 37 to 38 distance gives 5, which normalizes
        // to 1.
        ratio = (distBetweenEyebrows > 0 ?
                (AlgoUtils.getDistance(faceFeature.get(37), faceFeature.get(41)) / (distBetweenEyebrows / 3.0F))
                : 5.0F);

        float normalizedRatio = Math.min(ratio / 5.0F, 1.0F);
        return normalizedRatio;
    }

}
