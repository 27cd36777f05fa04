/*
 * Message for an undefined C2C data type; toString reports the C2C_UNKNOWN type and both methods
 * give its data as "unknown".
 */
package unnamed;

import com.tencent.tcd.msg.data.C2cDataType;

/**
 * 未定义消息
 */
public class UnknownC2cMessage {
    @Override
    public String toString() {
        return "C2CMessage{" +
                "dataType:" + C2cDataType.C2C_UNKNOWN +
                ", data:" + "unknown" +
                '}';
    }

    public String describeData() {
        return "unknown";
    }
}
