package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public interface WwAttendance {


	/**
	 * Message for one user's check-in settings. Each field is written only when it differs from
	 * its default, and reading merges into the current values instead of resetting them.
	 */
	final class ManageInfo extends ExtendableMessageNano<ManageInfo> {

		public boolean openCheckin;//开通考勤功能
		public boolean workCheckin;//当天是否需要打卡
		public boolean isInWorkWhitelist;//当前用户是否在白名单内
		public int workSec;//上班打卡时间
		public int offWorkSec;//下班打卡时间
		public int remindWorkSec;//上班提醒时间
		public int remindOffWorkSec;//下班提醒时间
		public int systemTime;
		public boolean isWorkCheckinToday;//当天是否要打卡
		public int version;//数据版本号
		public CheckinTimeLine[] timelines;//打卡任务
		public boolean freeCheckin;//免备注打卡
		public boolean needWifi;//需要wifi
		public boolean needPhoto;//需要拍照
		public ScheduleInfo[] scheduleinfo;//排班结构体
		public boolean noneedOffWorkCheck;//下班不需要打卡
		public int dataversion;//数据版本号
		public WifiInfo[] wifiInfos;//wifi信息
		public LocationInfo[] locInfos;//位置信息
		public GeneralSetting generalSetting;//通用设置
		public boolean noteCanUseLocalPic;//是否允许传本地照片
		public boolean allowCheckinOffworkday;//是否允许休息日打卡
		public LocationInfo[] outWhiteLocationlist;//外勤白名单
		public int checkinManageinfoSetting;//打卡及团队相关设置
		public String offworkApplyCreateurl;//外勤打卡申请跳转url
		public boolean checkinPermFlag;//打卡权限
		public boolean isBeingReporter;//被汇报人
		public int errcode;
		public kjqInfo[] matchKjqIds;
		public byte[] checkinRuleName;
		public boolean onlyEnableKqj;
		public int groupid;//团队id
		public int manageGroupType;
		public int optionOutRange;
		public CheckinManagerRuleInfo managerInfo;
		public boolean useFaceDetect;//是否使用人脸检测
		public boolean includeKqjCheckin;//是否归入考勤机考勤
		public boolean openFaceLiveDetect;//是否开启人脸活体检测
		public boolean isNoLocationRule;//无定位规则 false-有位置规则
		public byte[] otTransVacation;
		public boolean syncOutCheckin;//是否同步外勤打卡信息至考勤机

		@Override
		public void writeTo(CodedOutputByteBufferNano output)
				throws IOException {
			// False bools, zero ints and empty arrays are left off the wire. A reader that sees no
			// field keeps whatever value it already had.
			if (this.openCheckin != false) {
				output.writeBool(1, this.openCheckin);
			}
			if (this.workCheckin != false) {
				output.writeBool(2, this.workCheckin);
			}
			if (this.isInWorkWhitelist != false) {
				output.writeBool(3, this.isInWorkWhitelist);
			}
			// A uint32 is kept in a Java int. Values of 2^31 and above read back as negative, but
			// they survive a round trip unchanged.
			if (this.workSec != 0) {
				output.writeUInt32(4, this.workSec);
			}
			if (this.offWorkSec != 0) {
				output.writeUInt32(5, this.offWorkSec);
			}
			if (this.remindWorkSec != 0) {
				// A negative int32 is written as a 10-byte varint, so small negative offsets still
				// cost 10 bytes.
				output.writeInt32(6, this.remindWorkSec);
			}
			if (this.remindOffWorkSec != 0) {
				output.writeInt32(7, this.remindOffWorkSec);
			}
			if (this.systemTime != 0) {
				output.writeInt32(8, this.systemTime);
			}
			if (this.isWorkCheckinToday != false) {
				output.writeBool(9, this.isWorkCheckinToday);
			}
			if (this.version != 0) {
				output.writeUInt32(10, this.version);
			}
			// Null entries are skipped. Element i on the wire may therefore not be element i of
			// this array.
			if (this.timelines != null && this.timelines.length > 0) {
				for (int i = 0; i < this.timelines.length; i++) {
					CheckinTimeLine element = this.timelines[i];
					if (element != null) {
						output.writeMessage(11, element);
					}
				}
			}
			if (this.freeCheckin != false) {
				output.writeBool(12, this.freeCheckin);
			}
			if (this.needWifi != false) {
				output.writeBool(13, this.needWifi);
			}
			if (this.needPhoto != false) {
				output.writeBool(14, this.needPhoto);
			}
			if (this.scheduleinfo != null && this.scheduleinfo.length > 0) {
				for (int i = 0; i < this.scheduleinfo.length; i++) {
					ScheduleInfo element = this.scheduleinfo[i];
					if (element != null) {
						output.writeMessage(15, element);
					}
				}
			}
			if (this.noneedOffWorkCheck != false) {
				output.writeBool(16, this.noneedOffWorkCheck);
			}
			if (this.dataversion != 0) {
				output.writeInt32(100, this.dataversion);
			}
			if (this.wifiInfos != null && this.wifiInfos.length > 0) {
				for (int i = 0; i < this.wifiInfos.length; i++) {
					WifiInfo element = this.wifiInfos[i];
					if (element != null) {
						output.writeMessage(101, element);
					}
				}
			}
			if (this.locInfos != null && this.locInfos.length > 0) {
				for (int i = 0; i < this.locInfos.length; i++) {
					LocationInfo element = this.locInfos[i];
					if (element != null) {
						output.writeMessage(102, element);
					}
				}
			}
			if (this.generalSetting != null) {
				output.writeMessage(103, this.generalSetting);
			}
			// Unlike the other bools, this one is written only when false, so a true value is
			// never sent.
			if (this.noteCanUseLocalPic != true) {
				output.writeBool(104, this.noteCanUseLocalPic);
			}
			if (this.allowCheckinOffworkday != false) {
				output.writeBool(105, this.allowCheckinOffworkday);
			}
			if (this.outWhiteLocationlist != null && this.outWhiteLocationlist.length > 0) {
				for (int i = 0; i < this.outWhiteLocationlist.length; i++) {
					LocationInfo element = this.outWhiteLocationlist[i];
					if (element != null) {
						output.writeMessage(106, element);
					}
				}
			}
			if (this.checkinManageinfoSetting != 0) {
				output.writeUInt32(107, this.checkinManageinfoSetting);
			}
			if (!this.offworkApplyCreateurl.equals("")) {
				output.writeString(108, this.offworkApplyCreateurl);
			}
			// Same inverted rule as field 104: written only when false.
			if (this.checkinPermFlag != true) {
				output.writeBool(109, this.checkinPermFlag);
			}
			if (this.isBeingReporter != false) {
				output.writeBool(110, this.isBeingReporter);
			}
			if (this.errcode != 0) {
				output.writeInt32(113, this.errcode);
			}
			if (this.matchKjqIds != null && this.matchKjqIds.length > 0) {
				for (int i = 0; i < this.matchKjqIds.length; i++) {
					kjqInfo element = this.matchKjqIds[i];
					if (element != null) {
						output.writeMessage(114, element);
					}
				}
			}
			// An empty byte array counts as unset and is not written.
			if (!Arrays.equals(this.checkinRuleName, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(115, this.checkinRuleName);
			}
			if (this.onlyEnableKqj != false) {
				output.writeBool(116, this.onlyEnableKqj);
			}
			if (this.groupid != 0) {
				output.writeUInt32(119, this.groupid);
			}
			if (this.manageGroupType != 0) {
				output.writeUInt32(121, this.manageGroupType);
			}
			if (this.optionOutRange != 0) {
				output.writeUInt32(124, this.optionOutRange);
			}
			if (this.managerInfo != null) {
				output.writeMessage(126, this.managerInfo);
			}
			if (this.useFaceDetect != false) {
				output.writeBool(127, this.useFaceDetect);
			}
			if (this.includeKqjCheckin != false) {
				output.writeBool(131, this.includeKqjCheckin);
			}
			if (this.openFaceLiveDetect != false) {
				output.writeBool(132, this.openFaceLiveDetect);
			}
			if (this.isNoLocationRule != false) {
				output.writeBool(133, this.isNoLocationRule);
			}
			if (!Arrays.equals(this.otTransVacation, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(134, this.otTransVacation);
			}
			if (this.syncOutCheckin != false) {
				output.writeBool(135, this.syncOutCheckin);
			}
			// Unknown fields kept by storeUnknownField are written last, after every known field.
			super.writeTo(output);
		}

		public static ManageInfo parseFrom(CodedInputByteBufferNano input)
				throws IOException {
			return new ManageInfo().mergeFrom(input);
		}

		@Override
		public ManageInfo mergeFrom(CodedInputByteBufferNano input)
				throws IOException {
			// Each tag is the field number shifted left by 3, ORed with the wire type. For
			// example, field 4 as a varint is 4<<3|0 = 32.
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					// A tag of 0 means the input is used up.
					case 0:
						return this;
					case 8: {
						this.openCheckin = input.readBool();
						break;
					}
					case 16: {
						this.workCheckin = input.readBool();
						break;
					}
					case 24: {
						this.isInWorkWhitelist = input.readBool();
						break;
					}
					case 32: {
						this.workSec = input.readUInt32();
						break;
					}
					case 40: {
						this.offWorkSec = input.readUInt32();
						break;
					}
					case 48: {
						this.remindWorkSec = input.readInt32();
						break;
					}
					case 56: {
						this.remindOffWorkSec = input.readInt32();
						break;
					}
					case 64: {
						this.systemTime = input.readInt32();
						break;
					}
					case 72: {
						this.isWorkCheckinToday = input.readBool();
						break;
					}
					case 80: {
						this.version = input.readUInt32();
						break;
					}
					// 90 is 11<<3|2, the length-delimited tag for field 11.
					case 90: {
						// Counts how many field-11 tags follow in a row without moving the read
						// position. The new elements are appended after any already held, so
						// merging twice concatenates both lists.
						int arrayLength1 = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
						int i1 = this.timelines == null ? 0 : this.timelines.length;
						CheckinTimeLine[] newArray1 = new CheckinTimeLine[i1 + arrayLength1];
						if (i1 != 0) {
							System.arraycopy(this.timelines, 0, newArray1, 0, i1);
						}
						// Every element except the last is followed by reading the next tag, which
						// is known to be this same tag again.
						for (; i1 < newArray1.length - 1; i1++) {
							newArray1[i1] = new CheckinTimeLine();
							input.readMessage(newArray1[i1]);
							input.readTag();
						}
						// The last element is read without consuming the following tag. The outer
						// loop reads it, so a different field can follow directly.
						newArray1[i1] = new CheckinTimeLine();
						input.readMessage(newArray1[i1]);
						this.timelines = newArray1;
						break;
					}
					case 96: {
						this.freeCheckin = input.readBool();
						break;
					}
					case 104: {
						this.needWifi = input.readBool();
						break;
					}
					case 112: {
						this.needPhoto = input.readBool();
						break;
					}
					case 122: {
						int arrayLength1 = WireFormatNano.getRepeatedFieldArrayLength(input, 122);
						int i1 = this.scheduleinfo == null ? 0 : this.scheduleinfo.length;
						ScheduleInfo[] newArray1 = new ScheduleInfo[i1 + arrayLength1];
						if (i1 != 0) {
							System.arraycopy(this.scheduleinfo, 0, newArray1, 0, i1);
						}
						for (; i1 < newArray1.length - 1; i1++) {
							newArray1[i1] = new ScheduleInfo();
							input.readMessage(newArray1[i1]);
							input.readTag();
						}
						newArray1[i1] = new ScheduleInfo();
						input.readMessage(newArray1[i1]);
						this.scheduleinfo = newArray1;
						break;
					}
					case 128: {
						this.noneedOffWorkCheck = input.readBool();
						break;
					}
					// Field 100 as a varint gives 100<<3 = 800. Field numbers jump from 16 to 100
					// and have further gaps, so the case labels are not evenly spaced.
					case 800: {
						this.dataversion = input.readInt32();
						break;
					}
					case 810: {
						int arrayLength1 = WireFormatNano.getRepeatedFieldArrayLength(input, 810);
						int i1 = this.wifiInfos == null ? 0 : this.wifiInfos.length;
						WifiInfo[] newArray1 = new WifiInfo[i1 + arrayLength1];
						if (i1 != 0) {
							System.arraycopy(this.wifiInfos, 0, newArray1, 0, i1);
						}
						for (; i1 < newArray1.length - 1; i1++) {
							newArray1[i1] = new WifiInfo();
							input.readMessage(newArray1[i1]);
							input.readTag();
						}
						newArray1[i1] = new WifiInfo();
						input.readMessage(newArray1[i1]);
						this.wifiInfos = newArray1;
						break;
					}
					case 818: {
						int arrayLength1 = WireFormatNano.getRepeatedFieldArrayLength(input, 818);
						int i1 = this.locInfos == null ? 0 : this.locInfos.length;
						LocationInfo[] newArray1 = new LocationInfo[i1 + arrayLength1];
						if (i1 != 0) {
							System.arraycopy(this.locInfos, 0, newArray1, 0, i1);
						}
						for (; i1 < newArray1.length - 1; i1++) {
							newArray1[i1] = new LocationInfo();
							input.readMessage(newArray1[i1]);
							input.readTag();
						}
						newArray1[i1] = new LocationInfo();
						input.readMessage(newArray1[i1]);
						this.locInfos = newArray1;
						break;
					}
					// A second occurrence of field 103 merges into the existing GeneralSetting
					// rather than replacing it.
					case 826: {
						if (this.generalSetting == null) {
							this.generalSetting = new GeneralSetting();
						}
						input.readMessage(this.generalSetting);
						break;
					}
					case 832: {
						this.noteCanUseLocalPic = input.readBool();
						break;
					}
					case 840: {
						this.allowCheckinOffworkday = input.readBool();
						break;
					}
					case 850: {
						int arrayLength1 = WireFormatNano.getRepeatedFieldArrayLength(input, 850);
						int i1 = this.outWhiteLocationlist == null ? 0 : this.outWhiteLocationlist.length;
						LocationInfo[] newArray1 = new LocationInfo[i1 + arrayLength1];
						if (i1 != 0) {
							System.arraycopy(this.outWhiteLocationlist, 0, newArray1, 0, i1);
						}
						for (; i1 < newArray1.length - 1; i1++) {
							newArray1[i1] = new LocationInfo();
							input.readMessage(newArray1[i1]);
							input.readTag();
						}
						newArray1[i1] = new LocationInfo();
						input.readMessage(newArray1[i1]);
						this.outWhiteLocationlist = newArray1;
						break;
					}
					case 856: {
						this.checkinManageinfoSetting = input.readUInt32();
						break;
					}
					case 866: {
						this.offworkApplyCreateurl = input.readString();
						break;
					}
					case 872: {
						this.checkinPermFlag = input.readBool();
						break;
					}
					case 880: {
						this.isBeingReporter = input.readBool();
						break;
					}
					case 904: {
						this.errcode = input.readInt32();
						break;
					}
					case 914: {
						int arrayLength1 = WireFormatNano.getRepeatedFieldArrayLength(input, 914);
						int i1 = this.matchKjqIds == null ? 0 : this.matchKjqIds.length;
						kjqInfo[] newArray1 = new kjqInfo[i1 + arrayLength1];
						if (i1 != 0) {
							System.arraycopy(this.matchKjqIds, 0, newArray1, 0, i1);
						}
						for (; i1 < newArray1.length - 1; i1++) {
							newArray1[i1] = new kjqInfo();
							input.readMessage(newArray1[i1]);
							input.readTag();
						}
						newArray1[i1] = new kjqInfo();
						input.readMessage(newArray1[i1]);
						this.matchKjqIds = newArray1;
						break;
					}
					case 922: {
						this.checkinRuleName = input.readBytes();
						break;
					}
					case 928: {
						this.onlyEnableKqj = input.readBool();
						break;
					}
					case 952: {
						this.groupid = input.readUInt32();
						break;
					}
					case 968: {
						this.manageGroupType = input.readUInt32();
						break;
					}
					case 992: {
						this.optionOutRange = input.readUInt32();
						break;
					}
					// 1010 is 126<<3|2. As with field 103, repeated occurrences merge into one
					// managerInfo.
					case 1010: {
						if (this.managerInfo == null) {
							this.managerInfo = new CheckinManagerRuleInfo();
						}
						input.readMessage(this.managerInfo);
						break;
					}
					case 1016: {
						this.useFaceDetect = input.readBool();
						break;
					}
					case 1048: {
						this.includeKqjCheckin = input.readBool();
						break;
					}
					case 1056: {
						this.openFaceLiveDetect = input.readBool();
						break;
					}
					case 1064: {
						this.isNoLocationRule = input.readBool();
						break;
					}
					case 1074: {
						this.otTransVacation = input.readBytes();
						break;
					}
					case 1080: {
						this.syncOutCheckin = input.readBool();
						break;
					}
					// storeUnknownField returns false on an end-group tag. That stops this merge
					// and hands control back to the enclosing reader.
					default: {
						if (!super.storeUnknownField(input, tag)) {
							return this;
						}
						break;
					}
				}
			}
		}
	}
}
