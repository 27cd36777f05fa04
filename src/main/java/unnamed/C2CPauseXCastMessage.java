/*
 * Carries a pause flag from a text payload: only the exact string "1" means paused. describeData
 * writes the flag back as "1" or "0".
 */
package unnamed;

import com.tencent.tcd.message.type.MsgType;

public class C2CPauseXCastMessage extends UnknownC2cMessage {

    public boolean pause = false;

    public C2CPauseXCastMessage(String data) {
        // Calling equals on the literal makes a null payload give false instead of throwing.
        pause = "1".equals(data);
    }

    @Override
    public String describeData() {
        return "" + (pause ? "1" : "0");
    }

    public boolean isPause() {
        return pause;
    }

    public MsgType getMsgType() {
        return MsgType.C2C_R2S_PAUSE_XCAST;
    }

    @Override
    public String toString() {
        return "C2CPauseXCastMsg{" +
                "dataType:" + getMsgType().getDataType() +
                ", pause:" + pause +
                '}';
    }
}
