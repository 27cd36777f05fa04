/*
 * Pairs track types with outputs by index in two parallel arrays; a returns the output at the
 * first index whose type matches, and the other two methods act on every non-null output.
 */
package unnamed;

import android.util.Log;

public final class TrackOutputMapping implements tf1.b {

    public final int[] trackTypes;
    public final kf1[] outputs;

    public TrackOutputMapping(int[] trackTypes, kf1[] outputs) {
        this.trackTypes = trackTypes;
        this.outputs = outputs;
    }

    @Override
    public lc1 a(int id, int type) {
        for (int i = 0; i < trackTypes.length; i++) {
            if (type == trackTypes[i]) {
                return outputs[i];
            }
        }
        // An unmatched type is logged and gets a new cc1 rather than null.
        Log.e("BaseMediaChunkOutput", "Unmatched track of type: " + type);
        return new cc1();
    }

    public int[] getBufferedPositions() {
        int[] durationUs = new int[outputs.length];
        for (int i = 0; i < outputs.length; i++) {
            if (outputs[i] != null) {
                // Null output slots leave 0 in the result.
                durationUs[i] = outputs[i].r();
            }
        }
        return durationUs;
    }

    public void seekAll(long positionUs) {
        for (final kf1 output : outputs) {
            if (output != null) {
                output.D(positionUs);
            }
        }
    }
}
