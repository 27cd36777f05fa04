// Stand-in for the cast SDK's C2C data types (com.tencent.tcd), which no registry serves: called members only, the
// types that the project's C2C messages name.
package com.tencent.tcd.msg.data;

public enum C2cDataType {
    C2C_UNKNOWN,
    C2C_R2S_PAUSE_XCAST
}
