package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public interface WwAttendance {

	/**
	 * Attendance check-in record as a protobuf nano message. Zero, false, null and empty values
	 * are treated as unset and are not serialized, so a receiver reads them back as defaults.
	 */
	public static final class CheckinData extends
			ExtendableMessageNano<CheckinData> {

		public long checkinId;

		public long vid;

		public int checkinTime;

		public LocationInfo location;

		public byte[] cityname;

		public int checkinType;

		public int exceptionType;

		public byte[] username;

		public byte[] usernameEx;

		public byte[] departname;

		public int createtime;

		public int updatetime;

		public byte[] notes;

		public byte[][] imagelist;

		public long corpid;

		public long[] departid;

		public int timelineId;

		public boolean notVisible;

		public WifiInfo wifiInfo;

		public int scheduleid;

		public boolean imageUnableDelete;

		public int groupid;

		public int daymonthyear;

		public int checknormaldetail;

		public ImageCell[] celllist;

		public Common.DeviceInfo deviceinfo;

		public byte[] bkDetailurl;

		public boolean isAutoBinary;

		public kjqInfo[] matchKjqInfo;

		public int[] smartType;

		public boolean isOutRangeAsOuter;

		public byte[] bukaBuffer;

		public AddCheckinDevideInfo device;

		public int cheatingType;

		public boolean isNewBk;

		public ManagerFixCheckindataInfo fixdatainfo;

		public FaceImageCell facecell;

		public kjqInfo newBluetooth;

		public int arriveEarlyOrLateTime;

		public boolean faceDetectPassFlag;

		public byte[] fakeApp;

		public byte[] otBukaBuffer;

		public byte[] otBukaDetailurl;

		public boolean isOpenapiFix;

		public boolean outCheckinNeedApproval;

		public boolean outCheckinApprovalPass;

		public boolean isSyncFromOutCheckin;

		public boolean isLeaveOrBack;

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (checkinId != 0L) {
				size += CodedOutputByteBufferNano.computeUInt64Size(1,
						checkinId);
			}
			if (vid != 0L) {
				size += CodedOutputByteBufferNano.computeUInt64Size(2, vid);
			}
			if (checkinTime != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(3,
						checkinTime);
			}
			// A non-null message is written even when all its fields are default. It still costs a
			// tag and a zero length byte, so null and empty differ on the wire.
			if (location != null) {
				size += CodedOutputByteBufferNano
						.computeMessageSize(4, location);
			}
			// An empty array counts as unset and is omitted, so a zero-length payload is never
			// written for this field.
			if (!Arrays.equals(cityname, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(5, cityname);
			}
			if (checkinType != 0) {
				// This is int32, not uint32. A negative value is sign-extended and costs 10 data
				// bytes, while the uint32 fields treat the same int as unsigned and cost at most
				// 5.
				size += CodedOutputByteBufferNano.computeInt32Size(6,
						checkinType);
			}
			if (exceptionType != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(7,
						exceptionType);
			}
			if (!Arrays.equals(username, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(8, username);
			}
			if (!Arrays.equals(usernameEx, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(9,
						usernameEx);
			}
			if (!Arrays.equals(departname, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(10,
						departname);
			}
			if (createtime != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(11,
						createtime);
			}
			if (updatetime != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(12,
						updatetime);
			}
			if (!Arrays.equals(notes, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(13, notes);
			}
			// Null entries are skipped both in this count and in writeTo, so only non-null images
			// cost a tag. Field 14's tag, 14 << 3 | 2 = 114, fits in one byte. Each entry still
			// carries its own length prefix, which is counted by computeBytesSizeNoTag.
			if (imagelist != null && imagelist.length > 0) {
				int dataCount = 0;
				int dataSize = 0;
				for (int i = 0; i < imagelist.length; i++) {
					byte[] element = imagelist[i];
					if (element != null) {
						dataCount++;
						dataSize += CodedOutputByteBufferNano
								.computeBytesSizeNoTag(element);
					}
				}
				size += dataSize;
				// one tag byte per non-null element (field 14)
				size += 1 * dataCount;
			}
			if (corpid != 0L) {
				size += CodedOutputByteBufferNano.computeUInt64Size(15, corpid);
			}
			// Repeated uint64 is written unpacked, so each element carries its own tag. Field 16
			// is the first number whose tag, 16 << 3 = 128, no longer fits a one-byte varint, so
			// each tag takes two bytes. For example, ids 1, 2 and 300 cost 1 + 1 + 2 data bytes
			// plus 6 tag bytes, 10 in all.
			if (departid != null && departid.length > 0) {
				int dataSize = 0;
				for (int i = 0; i < departid.length; i++) {
					dataSize += CodedOutputByteBufferNano
							.computeUInt64SizeNoTag(departid[i]);
				}
				size += dataSize;
				// two tag bytes per element (field 16)
				size += 2 * departid.length;
			}
			if (timelineId != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(17,
						timelineId);
			}
			// Bools are written only when true; false is the wire default and adds nothing.
			if (notVisible != false) {
				size += CodedOutputByteBufferNano.computeBoolSize(18,
						notVisible);
			}
			if (wifiInfo != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(19,
						wifiInfo);
			}
			if (scheduleid != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(20,
						scheduleid);
			}
			if (imageUnableDelete != false) {
				size += CodedOutputByteBufferNano.computeBoolSize(21,
						imageUnableDelete);
			}
			if (groupid != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(22, groupid);
			}
			if (daymonthyear != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(23,
						daymonthyear);
			}
			if (checknormaldetail != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(24,
						checknormaldetail);
			}
			// Repeated messages take one tag each. Null slots are skipped here and in writeTo
			// alike, so the size and the output stay in step.
			if (celllist != null && celllist.length > 0) {
				for (int i = 0; i < celllist.length; i++) {
					ImageCell element = celllist[i];
					if (element != null) {
						size += CodedOutputByteBufferNano.computeMessageSize(
								25, element);
					}
				}
			}
			if (deviceinfo != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(26,
						deviceinfo);
			}
			if (!Arrays.equals(bkDetailurl, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(27,
						bkDetailurl);
			}
			if (isAutoBinary != false) {
				size += CodedOutputByteBufferNano.computeBoolSize(28,
						isAutoBinary);
			}
			if (matchKjqInfo != null && matchKjqInfo.length > 0) {
				for (int i = 0; i < matchKjqInfo.length; i++) {
					kjqInfo element = matchKjqInfo[i];
					if (element != null) {
						size += CodedOutputByteBufferNano.computeMessageSize(
								29, element);
					}
				}
			}
			{
				// Field 31's tag, 31 << 3 = 248, is above 127 and so takes two bytes. Values are
				// unpacked with one tag each; a value of 200 adds 2 data bytes plus 2 tag bytes.
				if (smartType != null && smartType.length > 0) {
					int dataSize = 0;
					for (int i = 0; i < smartType.length; i++) {
						dataSize += CodedOutputByteBufferNano
								.computeUInt32SizeNoTag(smartType[i]);
					}
					size += dataSize;
					// two tag bytes per element (field 31)
					size += 2 * smartType.length;
				}
			}
			if (isOutRangeAsOuter != false) {
				size += CodedOutputByteBufferNano.computeBoolSize(32,
						isOutRangeAsOuter);
			}
			if (!Arrays.equals(bukaBuffer, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(33,
						bukaBuffer);
			}
			if (device != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(34, device);
			}
			if (cheatingType != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(35,
						cheatingType);
			}
			if (isNewBk != false) {
				size += CodedOutputByteBufferNano.computeBoolSize(36, isNewBk);
			}
			if (fixdatainfo != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(37,
						fixdatainfo);
			}
			if (facecell != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(38,
						facecell);
			}
			if (newBluetooth != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(39,
						newBluetooth);
			}
			// Also int32: a negative value here takes 10 data bytes.
			if (arriveEarlyOrLateTime != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(40,
						arriveEarlyOrLateTime);
			}
			if (faceDetectPassFlag != false) {
				size += CodedOutputByteBufferNano.computeBoolSize(41,
						faceDetectPassFlag);
			}
			if (!Arrays.equals(fakeApp, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(42, fakeApp);
			}
			if (!Arrays.equals(otBukaBuffer, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(43,
						otBukaBuffer);
			}
			if (!Arrays.equals(otBukaDetailurl, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(44,
						otBukaDetailurl);
			}
			if (isOpenapiFix != false) {
				size += CodedOutputByteBufferNano.computeBoolSize(45,
						isOpenapiFix);
			}
			if (outCheckinNeedApproval != false) {
				size += CodedOutputByteBufferNano.computeBoolSize(46,
						outCheckinNeedApproval);
			}
			if (outCheckinApprovalPass != false) {
				size += CodedOutputByteBufferNano.computeBoolSize(47,
						outCheckinApprovalPass);
			}
			if (isSyncFromOutCheckin != false) {
				size += CodedOutputByteBufferNano.computeBoolSize(48,
						isSyncFromOutCheckin);
			}
			if (isLeaveOrBack != false) {
				size += CodedOutputByteBufferNano.computeBoolSize(49,
						isLeaveOrBack);
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (checkinId != 0L) {
				output.writeUInt64(1, checkinId);
			}
			if (vid != 0L) {
				output.writeUInt64(2, vid);
			}
			if (checkinTime != 0) {
				output.writeUInt32(3, checkinTime);
			}
			if (location != null) {
				output.writeMessage(4, location);
			}
			if (!Arrays.equals(cityname, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(5, cityname);
			}
			if (checkinType != 0) {
				output.writeInt32(6, checkinType);
			}
			if (exceptionType != 0) {
				output.writeUInt32(7, exceptionType);
			}
			if (!Arrays.equals(username, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(8, username);
			}
			if (!Arrays.equals(usernameEx, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(9, usernameEx);
			}
			if (!Arrays.equals(departname, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(10, departname);
			}
			if (createtime != 0) {
				output.writeUInt32(11, createtime);
			}
			if (updatetime != 0) {
				output.writeUInt32(12, updatetime);
			}
			if (!Arrays.equals(notes, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(13, notes);
			}
			if (imagelist != null && imagelist.length > 0) {
				for (int i = 0; i < imagelist.length; i++) {
					byte[] element = imagelist[i];
					if (element != null) {
						output.writeBytes(14, element);
					}
				}
			}
			if (corpid != 0L) {
				output.writeUInt64(15, corpid);
			}
			if (departid != null && departid.length > 0) {
				for (int i = 0; i < departid.length; i++) {
					output.writeUInt64(16, departid[i]);
				}
			}
			if (timelineId != 0) {
				output.writeUInt32(17, timelineId);
			}
			if (notVisible != false) {
				output.writeBool(18, notVisible);
			}
			if (wifiInfo != null) {
				output.writeMessage(19, wifiInfo);
			}
			if (scheduleid != 0) {
				output.writeInt32(20, scheduleid);
			}
			if (imageUnableDelete != false) {
				output.writeBool(21, imageUnableDelete);
			}
			if (groupid != 0) {
				output.writeUInt32(22, groupid);
			}
			if (daymonthyear != 0) {
				output.writeUInt32(23, daymonthyear);
			}
			if (checknormaldetail != 0) {
				output.writeUInt32(24, checknormaldetail);
			}
			if (celllist != null && celllist.length > 0) {
				for (int i = 0; i < celllist.length; i++) {
					ImageCell element = celllist[i];
					if (element != null) {
						output.writeMessage(25, element);
					}
				}
			}
			if (deviceinfo != null) {
				output.writeMessage(26, deviceinfo);
			}
			if (!Arrays.equals(bkDetailurl, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(27, bkDetailurl);
			}
			if (isAutoBinary != false) {
				output.writeBool(28, isAutoBinary);
			}
			if (matchKjqInfo != null && matchKjqInfo.length > 0) {
				for (int i = 0; i < matchKjqInfo.length; i++) {
					kjqInfo element = matchKjqInfo[i];
					if (element != null) {
						output.writeMessage(29, element);
					}
				}
			}
			{
				if (smartType != null && this.smartType.length > 0) {
					for (int i = 0; i < this.smartType.length; i++) {
						output.writeUInt32(31, this.smartType[i]);
					}
				}
			}
			if (isOutRangeAsOuter != false) {
				output.writeBool(32, isOutRangeAsOuter);
			}
			if (!Arrays.equals(bukaBuffer, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(33, bukaBuffer);
			}
			if (device != null) {
				output.writeMessage(34, device);
			}
			if (cheatingType != 0) {
				output.writeUInt32(35, cheatingType);
			}
			if (isNewBk != false) {
				output.writeBool(36, isNewBk);
			}
			if (fixdatainfo != null) {
				output.writeMessage(37, fixdatainfo);
			}
			if (facecell != null) {
				output.writeMessage(38, facecell);
			}
			if (newBluetooth != null) {
				output.writeMessage(39, newBluetooth);
			}
			if (arriveEarlyOrLateTime != 0) {
				output.writeInt32(40, arriveEarlyOrLateTime);
			}
			if (faceDetectPassFlag != false) {
				output.writeBool(41, faceDetectPassFlag);
			}
			if (!Arrays.equals(fakeApp, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(42, fakeApp);
			}
			if (!Arrays.equals(otBukaBuffer, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(43, otBukaBuffer);
			}
			if (!Arrays.equals(otBukaDetailurl, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(44, otBukaDetailurl);
			}
			if (isOpenapiFix != false) {
				output.writeBool(45, isOpenapiFix);
			}
			if (outCheckinNeedApproval != false) {
				output.writeBool(46, outCheckinNeedApproval);
			}
			if (outCheckinApprovalPass != false) {
				output.writeBool(47, outCheckinApprovalPass);
			}
			if (isSyncFromOutCheckin != false) {
				output.writeBool(48, isSyncFromOutCheckin);
			}
			if (isLeaveOrBack != false) {
				output.writeBool(49, isLeaveOrBack);
			}
			// Unknown or extension data is appended after the known fields, matching the super
			// term in computeSerializedSize.
			super.writeTo(output);
		}
	}
}
