// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): the package that a download-URL item asks for: the app, its module (none for the whole package) and its version type.
// Written in the protobuf wire format, its fields numbered in the order below.
package com.tencent.mm.protocal.protobuf;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import com.tencent.mm.protobuf.BaseProtoBuf;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class WxaPkgReqInfo extends BaseProtoBuf {
    public String appid;
    public String module_name;
    public int version_type;

    @Override
    public byte[] toByteArray() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        if (appid != null) {
            out.writeString(1, appid);
        }
        if (module_name != null) {
            out.writeString(2, module_name);
        }
        out.writeInt32(3, version_type);
        out.flush();
        return bytes.toByteArray();
    }

    @Override
    public WxaPkgReqInfo parseFrom(byte[] data) throws IOException {
        CodedInputStream in = CodedInputStream.newInstance(data);
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            switch (WireFormat.getTagFieldNumber(tag)) {
                case 1:
                    appid = in.readString();
                    break;
                case 2:
                    module_name = in.readString();
                    break;
                case 3:
                    version_type = in.readInt32();
                    break;
                default:
                    in.skipField(tag);
                    break;
            }
        }
        return this;
    }
}
