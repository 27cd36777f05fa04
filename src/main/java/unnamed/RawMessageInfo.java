/*
 * Holds a protobuf message's default instance, its encoded info string and its object table. It
 * decodes a flags integer from the start of the string, and that integer answers the syntax and
 * message-set queries.
 */
package unnamed;

import com.google.protobuf.ProtoSyntax;

public final class RawMessageInfo implements MessageInfo {
    public final ProtoMessage defaultInstance;
    public final int flags;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(ProtoMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // info must be non-empty; a first char below 0xD800 is the whole flags value.
        char charAt = info.charAt(0);
        // Flags are packed 13 bits per char while chars are at or above 0xD800
        if (charAt >= 55296) {
            int i = charAt & 8191;
            int i2 = 13;
            int i3 = 1;
            // Each char at or above 0xD800 adds its low 13 bits at the next 13-bit offset, and the
            // first char below 0xD800 ends the value with all of its bits. For example, chars
            // 0xE005 then 3 give 5 | (3 << 13) = 24581. A string made only of such high chars runs
            // past its end and throws.
            while (true) {
                int i4 = i3 + 1;
                char charAt2 = info.charAt(i3);
                if (charAt2 < 55296) {
                    this.flags = i | (charAt2 << i2);
                    return;
                }
                i |= (charAt2 & 8191) << i2;
                i2 += 13;
                i3 = i4;
            }
        } else {
            this.flags = charAt;
        }
    }

    public Object[] getObjects() {
        return this.objects;
    }

    public String getInfo() {
        return this.info;
    }

    @Override // unnamed.MessageInfo
    public ProtoMessage getDefaultInstance() {
        return this.defaultInstance;
    }

    @Override // unnamed.MessageInfo
    public ProtoSyntax getSyntax() {
        // Bit 0 set selects proto2; otherwise the syntax is proto3.
        return (this.flags & 1) == 1 ? ProtoSyntax.PROTO2 : ProtoSyntax.PROTO3;
    }

    @Override // unnamed.MessageInfo
    public boolean isMessageSetWireFormat() {
        // Bit 1 marks the message-set wire format.
        return (this.flags & 2) == 2;
    }
}
