// Stand-in for the camera library's (androidx.camera, not served here) focus and metering action,
// with the member names that the tree calls.
package androidx.camera.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class FocusMeteringAction {
    public static final int FLAG_AF = 1;
    public static final int FLAG_AE = 1 << 1;
    public static final int FLAG_AWB = 1 << 2;

    private final List<MeteringPoint> afPoints;
    private final long autoCancelDurationMillis;

    FocusMeteringAction(List<MeteringPoint> afPoints, long autoCancelDurationMillis) {
        this.afPoints = afPoints;
        this.autoCancelDurationMillis = autoCancelDurationMillis;
    }

    public List<MeteringPoint> getMeteringPointsAf() {
        return Collections.unmodifiableList(afPoints);
    }

    /** After this long the camera goes back to continuous focus; 0 never. */
    public long getAutoCancelDurationInMillis() {
        return autoCancelDurationMillis;
    }

    /** Builder of an action. */
    public static final class a {
        private final List<MeteringPoint> afPoints = new ArrayList<>();
        private long autoCancelDurationMillis = 5000;

        public a(MeteringPoint point, int meteringMode) {
            if ((meteringMode & FLAG_AF) != 0) {
                afPoints.add(point);
            }
        }

        /** setAutoCancelDuration */
        public a c(long duration, TimeUnit timeUnit) {
            autoCancelDurationMillis = timeUnit.toMillis(duration);
            return this;
        }

        /** build */
        public FocusMeteringAction b() {
            return new FocusMeteringAction(new ArrayList<>(afPoints), autoCancelDurationMillis);
        }
    }
}
