// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): the batch download-URL answer: the download URLs of the asked packages.
// Written in the protobuf wire format, its fields numbered in the order below.
package com.tencent.mm.protocal.protobuf;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedList;

public class BatchGetDownloadUrlResponse extends ResponseProtoBuf {
    public LinkedList<GetDownloadUrlRespItem> resp_list = new LinkedList<>();

    @Override
    public byte[] toByteArray() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        for (GetDownloadUrlRespItem item : resp_list) {
            out.writeByteArray(1, item.toByteArray());
        }
        out.flush();
        return bytes.toByteArray();
    }

    @Override
    public BatchGetDownloadUrlResponse parseFrom(byte[] data) throws IOException {
        CodedInputStream in = CodedInputStream.newInstance(data);
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            switch (WireFormat.getTagFieldNumber(tag)) {
                case 1:
                    resp_list.add(new GetDownloadUrlRespItem().parseFrom(in.readByteArray()));
                    break;
                default:
                    in.skipField(tag);
                    break;
            }
        }
        return this;
    }
}
