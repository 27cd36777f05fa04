// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): the batch download-URL request of mini-program packages (/cgi-bin/mmbiz-bin/wxaapp/batchgetwxadownloadurl).
// Written in the protobuf wire format, its fields numbered in the order below.
package com.tencent.mm.protocal.protobuf;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import com.tencent.mm.protobuf.BaseProtoBuf;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedList;

public class BatchGetDownloadUrlRequest extends BaseProtoBuf {
    public LinkedList<GetDownloadUrlReqItem> req_list = new LinkedList<>();

    @Override
    public byte[] toByteArray() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        for (GetDownloadUrlReqItem item : req_list) {
            out.writeByteArray(1, item.toByteArray());
        }
        out.flush();
        return bytes.toByteArray();
    }

    @Override
    public BatchGetDownloadUrlRequest parseFrom(byte[] data) throws IOException {
        CodedInputStream in = CodedInputStream.newInstance(data);
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            switch (WireFormat.getTagFieldNumber(tag)) {
                case 1:
                    req_list.add(new GetDownloadUrlReqItem().parseFrom(in.readByteArray()));
                    break;
                default:
                    in.skipField(tag);
                    break;
            }
        }
        return this;
    }
}
