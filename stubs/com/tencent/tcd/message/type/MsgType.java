// Stand-in for the cast SDK's message types (com.tencent.tcd), which no registry serves: called members only, each
// message type with the C2C data type it carries.
package com.tencent.tcd.message.type;

import com.tencent.tcd.msg.data.C2cDataType;

public enum MsgType {
    C2C_R2S_PAUSE_XCAST(C2cDataType.C2C_R2S_PAUSE_XCAST);

    private final C2cDataType dataType;

    MsgType(C2cDataType dataType) {
        this.dataType = dataType;
    }

    public C2cDataType getDataType() {
        return dataType;
    }
}
