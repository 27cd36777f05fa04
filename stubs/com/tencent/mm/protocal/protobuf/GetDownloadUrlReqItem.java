// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): one item of a batch download-URL request: the package asked for and its app version.
// Written in the protobuf wire format, its fields numbered in the order below.
package com.tencent.mm.protocal.protobuf;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import com.tencent.mm.protobuf.BaseProtoBuf;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class GetDownloadUrlReqItem extends BaseProtoBuf {
    public WxaPkgReqInfo req_package_info;
    public int app_version;

    @Override
    public byte[] toByteArray() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        if (req_package_info != null) {
            out.writeByteArray(1, req_package_info.toByteArray());
        }
        out.writeInt32(2, app_version);
        out.flush();
        return bytes.toByteArray();
    }

    @Override
    public GetDownloadUrlReqItem parseFrom(byte[] data) throws IOException {
        CodedInputStream in = CodedInputStream.newInstance(data);
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            switch (WireFormat.getTagFieldNumber(tag)) {
                case 1:
                    req_package_info = new WxaPkgReqInfo().parseFrom(in.readByteArray());
                    break;
                case 2:
                    app_version = in.readInt32();
                    break;
                default:
                    in.skipField(tag);
                    break;
            }
        }
        return this;
    }
}
