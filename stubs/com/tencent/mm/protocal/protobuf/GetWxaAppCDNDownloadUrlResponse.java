// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): the CDN download-URL answer of one mini-program package: its URL, md5, lifespan and app version, and the zstd and patch URLs when there are such.
// Written in the protobuf wire format, its fields numbered in the order below.
package com.tencent.mm.protocal.protobuf;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class GetWxaAppCDNDownloadUrlResponse extends ResponseProtoBuf {
    public String url;
    public String package_md5;
    public int lifespan;
    public int AppVersion;
    public String zstd_url;
    public String patch_url;

    @Override
    public byte[] toByteArray() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        if (url != null) {
            out.writeString(1, url);
        }
        if (package_md5 != null) {
            out.writeString(2, package_md5);
        }
        out.writeInt32(3, lifespan);
        out.writeInt32(4, AppVersion);
        if (zstd_url != null) {
            out.writeString(5, zstd_url);
        }
        if (patch_url != null) {
            out.writeString(6, patch_url);
        }
        out.flush();
        return bytes.toByteArray();
    }

    @Override
    public GetWxaAppCDNDownloadUrlResponse parseFrom(byte[] data) throws IOException {
        CodedInputStream in = CodedInputStream.newInstance(data);
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            switch (WireFormat.getTagFieldNumber(tag)) {
                case 1:
                    url = in.readString();
                    break;
                case 2:
                    package_md5 = in.readString();
                    break;
                case 3:
                    lifespan = in.readInt32();
                    break;
                case 4:
                    AppVersion = in.readInt32();
                    break;
                case 5:
                    zstd_url = in.readString();
                    break;
                case 6:
                    patch_url = in.readString();
                    break;
                default:
                    in.skipField(tag);
                    break;
            }
        }
        return this;
    }
}
