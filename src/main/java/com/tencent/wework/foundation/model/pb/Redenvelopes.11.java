package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

/*
 * Protocol buffer nano messages for red envelopes, such as opening red
 * envelopes and checking their payment, with their serialization, size and
 * parsing code.
 */
public interface Redenvelopes
{

    /**
     * Response to opening a red envelope. Integer fields use 0 and byte, string and array fields
     * use empty values to mean unset.
     */
    public static final class OpenHongBaoResp extends
            ExtendableMessageNano<OpenHongBaoResp>
    {

        private static volatile OpenHongBaoResp[] _emptyArray;

        // optional uint32 totalnum = 1;
        public int totalnum;

        // optional uint64 totalamount = 2;
        public long totalamount;

        // repeated HongBaoRecvInfo recvinfo = 3;
        public WwRedenvelopes.HongBaoRecvInfo[] recvinfo;

        // optional uint32 status = 4;
        public int status;

        // optional bytes wishing = 5;
        public byte[] wishing;

        // optional uint64 sendervid = 6;
        public long sendervid;

        // optional uint32 hongbaotype = 7;
        public int hongbaotype;

        // optional string hongbaoid = 8;
        public String hongbaoid;

        // optional uint32 gentime = 9;
        public int gentime;

        // optional bytes creditedwording = 10;
        public byte[] creditedwording;

        // optional uint32 subhongbaotype = 11;
        public int subhongbaotype;

        // repeated uint64 tovidlist = 12;
        public long[] tovidlist;

        // optional bytes itilactwording = 13;
        public byte[] itilactwording;

        // optional int32 agentid = 16;
        public int agentid;

        // optional uint64 corpappid = 17;
        public long corpappid;

        // optional uint32 qyhbsubtype = 18;
        public int qyhbsubtype;

        // optional bytes itilbuttonwording = 19;
        public byte[] itilbuttonwording;

        // optional ItilHBExtra itilhbextrainfo = 20;
        public WwRedenvelopes.ItilHBExtra itilhbextrainfo;

        public OpenHongBaoResp()
        {
            // Puts every field at its default so that serialising a new instance writes no known
            // fields.
            clear();
        }

        /**
         * Lazily builds one shared zero-length array. The volatile field and second null check
         * under the shared lock mean only one instance is ever published.
         */
        public static OpenHongBaoResp[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new OpenHongBaoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static OpenHongBaoResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            // Parses a whole buffer into a fresh instance, so no earlier values are merged in.
            return MessageNano.mergeFrom(new OpenHongBaoResp(), data);
        }

        public OpenHongBaoResp clear()
        {
            totalnum = 0;
            totalamount = 0L;
            // The shared empty array stands in for no entries, so recvinfo is non-null after
            // clear.
            recvinfo = WwRedenvelopes.HongBaoRecvInfo.emptyArray();
            status = 0;
            wishing = WireFormatNano.EMPTY_BYTES;
            sendervid = 0L;
            hongbaotype = 0;
            hongbaoid = "";
            gentime = 0;
            creditedwording = WireFormatNano.EMPTY_BYTES;
            subhongbaotype = 0;
            tovidlist = WireFormatNano.EMPTY_LONG_ARRAY;
            itilactwording = WireFormatNano.EMPTY_BYTES;
            agentid = 0;
            corpappid = 0L;
            qyhbsubtype = 0;
            itilbuttonwording = WireFormatNano.EMPTY_BYTES;
            // Leaving the submessage null means it is not written. A non-null empty instance is
            // written as a zero-length field.
            itilhbextrainfo = null;
            unknownFieldData = null;
            // -1 marks the cached size as stale so the next size request recomputes it.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize()
        {
            // Includes the size of any preserved unknown fields. Each field check below must
            // mirror the one in writeTo, or the cached size will not match the bytes written.
            int size = super.computeSerializedSize();
            // Zero is the default and is not written. A sender cannot signal an explicit 0 apart
            // from leaving the field out.
            if (totalnum != 0)
            {
                size += CodedOutputByteBufferNano.computeUInt32Size(1,
                        totalnum);
            }
            if (totalamount != 0L)
            {
                size += CodedOutputByteBufferNano.computeUInt64Size(2,
                        totalamount);
            }
            // Null slots are skipped here and in writeTo alike, so the computed size matches what
            // gets written.
            if (recvinfo != null && recvinfo.length > 0)
            {
                for (int i = 0; i < recvinfo.length; i++)
                {
                    WwRedenvelopes.HongBaoRecvInfo element = recvinfo[i];
                    if (element != null)
                    {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(3, element);
                    }
                }
            }
            if (status != 0)
            {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, status);
            }
            // A zero-length array counts as unset and is left out. An empty value and an absent
            // one therefore read back the same.
            if (!Arrays.equals(wishing, WireFormatNano.EMPTY_BYTES))
            {
                size += CodedOutputByteBufferNano.computeBytesSize(5, wishing);
            }
            if (sendervid != 0L)
            {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(6, sendervid);
            }
            if (hongbaotype != 0)
            {
                size += CodedOutputByteBufferNano.computeUInt32Size(7,
                        hongbaotype);
            }
            // An empty string is treated as unset and not written, so it cannot be told apart from
            // an absent value after a round trip.
            if (!hongbaoid.equals(""))
            {
                size += CodedOutputByteBufferNano.computeStringSize(8,
                        hongbaoid);
            }
            if (gentime != 0)
            {
                size += CodedOutputByteBufferNano.computeUInt32Size(9, gentime);
            }
            if (!Arrays.equals(creditedwording, WireFormatNano.EMPTY_BYTES))
            {
                size += CodedOutputByteBufferNano.computeBytesSize(10,
                        creditedwording);
            }
            if (subhongbaotype != 0)
            {
                size += CodedOutputByteBufferNano.computeUInt32Size(11,
                        subhongbaotype);
            }
            if (tovidlist != null && tovidlist.length > 0)
            {
                int dataSize = 0;
                for (int i = 0; i < tovidlist.length; i++)
                {
                    long element = tovidlist[i];
                    dataSize += CodedOutputByteBufferNano
                            .computeUInt64SizeNoTag(element);
                }
                size += dataSize;
                // Field 12 is written unpacked, so each element carries its own tag. Tag 96 fits
                // in one varint byte, so the tags add one byte per element. For {1, 300} the
                // values take 1 + 2 bytes and the tags 2, giving 5.
                size += 1 * tovidlist.length;
            }
            if (!Arrays.equals(itilactwording, WireFormatNano.EMPTY_BYTES))
            {
                size += CodedOutputByteBufferNano.computeBytesSize(13,
                        itilactwording);
            }
            if (agentid != 0)
            {
                // agentid is signed. A negative value is sign-extended and encodes as 10 bytes
                // rather than 5.
                size += CodedOutputByteBufferNano.computeInt32Size(16, agentid);
            }
            if (corpappid != 0L)
            {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(17, corpappid);
            }
            if (qyhbsubtype != 0)
            {
                size += CodedOutputByteBufferNano.computeUInt32Size(18,
                        qyhbsubtype);
            }
            if (!Arrays.equals(itilbuttonwording, WireFormatNano.EMPTY_BYTES))
            {
                size += CodedOutputByteBufferNano.computeBytesSize(19,
                        itilbuttonwording);
            }
            if (itilhbextrainfo != null)
            {
                size += CodedOutputByteBufferNano.computeMessageSize(20,
                        itilhbextrainfo);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if (totalnum != 0)
            {
                output.writeUInt32(1, totalnum);
            }
            if (totalamount != 0L)
            {
                output.writeUInt64(2, totalamount);
            }
            if (recvinfo != null && recvinfo.length > 0)
            {
                for (int i = 0; i < recvinfo.length; i++)
                {
                    WwRedenvelopes.HongBaoRecvInfo element = recvinfo[i];
                    if (element != null)
                    {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (status != 0)
            {
                output.writeUInt32(4, status);
            }
            if (!Arrays.equals(wishing, WireFormatNano.EMPTY_BYTES))
            {
                output.writeBytes(5, wishing);
            }
            if (sendervid != 0L)
            {
                output.writeUInt64(6, sendervid);
            }
            if (hongbaotype != 0)
            {
                output.writeUInt32(7, hongbaotype);
            }
            if (!hongbaoid.equals(""))
            {
                output.writeString(8, hongbaoid);
            }
            if (gentime != 0)
            {
                output.writeUInt32(9, gentime);
            }
            if (!Arrays.equals(creditedwording, WireFormatNano.EMPTY_BYTES))
            {
                output.writeBytes(10, creditedwording);
            }
            if (subhongbaotype != 0)
            {
                output.writeUInt32(11, subhongbaotype);
            }
            if (tovidlist != null && tovidlist.length > 0)
            {
                for (int i = 0; i < tovidlist.length; i++)
                {
                    output.writeUInt64(12, tovidlist[i]);
                }
            }
            if (!Arrays.equals(itilactwording, WireFormatNano.EMPTY_BYTES))
            {
                output.writeBytes(13, itilactwording);
            }
            if (agentid != 0)
            {
                output.writeInt32(16, agentid);
            }
            if (corpappid != 0L)
            {
                output.writeUInt64(17, corpappid);
            }
            if (qyhbsubtype != 0)
            {
                output.writeUInt32(18, qyhbsubtype);
            }
            if (!Arrays.equals(itilbuttonwording, WireFormatNano.EMPTY_BYTES))
            {
                output.writeBytes(19, itilbuttonwording);
            }
            if (itilhbextrainfo != null)
            {
                output.writeMessage(20, itilhbextrainfo);
            }
            // Unknown fields kept from parsing are written after all known fields.
            super.writeTo(output);
        }

        @Override
        public OpenHongBaoResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                // Case order in the switch does not affect matching, so default sitting above the
                // field cases changes nothing.
                switch (tag)
                {
                    // Tag 0 means the input is exhausted, or the limit set for an embedded message
                    // has been reached.
                    case 0:
                        return this;
                    default:
                    {
                        // Unrecognised tags are kept in unknownFieldData so they can be written
                        // back out. A false return ends this message, as for an end-group tag.
                        if (!super.storeUnknownField(input, tag))
                        {
                            return this;
                        }
                        break;
                    }
                    // Each tag is (field number << 3) | wire type. For example, 8 is field 1 as a
                    // varint and 26 is field 3 as a length-delimited value.
                    case 8:
                    {
                        totalnum = input.readUInt32();
                        break;
                    }
                    case 16:
                    {
                        totalamount = input.readUInt64();
                        break;
                    }
                    case 26:
                    {
                        // Counts how many tag-26 records follow back to back, starting with the
                        // one just read. The loop below then reads all but the last, each followed
                        // by readTag() to consume the next identical tag. The last is read without
                        // that, so the outer loop reads the tag after the run.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                                        input, 26);
                        // Repeated fields append to what an earlier merge left instead of
                        // replacing it. Merging two buffers that each hold two entries leaves
                        // four.
                        int i = recvinfo == null ? 0 : recvinfo.length;
                        WwRedenvelopes.HongBaoRecvInfo[] newArray = new WwRedenvelopes.HongBaoRecvInfo[i
                                + arrayLength];
                        if (i != 0)
                        {
                            System.arraycopy(recvinfo, 0, newArray, 0, i);
                        }
                        // Stops one short so that no readTag() runs past the final element of the
                        // run.
                        for (; i < newArray.length - 1; i++)
                        {
                            newArray[i] = new WwRedenvelopes.HongBaoRecvInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new WwRedenvelopes.HongBaoRecvInfo();
                        input.readMessage(newArray[i]);
                        recvinfo = newArray;
                        break;
                    }
                    case 32:
                    {
                        status = input.readUInt32();
                        break;
                    }
                    case 42:
                    {
                        wishing = input.readBytes();
                        break;
                    }
                    case 48:
                    {
                        sendervid = input.readUInt64();
                        break;
                    }
                    case 56:
                    {
                        hongbaotype = input.readUInt32();
                        break;
                    }
                    case 66:
                    {
                        hongbaoid = input.readString();
                        break;
                    }
                    case 72:
                    {
                        gentime = input.readUInt32();
                        break;
                    }
                    case 82:
                    {
                        creditedwording = input.readBytes();
                        break;
                    }
                    case 88:
                    {
                        subhongbaotype = input.readUInt32();
                        break;
                    }
                    case 96:
                    {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                                        input, 96);
                        int i = tovidlist == null ? 0 : tovidlist.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0)
                        {
                            System.arraycopy(tovidlist, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++)
                        {
                            newArray[i] = input.readUInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readUInt64();
                        tovidlist = newArray;
                        break;
                    }
                    // Tag 98 is field 12 in packed form, (12 << 3) | 2. It is accepted as well as
                    // the unpacked tag 96 and appended to the same array, though writeTo only ever
                    // emits the unpacked form.
                    case 98:
                    {
                        int length = input.readRawVarint32();
                        // Caps reads at the packed payload so the counting pass cannot run into
                        // the following fields. The old limit is restored by popLimit below.
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        // First pass only counts the varints so the array can be sized exactly.
                        // For the payload bytes 01 AC 02 it counts 2.
                        while (input.getBytesUntilLimit() > 0)
                        {
                            input.readUInt64();
                            arrayLength++;
                        }
                        // Goes back to the start of the payload so the second pass can read the
                        // values it just counted.
                        input.rewindToPosition(startPos);
                        int i = tovidlist == null ? 0 : tovidlist.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0)
                        {
                            System.arraycopy(tovidlist, 0, newArray, 0, i);
                        }
                        // Unlike the unpacked case, no tags sit between packed values, so every
                        // element is read the same way.
                        for (; i < newArray.length; i++)
                        {
                            newArray[i] = input.readUInt64();
                        }
                        tovidlist = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    case 106:
                    {
                        itilactwording = input.readBytes();
                        break;
                    }
                    // Field 16 gives tag 128, which needs two varint bytes on the wire. This
                    // matters only for size, not for matching.
                    case 128:
                    {
                        agentid = input.readInt32();
                        break;
                    }
                    case 136:
                    {
                        corpappid = input.readUInt64();
                        break;
                    }
                    case 144:
                    {
                        qyhbsubtype = input.readUInt32();
                        break;
                    }
                    case 154:
                    {
                        itilbuttonwording = input.readBytes();
                        break;
                    }
                    case 162:
                    {
                        // A repeated occurrence of field 20 merges into the existing message
                        // rather than replacing it. Set fields in the later copy overwrite, and
                        // its repeated fields append.
                        if (itilhbextrainfo == null)
                        {
                            itilhbextrainfo = new WwRedenvelopes.ItilHBExtra();
                        }
                        input.readMessage(itilhbextrainfo);
                        break;
                    }
                }
            }
        }

        public static OpenHongBaoResp parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            // Reads until tag 0 or an unknown tag it declines to store, starting from cleared
            // defaults.
            return new OpenHongBaoResp().mergeFrom(input);
        }
    }

    /**
     * Request to open the red envelope named by hongbaoid, with an opaque byte ticket.
     */
    public static final class OpenHongBaoReq extends
            ExtendableMessageNano<OpenHongBaoReq>
    {

        private static volatile OpenHongBaoReq[] _emptyArray;

        // optional string hongbaoid = 1;
        public String hongbaoid;

        // optional bytes hbticket = 2;
        public byte[] hbticket;

        public OpenHongBaoReq()
        {
            clear();
        }

        public static OpenHongBaoReq[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new OpenHongBaoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static OpenHongBaoReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new OpenHongBaoReq(), data);
        }

        public OpenHongBaoReq clear()
        {
            hongbaoid = "";
            hbticket = WireFormatNano.EMPTY_BYTES;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if (!hongbaoid.equals(""))
            {
                size += CodedOutputByteBufferNano.computeStringSize(1,
                        hongbaoid);
            }
            if (!Arrays.equals(hbticket, WireFormatNano.EMPTY_BYTES))
            {
                size += CodedOutputByteBufferNano.computeBytesSize(2, hbticket);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if (!hongbaoid.equals(""))
            {
                output.writeString(1, hongbaoid);
            }
            if (!Arrays.equals(hbticket, WireFormatNano.EMPTY_BYTES))
            {
                output.writeBytes(2, hbticket);
            }
            super.writeTo(output);
        }

        @Override
        public OpenHongBaoReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag)
                {
                    case 0:
                        return this;
                    // Tag 10 is field 1 and tag 18 is field 2, both length-delimited.
                    case 10:
                    {
                        hongbaoid = input.readString();
                        break;
                    }
                    case 18:
                    {
                        hbticket = input.readBytes();
                        break;
                    }
                    default:
                    {
                        if (!super.storeUnknownField(input, tag))
                        {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static OpenHongBaoReq parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new OpenHongBaoReq().mergeFrom(input);
        }
    }

    /**
     * Response to a payment check, carrying only the envelope id.
     */
    public static final class CheckHongBaoPayResp extends
            ExtendableMessageNano<CheckHongBaoPayResp>
    {

        private static volatile CheckHongBaoPayResp[] _emptyArray;

        // optional string hongbaoid = 1;
        public String hongbaoid;

        public CheckHongBaoPayResp()
        {
            clear();
        }

        public static CheckHongBaoPayResp[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new CheckHongBaoPayResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static CheckHongBaoPayResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new CheckHongBaoPayResp(), data);
        }

        public CheckHongBaoPayResp clear()
        {
            hongbaoid = "";
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if (!hongbaoid.equals(""))
            {
                size += CodedOutputByteBufferNano.computeStringSize(1,
                        hongbaoid);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if (!hongbaoid.equals(""))
            {
                output.writeString(1, hongbaoid);
            }
            super.writeTo(output);
        }

        @Override
        public CheckHongBaoPayResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag)
                {
                    case 0:
                        return this;
                    case 10:
                    {
                        hongbaoid = input.readString();
                        break;
                    }
                    default:
                    {
                        if (!super.storeUnknownField(input, tag))
                        {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static CheckHongBaoPayResp parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new CheckHongBaoPayResp().mergeFrom(input);
        }
    }

    /**
     * Request to check payment for an envelope. It carries a verification code string and a scene
     * number.
     */
    public static final class CheckHongBaoPayReq extends
            ExtendableMessageNano<CheckHongBaoPayReq>
    {

        private static volatile CheckHongBaoPayReq[] _emptyArray;

        // optional string hongbaoid = 1;
        public String hongbaoid;

        // optional string vcode = 2;
        public String vcode;

        // optional uint32 sceneid = 3;
        public int sceneid;

        public CheckHongBaoPayReq()
        {
            clear();
        }

        public static CheckHongBaoPayReq[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new CheckHongBaoPayReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static CheckHongBaoPayReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new CheckHongBaoPayReq(), data);
        }

        public CheckHongBaoPayReq clear()
        {
            hongbaoid = "";
            vcode = "";
            sceneid = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if (!hongbaoid.equals(""))
            {
                size += CodedOutputByteBufferNano.computeStringSize(1,
                        hongbaoid);
            }
            if (!vcode.equals(""))
            {
                size += CodedOutputByteBufferNano.computeStringSize(2, vcode);
            }
            // As elsewhere, a sceneid of 0 is not written.
            if (sceneid != 0)
            {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, sceneid);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if (!hongbaoid.equals(""))
            {
                output.writeString(1, hongbaoid);
            }
            if (!vcode.equals(""))
            {
                output.writeString(2, vcode);
            }
            if (sceneid != 0)
            {
                output.writeUInt32(3, sceneid);
            }
            super.writeTo(output);
        }

        @Override
        public CheckHongBaoPayReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag)
                {
                    case 0:
                        return this;
                    case 10:
                    {
                        hongbaoid = input.readString();
                        break;
                    }
                    case 18:
                    {
                        vcode = input.readString();
                        break;
                    }
                    // Tag 24 is field 3 as a varint.
                    case 24:
                    {
                        sceneid = input.readUInt32();
                        break;
                    }
                    default:
                    {
                        if (!super.storeUnknownField(input, tag))
                        {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static CheckHongBaoPayReq parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new CheckHongBaoPayReq().mergeFrom(input);
        }
    }

}
