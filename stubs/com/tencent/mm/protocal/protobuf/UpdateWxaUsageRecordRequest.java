// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): the request that records a mini-program's use (/cgi-bin/mmbiz-bin/wxaapp/updatewxausagerecord): the mini-program's username.
// Written in the protobuf wire format, its fields numbered in the order below.
package com.tencent.mm.protocal.protobuf;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import com.tencent.mm.protobuf.BaseProtoBuf;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class UpdateWxaUsageRecordRequest extends BaseProtoBuf {
    public String username;

    @Override
    public byte[] toByteArray() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        if (username != null) {
            out.writeString(1, username);
        }
        out.flush();
        return bytes.toByteArray();
    }

    @Override
    public UpdateWxaUsageRecordRequest parseFrom(byte[] data) throws IOException {
        CodedInputStream in = CodedInputStream.newInstance(data);
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            switch (WireFormat.getTagFieldNumber(tag)) {
                case 1:
                    username = in.readString();
                    break;
                default:
                    in.skipField(tag);
                    break;
            }
        }
        return this;
    }
}
