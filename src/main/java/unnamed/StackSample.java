/*
 * Holds one stack sample: its timestamp, timing figures and stack text. Samples sort by timestamp
 * and print as labelled lines.
 */
package unnamed;

public class StackSample implements Comparable<Object> {
    public long mTimeStamp;
    public long mWalkStackTimeCost;
    public long mSuspendTimeCost;
    public long mRequestDelay;
    public String mStacks;

    /**
     * Example: timestamps 5 and 9 compare as -1, and equal ones as 0. Any object that is not a
     * StackSample counts as smaller, so the result is 1. The explicit comparison avoids the
     * overflow that subtracting two longs could cause.
     */
    public int compareTo(Object obj) {
        if (!(obj instanceof StackSample)) {
            return 1;
        }
        long other = ((StackSample) obj).mTimeStamp;
        return this.mTimeStamp < other ? -1 : (this.mTimeStamp == other ? 0 : 1);
    }

    /**
     * Each field goes on its own line, and the stack text goes on the line after its label.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder(10);
        sb.append('\n');
        sb.append("mTimeStamp = ").append(this.mTimeStamp).append(",\n");
        sb.append("mWalkStackTimeCost = ").append(this.mWalkStackTimeCost).append(",\n");
        sb.append("mSuspendTimeCost = ").append(this.mSuspendTimeCost).append(",\n");
        sb.append("mRequestDelay = ").append(this.mRequestDelay).append(",\n");
        sb.append("mStacks = \n").append(this.mStacks).append('\n');
        return sb.toString();
    }
}
