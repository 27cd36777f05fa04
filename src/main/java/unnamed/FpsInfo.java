/*
 * Holds three measurements (frames per second, skipped frames, time spent blocked) as a value with
 * equality, hashing and text form over all three fields.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FpsInfo {

    public int fps;
    public int skipFrame;
    public long blockCostTime;

    public FpsInfo(int fps, int skipFrame, long blockCostTime) {
        this.fps = fps;
        this.skipFrame = skipFrame;
        this.blockCostTime = blockCostTime;
    }

    public final long getBlockCostTime() {
        return this.blockCostTime;
    }

    public final int getFps() {
        return this.fps;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Identity is checked first, and only another FpsInfo with all three fields equal counts
        // as equal.
        if (this != other) {
            if (other instanceof FpsInfo) {
                FpsInfo that = (FpsInfo) other;
                if (this.fps == that.fps
                        && this.skipFrame == that.skipFrame
                        && this.blockCostTime == that.blockCostTime) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = this.fps;
        result = result * 31 + this.skipFrame;
        // Folds the 64-bit time into 32 bits by XOR of its halves, the same mix Long.hashCode
        // uses.
        result = result * 31 + (int) (this.blockCostTime ^ (this.blockCostTime >>> 32));
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        // Gives text such as FpsInfo(fps=60, skipFrame=2, blockCostTime=15).
        StringBuilder sb = new StringBuilder();
        sb.append("FpsInfo(");
        sb.append("fps=").append(this.fps).append(", ");
        sb.append("skipFrame=").append(this.skipFrame).append(", ");
        sb.append("blockCostTime=").append(this.blockCostTime);
        sb.append(")");
        return sb.toString();
    }
}
