// Stand-in for the cast SDK's channel settings bean (com.tencent.tcd), which no registry serves: called members only,
// the channel's id that ChannelConfigPayload writes.
package com.tencent.tcd.bean;

public class TCDChannelConfig {
    public int channelId;
}
