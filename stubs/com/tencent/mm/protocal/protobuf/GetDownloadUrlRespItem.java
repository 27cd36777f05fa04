// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): one download URL of a batch download-URL answer: the URL, the package md5, its lifespan and app version, whether it is a patch or a zstd package, and the package asked for.
// Written in the protobuf wire format, its fields numbered in the order below.
package com.tencent.mm.protocal.protobuf;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import com.tencent.mm.protobuf.BaseProtoBuf;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class GetDownloadUrlRespItem extends BaseProtoBuf {
    public String url;
    public String md5;
    public int lifespan;
    public int app_version;
    public boolean is_patch;
    public boolean is_zstd;
    public WxaPkgReqInfo req_package_info;

    @Override
    public byte[] toByteArray() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        if (url != null) {
            out.writeString(1, url);
        }
        if (md5 != null) {
            out.writeString(2, md5);
        }
        out.writeInt32(3, lifespan);
        out.writeInt32(4, app_version);
        out.writeBool(5, is_patch);
        out.writeBool(6, is_zstd);
        if (req_package_info != null) {
            out.writeByteArray(7, req_package_info.toByteArray());
        }
        out.flush();
        return bytes.toByteArray();
    }

    @Override
    public GetDownloadUrlRespItem parseFrom(byte[] data) throws IOException {
        CodedInputStream in = CodedInputStream.newInstance(data);
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            switch (WireFormat.getTagFieldNumber(tag)) {
                case 1:
                    url = in.readString();
                    break;
                case 2:
                    md5 = in.readString();
                    break;
                case 3:
                    lifespan = in.readInt32();
                    break;
                case 4:
                    app_version = in.readInt32();
                    break;
                case 5:
                    is_patch = in.readBool();
                    break;
                case 6:
                    is_zstd = in.readBool();
                    break;
                case 7:
                    req_package_info = new WxaPkgReqInfo().parseFrom(in.readByteArray());
                    break;
                default:
                    in.skipField(tag);
                    break;
            }
        }
        return this;
    }
}
