/*
 * Tracks which comment-id ranges of a reply list are already loaded, as a list of
 * RangeCompat<Long> ranges. addFromComments appends the span of a page of comments, merge sorts
 * and joins overlapping spans, contains asks whether a span is wholly loaded, and trim cuts an
 * interval down by the loaded ranges at its ends. contains and trim walk the list assuming it is
 * sorted by lower bound, as merge leaves it.
 */
package unnamed;

import com.tencent.wework.foundation.model.pb.ColleagueBbsProtocol;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class ReplyRangeSet {
    public LinkedList<RangeCompat<Long>> ranges = new LinkedList<>();

    /**
     * Two ranges count as overlapping when intersect completes; any exception from it is taken as
     * disjoint.
     */
    public static boolean overlaps(RangeCompat<Long> a, RangeCompat<Long> b) {
        try {
           a.intersect(b);
           return true;
        } catch (Exception ignore) {
            return false;
        }
    }

    public static Comparator<RangeCompat<Long>> lowerComparator = new Comparator<RangeCompat<Long>>() {
        @Override public int compare(RangeCompat<Long> a, RangeCompat<Long> b) {
            return Long.compare(a.getLower(), b.getLower());
        }
    };

    public boolean contains(long commentId, long commentId2) {
        RangeCompat<Long> randomRange = new RangeCompat<>(commentId, commentId2);

        for (RangeCompat<Long> r : ranges) {
            if (r.contains(randomRange)) {
                if (DebugSettings.verboseLog) Logger7.v("ReplyListLoader", String.format("%s.contains: [%s, %s]", r.toString(), commentId, commentId2));
                return true;
            }
            // With ranges in lower-bound order, once one starts at or above commentId2 no later
            // range can contain the span.
            if (commentId2 <= r.getLower()) {
                break;
            }
        }
        return false;
    }

    /**
     * For ids 7, 3 and 9 the added range is [3, 9]; entries with no id are skipped, and null is
     * returned when none has one. The range is appended at the end, so merge must run before the
     * ordered walks in contains and trim.
     */
    public RangeCompat<Long> addFromComments(List<ColleagueBbsProtocol.PostCommentInfo> comments) {
        if (comments == null || comments.isEmpty())
            return null;
        Long lowestId = null;
        Long highestId = null;
        for (ColleagueBbsProtocol.PostCommentInfo comment : comments) {
            if (comment == null || comment.id == null)
                continue;

            if (lowestId == null || lowestId > comment.id.commentId)
                lowestId = comment.id.commentId;

            if (highestId == null || highestId < comment.id.commentId)
                highestId = comment.id.commentId;
        }
        if (lowestId != null && highestId != null) {
            RangeCompat<Long> newRange = new RangeCompat<>(lowestId, highestId);
            ranges.add(newRange);
            return newRange;
        }
        return null;
    }

    public void merge() {
        // After sorting, each range is folded into the current one while they overlap; for example
        // [1,5], [4,8], [10,12] becomes [1,8], [10,12].
        Collections.sort(ranges, lowerComparator);

        LinkedList<RangeCompat<Long>> mergedRanges = new LinkedList<>();
        RangeCompat<Long> a = null;
        for (RangeCompat<Long> b : ranges) {
            if (a != null) {
                if (overlaps(a, b)) {
                    a = a.extend(b);
                    continue;
                }
                mergedRanges.add(a);
            }
            a = b;
        }
        if (a != null) {
            mergedRanges.add(a);
        }
        ranges = mergedRanges;
    }

    /**
     * With ranges [1,10] and [20,30], trim(5,25) moves lower to 10 and upper to 20, giving
     * [10,20]; for trim(3,7), which lies inside [1,10], the ends cross to 7 and 3 and the swap
     * returns [3,7]. Any exception returns the untrimmed target.
     */
    public RangeCompat trim(long lower, long upper) {
        RangeCompat<Long> target = new RangeCompat<>(lower, upper);
        try {
            RangeCompat<Long> newLower = null;
            RangeCompat<Long> newUpper = null;
            for (RangeCompat<Long> r : ranges) {
                if (overlaps(target, r)) {
                    if (lower >= r.getLower())
                        newLower = target.intersect(r);
                    break;
                }
                if (upper <= r.getLower())
                    break;
            }
            // walk the ranges from the last one backwards
            ReverseListIterator reversed = new ReverseListIterator<>(ranges);
            reversed.iterator();
            while (reversed.hasNext()) {
                RangeCompat<Long> r = (RangeCompat<Long>) reversed.next();
                if (overlaps(target, r)) {
                    if (upper > r.getUpper()) {
                        break;
                    }
                    newUpper = target.intersect(r);
                    break;
                }
                if (lower < r.getUpper())
                    continue;
                break;
            }
            if (newLower != null)
                lower = (long) newLower.getUpper();
            if (newUpper != null) {
                upper = (long) newUpper.getLower();
            }
            if (lower > upper) {
                long c = upper;
                upper = lower;
                lower = c;
            }
            if (DebugSettings.verboseLog) Logger7.v("ReplyListLoader", String.format("trim: %s -> [%s, %s]", target.toString(), lower, upper));
            return new RangeCompat<>(lower, upper);
        } catch (Exception ignore) {
            return target;
        }
    }

    @Override
    public String toString() {
        if (ranges == null)
            return "[null]";
        return ranges.toString();
    }

}
