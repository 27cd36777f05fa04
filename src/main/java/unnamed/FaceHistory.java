/*
 * Keeps rolling histories of face-detection frames for each face and answers whether a face action
 * or expression shows up in them. Each call to addFaceFrame pushes the i-th FaceInfo of the frame
 * onto the front of list i, so every list runs from newest to oldest. The short history holds at
 * most 31 frames per face and the long one at most 41. All detection checks read only the short
 * history, which is wiped whenever the face count changes or a null frame arrives; the long
 * history is never cleared here. isActionDetected maps an action code to one of those checks, so
 * frames must be added before it is asked.
 */
package unnamed;

import android.graphics.PointF;

import com.tencent.ttpic.openapi.facedetect.FaceInfo;
import com.tencent.ttpic.openapi.util.VideoMaterialUtil;
import com.tencent.ttpic.util.AlgoUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class FaceHistory {
    /**
     * Short history: list i holds the frames of the i-th face, newest first, capped at 31. A face
     * is identified only by its position in each frame's list.
     */
    public List<LinkedList<FaceInfo>> faceHistory = new ArrayList();
    /**
     * Long history, read by callers through getLongFaceHistory. Its lists grow to at most 41
     * frames and survive face-count changes, so a list for a face index no longer present keeps
     * its old frames.
     */
    public List<LinkedList<FaceInfo>> longFaceHistory = new ArrayList();

    /**
     * True only for the seven listed expression types; every other value, including unknown ones,
     * gives false.
     */
    public static boolean isActionExpression(int type) {
        return type == VideoMaterialUtil.EXPRESSION_TYPE.JUMP_EYE_BROW.value || type == VideoMaterialUtil.EXPRESSION_TYPE.WINK.value || type == VideoMaterialUtil.EXPRESSION_TYPE.SHOOK_HEAD.value || type == VideoMaterialUtil.EXPRESSION_TYPE.RIGHT_EYE_WINK.value || type == VideoMaterialUtil.EXPRESSION_TYPE.LEFT_EYE_WINK.value || type == VideoMaterialUtil.EXPRESSION_TYPE.NOD.value || type == VideoMaterialUtil.EXPRESSION_TYPE.SHAKE_HEAD.value;
    }

    /**
     * Squared Euclidean distance, with no square root taken. A ratio of two such values is the
     * square of the distance ratio, which the 0.5 threshold in isPairDistanceChanged relies on.
     */
    public final double distanceSquared(PointF p1, PointF p2) {
        return Math.pow((double) (p1.x - p2.x), 2.0d) + Math.pow((double) (p1.y - p2.y), 2.0d);
    }

    public List<LinkedList<FaceInfo>> getLongFaceHistory() {
        return this.longFaceHistory;
    }

    /**
     * A null list counts as no faces: the short history is emptied, the long history is left
     * unchanged, and hasFaces then reports false.
     */
    public void addFaceFrame(List<FaceInfo> faceInfos) {
        if (faceInfos == null) {
            this.faceHistory.clear();
            return;
        }
        // A different face count leaves the old per-index histories without meaning, so they are
        // dropped and rebuilt from this frame. After this step, list i either exists or is exactly
        // the next one to create.
        if (faceInfos.size() != this.faceHistory.size()) {
            this.faceHistory.clear();
        }
        for (int i = 0; i < faceInfos.size(); i++) {
            if (i == this.faceHistory.size()) {
                this.faceHistory.add(new LinkedList());
            }
            LinkedList<FaceInfo> faceInfoList = this.faceHistory.get(i);
            // Trim before inserting: at 31 entries the oldest is removed and then the new one
            // added, so a list never exceeds 31 frames.
            if (faceInfoList.size() > 30) {
                faceInfoList.removeLast();
            }
            faceInfoList.addFirst(faceInfos.get(i));
        }
        // The long history is fed after the short one, with the same list, which is known to be
        // non-null here.
        addLongFaceFrame(faceInfos);
    }

    /**
     * Codes 1 to 10 ask whether an action is present; codes 103 to 110 ask that a face is present
     * but the matching action is not. Code 1 is true even with no faces. Codes 5 and 8 both check
     * the eye pair, and code 106 checks face turning while code 6 checks shaking. Any other code,
     * including 101, 102 and 105, gives false.
     */
    public boolean isActionDetected(int actionType) {
        switch (actionType) {
            case 1:
                return true;
            case 2:
                return hasFaces();
            case 3:
                return isAnyJumpEyeBrow();
            case 4:
                return isAnyMouthOpen();
            case 5:
            case 8:
                return isAnyEyePairChanged();
            case 6:
                return isAnyShaking();
            case 7:
                return isAnyMouthWide();
            case 9:
                return isAnyMouthPairChanged();
            case 10:
                return isAnyNodding();
            default:
                switch (actionType) {
                    case 103:
                        if (!hasFaces() || isAnyJumpEyeBrow()) {
                            return false;
                        }
                        return true;
                    case 104:
                        if (!hasFaces() || isAnyMouthOpen()) {
                            return false;
                        }
                        return true;
                    default:
                        switch (actionType) {
                            case 106:
                                if (!hasFaces() || isAnyFaceTurning()) {
                                    return false;
                                }
                                return true;
                            case 107:
                                if (!hasFaces() || isAnyMouthWide()) {
                                    return false;
                                }
                                return true;
                            case 108:
                                if (!hasFaces() || isAnyEyePairChanged()) {
                                    return false;
                                }
                                return true;
                            case 109:
                                if (!hasFaces() || isAnyMouthPairChanged()) {
                                    return false;
                                }
                                return true;
                            case 110:
                                if (!hasFaces() || isAnyNodding()) {
                                    return false;
                                }
                                return true;
                            default:
                                return false;
                        }
                }
        }
    }

    /**
     * Compares the newest frame's squared gap between landmarks index1 and index2 with the same
     * gap in every stored frame, the newest included. It returns true at the first frame where
     * newest divided by earlier is below 0.5, meaning the current gap is under about 70.7% of an
     * earlier one. An earlier gap of 10 (100 squared) and a current gap of 6 (36) give 0.36, which
     * passes. A zero earlier gap gives Infinity or NaN, which never passes. An out-of-range face
     * index or an empty history gives false.
     */
    public final boolean isPairDistanceChanged(int faceIndex, int index1, int index2) {
        double ratio;
        if (faceIndex >= 0 && faceIndex < this.faceHistory.size() && !this.faceHistory.get(faceIndex).isEmpty()) {
            FaceInfo faceInfo = this.faceHistory.get(faceIndex).getFirst();
            double pairDisHead = distanceSquared(faceInfo.points.get(index1), faceInfo.points.get(index2));
            Iterator<FaceInfo> it = this.faceHistory.get(faceIndex).iterator();
            do {
                if (!it.hasNext()) {
                    return false;
                }
                FaceInfo frameFaceInfo = it.next();
                ratio = pairDisHead / distanceSquared(frameFaceInfo.points.get(index1), frameFaceInfo.points.get(index2));
            } while (!(ratio < 0.5d));
            return true;
        }
        return false;
    }

    /**
     * Cuts every short-history list down to its newest frame and leaves the long history
     * untouched. Afterwards mouth open, nodding, shaking, turning and pair change all read false
     * until more frames arrive, because one frame compared with itself never crosses their
     * thresholds.
     */
    public void trimHistory() {
        for (LinkedList<FaceInfo> list : this.faceHistory) {
            while (list.size() > 1) {
                list.removeLast();
            }
        }
    }

    /**
     * Adds each face to the long history by position, using the same trim-then-insert rule, so
     * lists stop at 41 frames. faceInfos must be non-null. Lists for face indices beyond this
     * frame's count are not touched.
     */
    public void addLongFaceFrame(List<FaceInfo> faceInfos) {
        for (int i = 0; i < faceInfos.size(); i++) {
            if (i == this.longFaceHistory.size()) {
                this.longFaceHistory.add(new LinkedList());
            }
            LinkedList<FaceInfo> faceInfoList = this.longFaceHistory.get(i);
            if (faceInfoList.size() > 40) {
                faceInfoList.removeLast();
            }
            faceInfoList.addFirst(faceInfos.get(i));
        }
    }

    /**
     * Stops at the first face that passes; with no faces it returns false.
     */
    public final boolean isAnyJumpEyeBrow() {
        for (int i = 0; i < this.faceHistory.size(); i++) {
            if (isJumpEyeBrow(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks only at the newest frame: true when the distance from landmark 73 to 81 exceeds one
     * fifth of the distance from 65 to 66. For example, with 65 to 66 at 100 units, 73 to 81 must
     * be more than 20.
     */
    public final boolean isJumpEyeBrow(int faceIndex) {
        if (faceIndex >= 0 && faceIndex < this.faceHistory.size() && !this.faceHistory.get(faceIndex).isEmpty()) {
            FaceInfo faceCurrent = this.faceHistory.get(faceIndex).getFirst();
            if (AlgoUtils.getDistance(faceCurrent.points.get(65), faceCurrent.points.get(66)) * 0.2d < AlgoUtils.getDistance(faceCurrent.points.get(73), faceCurrent.points.get(81))) {
                return true;
            }
        }
        return false;
    }

    public final boolean isAnyMouthOpen() {
        for (int i = 0; i < this.faceHistory.size(); i++) {
            if (isMouthOpen(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes the ratio of the 26-to-64 distance over the 24-to-64 distance in the newest frame. It
     * then walks the older frames and returns true when any of them has a ratio at least 4%
     * higher. For example, a newest ratio of 0.50 is matched by an older frame at 0.52 or more. A
     * history of one frame gives false.
     */
    public final boolean isMouthOpen(int faceIndex) {
        if (faceIndex >= 0 && faceIndex < this.faceHistory.size() && !this.faceHistory.get(faceIndex).isEmpty()) {
            FaceInfo firstFaceFrame = this.faceHistory.get(faceIndex).getFirst();
            double firstRatio = AlgoUtils.getDistance(firstFaceFrame.points.get(26), firstFaceFrame.points.get(64)) / AlgoUtils.getDistance(firstFaceFrame.points.get(24), firstFaceFrame.points.get(64));
            ListIterator<FaceInfo> iterator = this.faceHistory.get(faceIndex).listIterator();
            // Skips the newest frame, which is the reference itself.
            iterator.next();
            while (iterator.hasNext()) {
                FaceInfo faceFrame = iterator.next();
                // Frames without a full set of landmarks are skipped
                if (faceFrame != null && faceFrame.points != null && faceFrame.points.size() >= 90) {
                    double ratio = (double) AlgoUtils.getDistance(faceFrame.points.get(26), faceFrame.points.get(64)) / AlgoUtils.getDistance(faceFrame.points.get(24), faceFrame.points.get(64));
                    if (1.04d * firstRatio <= ratio) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    public final boolean isAnyEyePairChanged() {
        for (int i = 0; i < this.faceHistory.size(); i++) {
            if (isPairDistanceChanged(i, 37, 41)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Converts angles[0] from radians to degrees for each frame, newest first, and keeps the
     * smallest value seen so far. It returns true once the newest angle is more than 5 degrees
     * above that minimum: a newest angle of 12 and an earlier one of 6 give 6, which passes. Older
     * frames with higher angles never count.
     */
    public final boolean isNodding(int faceIndex) {
        if (faceIndex >= 0 && faceIndex < this.faceHistory.size() && !this.faceHistory.get(faceIndex).isEmpty()) {
            float angle2 = 100.0f;
            float angleFirst = (float) ((this.faceHistory.get(faceIndex).getFirst().angles[0] * 180.0f) / 3.141592653589793d);
            Iterator<FaceInfo> it = this.faceHistory.get(faceIndex).iterator();
            do {
                if (!it.hasNext()) {
                    return false;
                }
                angle2 = Math.min(angle2, (float) ((it.next().angles[0] * 180.0f) / 3.141592653589793d));
            } while (!(angleFirst - angle2 > 5.0f));
            return true;
        }
        return false;
    }

    public final boolean isAnyMouthPairChanged() {
        for (int i = 0; i < this.faceHistory.size(); i++) {
            if (isPairDistanceChanged(i, 47, 51)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tracks the lowest and highest angles[1] in degrees over the whole history, with the minimum
     * starting at 100 and the maximum at -100. It returns true once the two are more than 7
     * degrees apart: readings of -3 and 5 give 8, which passes. Unlike isNodding, neither the
     * direction nor the order of frames matters.
     */
    public final boolean isShaking(int faceIndex) {
        if (faceIndex >= 0 && faceIndex < this.faceHistory.size() && !this.faceHistory.get(faceIndex).isEmpty()) {
            float angle2 = 100.0f;
            float angle3 = -100.0f;
            Iterator<FaceInfo> it = this.faceHistory.get(faceIndex).iterator();
            do {
                if (!it.hasNext()) {
                    return false;
                }
                float angle = (float) ((it.next().angles[1] * 180.0f) / 3.141592653589793d);
                angle2 = Math.min(angle2, angle);
                angle3 = Math.max(angle3, angle);
            } while (!(angle3 - angle2 > 7.0f));
            return true;
        }
        return false;
    }

    public final boolean isAnyNodding() {
        for (int i = 0; i < this.faceHistory.size(); i++) {
            if (isNodding(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Needs at least two frames. The newest frame must be skewed one way, with 0.7 times the
     * 2-to-64 distance greater than the 64-to-16 distance. Some older frame must then be skewed
     * the other way, with the two distances swapped. For example, newest distances of 100 and 60
     * give 70 > 60, and an older frame with 60 and 100 completes the turn. A newest frame skewed
     * toward the 16 side, or a balanced one, gives false without looking further.
     */
    public final boolean isFaceTurning(int faceIndex) {
        boolean z = false;
        if (faceIndex >= 0 && faceIndex < this.faceHistory.size() && !this.faceHistory.get(faceIndex).isEmpty()) {
            FaceInfo faceFirst = this.faceHistory.get(faceIndex).getFirst();
            if (this.faceHistory.get(faceIndex).size() <= 1) {
                return false;
            }
            if (AlgoUtils.getDistance(faceFirst.points.get(2), faceFirst.points.get(64)) * 0.7f > AlgoUtils.getDistance(faceFirst.points.get(64), faceFirst.points.get(16))) {
                ListIterator<FaceInfo> iterator = this.faceHistory.get(faceIndex).listIterator();
                iterator.next();
                while (iterator.hasNext()) {
                    FaceInfo faceFrame = iterator.next();
                    if (AlgoUtils.getDistance(faceFrame.points.get(64), faceFrame.points.get(16)) * 0.7f > AlgoUtils.getDistance(faceFrame.points.get(2), faceFrame.points.get(64))) {
                        z = true;
                        break;
                    }
                }
                return z;
            }
            return z;
        }
        return false;
    }

    public final boolean isAnyShaking() {
        for (int i = 0; i < this.faceHistory.size(); i++) {
            if (isShaking(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Newest frame only: true when the 77-to-69 distance is at least 0.55 of the 65-to-66
     * distance, for example 55 against 100.
     */
    public final boolean isMouthWide(int faceIndex) {
        if (faceIndex >= 0 && faceIndex < this.faceHistory.size() && !this.faceHistory.get(faceIndex).isEmpty()) {
            FaceInfo faceInfo = this.faceHistory.get(faceIndex).getFirst();
            return AlgoUtils.getDistance(faceInfo.points.get(77), faceInfo.points.get(69)) / AlgoUtils.getDistance(faceInfo.points.get(65), faceInfo.points.get(66)) >= 0.55f;
        }
        return false;
    }

    public final boolean isAnyFaceTurning() {
        for (int i = 0; i < this.faceHistory.size(); i++) {
            if (isFaceTurning(i)) {
                return true;
            }
        }
        return false;
    }

    public final boolean isAnyMouthWide() {
        for (int i = 0; i < this.faceHistory.size(); i++) {
            if (isMouthWide(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the short history, so it turns false after a null or empty frame list.
     */
    public final boolean hasFaces() {
        return !this.faceHistory.isEmpty();
    }
}
