// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): the CDN download-URL request of one mini-program package: app, app version, package type (0 whole, 4 module), module name and the stored version md5.
// Written in the protobuf wire format, its fields numbered in the order below.
package com.tencent.mm.protocal.protobuf;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import com.tencent.mm.protobuf.BaseProtoBuf;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class GetWxaAppCDNDownloadUrlRequest extends BaseProtoBuf {
    public String appid;
    public int app_version;
    public int package_type;
    public String module_name;
    public String version_md5;

    @Override
    public byte[] toByteArray() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        if (appid != null) {
            out.writeString(1, appid);
        }
        out.writeInt32(2, app_version);
        out.writeInt32(3, package_type);
        if (module_name != null) {
            out.writeString(4, module_name);
        }
        if (version_md5 != null) {
            out.writeString(5, version_md5);
        }
        out.flush();
        return bytes.toByteArray();
    }

    @Override
    public GetWxaAppCDNDownloadUrlRequest parseFrom(byte[] data) throws IOException {
        CodedInputStream in = CodedInputStream.newInstance(data);
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            switch (WireFormat.getTagFieldNumber(tag)) {
                case 1:
                    appid = in.readString();
                    break;
                case 2:
                    app_version = in.readInt32();
                    break;
                case 3:
                    package_type = in.readInt32();
                    break;
                case 4:
                    module_name = in.readString();
                    break;
                case 5:
                    version_md5 = in.readString();
                    break;
                default:
                    in.skipField(tag);
                    break;
            }
        }
        return this;
    }
}
