/*
 * Wraps a channel config so a TLV writer can serialize it; write sends only the config's channel
 * id, as one int, and throws NullPointerException when no config was set.
 */
package unnamed;

import com.tencent.tcd.bean.TCDChannelConfig;

import java.io.IOException;

public class ChannelConfigPayload implements TlvCodec.Writable {
   public TCDChannelConfig channelConfig;

   public static ChannelConfigPayload fromConfig(TCDChannelConfig config) {
      ChannelConfigPayload payload = new ChannelConfigPayload();
      payload.channelConfig = config;
      return payload;
   }

   @Override
   public void write(TlvCodec.Writer writer) throws IOException {
      writer.writeInt(this.channelConfig.channelId);
   }
}
