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

/**
 * Nano protobuf messages for room booking. Each message writes only fields that differ from their
 * defaults, and computeSerializedSize must test exactly the same conditions as writeTo.
 */
public interface RoomBooking {
	/**
	 * Top-level booking configuration: cities, devices, capacity ranges and booking limits.
	 */
	public final static class BuildingInfo extends ExtendableMessageNano<BuildingInfo> {
		private static volatile BuildingInfo[] _emptyArray;
		/**
		 * Shared zero-length array used as the initial value of repeated fields. The field is
		 * volatile and checked twice so that only one instance is published.
		 */
		public static BuildingInfo[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new BuildingInfo[0];
					}
				}
			}
			return _emptyArray;
		}

		// repeated City city = 1;
		public City[] city;

		// repeated DeviceItem devices = 2;
		public DeviceItem[] devices;

		// repeated CapatityRange ranges = 3;
		public CapatityRange[] ranges;

		// optional uint32 maxBookingdays = 4[default = 90];
		public int maxBookingdays;

		// optional uint32 version = 5;
		public int version;

		// optional bool isadmin = 6;
		public boolean isadmin;

		// optional bool allowRepeatBook = 7[default = true];
		public boolean allowRepeatBook;

		// optional uint32 maxDailyBook = 8[default = 0];
		public int maxDailyBook;

		// optional uint32 maxMeetingDuration = 9[default = 0];
		public int maxMeetingDuration;

		public BuildingInfo() {
			clear();
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			// Null elements are skipped, so the count written can be smaller than city.length.
			if (city != null && city.length > 0) {
				for (int i = 0; i < city.length; i++) {
					City element = city[i];
					if (element != null) {
						output.writeMessage(1, element);
					}
				}
			}
			if (devices != null && devices.length > 0) {
				for (int i = 0; i < devices.length; i++) {
					DeviceItem element = devices[i];
					if (element != null) {
						output.writeMessage(2, element);
					}
				}
			}
			if (ranges != null && ranges.length > 0) {
				for (int i = 0; i < ranges.length; i++) {
					CapatityRange element = ranges[i];
					if (element != null) {
						output.writeMessage(3, element);
					}
				}
			}
			// The default is 90, so 90 is never written, and a reader that is missing field 4 gets
			// 90 back from clear().
			if (maxBookingdays != 90) {
				output.writeUInt32(4, maxBookingdays);
			}
			if (version != 0) {
				output.writeUInt32(5, version);
			}
			if (isadmin != false) {
				output.writeBool(6, isadmin);
			}
			// The default is true, so only false goes on the wire.
			if (allowRepeatBook != true) {
				output.writeBool(7, allowRepeatBook);
			}
			if (maxDailyBook != 0) {
				output.writeUInt32(8, maxDailyBook);
			}
			if (maxMeetingDuration != 0) {
				output.writeUInt32(9, maxMeetingDuration);
			}
			// Unknown fields kept from parsing are written after the known ones.
			super.writeTo(output);
		}

		@Override
		public int computeSerializedSize() {
			// The base size covers the stored unknown fields. Every condition below must match
			// writeTo, or the size prefix of an enclosing message will be wrong.
			int size = super.computeSerializedSize();
			if (city != null && city.length > 0) {
				for (int i = 0; i < city.length; i++) {
					City element = city[i];
					if (element != null) {
						size += CodedOutputByteBufferNano
								.computeMessageSize(1, element);
					}
				}
			}
			if (devices != null && devices.length > 0) {
				for (int i = 0; i < devices.length; i++) {
					DeviceItem element = devices[i];
					if (element != null) {
						size += CodedOutputByteBufferNano
								.computeMessageSize(2, element);
					}
				}
			}
			if (ranges != null && ranges.length > 0) {
				for (int i = 0; i < ranges.length; i++) {
					CapatityRange element = ranges[i];
					if (element != null) {
						size += CodedOutputByteBufferNano
								.computeMessageSize(3, element);
					}
				}
			}
			if (maxBookingdays != 90) {
				size += CodedOutputByteBufferNano
						.computeUInt32Size(4, maxBookingdays);
			}
			if (version != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(5, version);
			}
			if (isadmin != false) {
				size += CodedOutputByteBufferNano.computeBoolSize(6, isadmin);
			}
			if (allowRepeatBook != true) {
				size += CodedOutputByteBufferNano.computeBoolSize(7, allowRepeatBook);
			}
			if (maxDailyBook != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(8, maxDailyBook);
			}
			if (maxMeetingDuration != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(9, maxMeetingDuration);
			}
			return size;
		}

		@Override
		public BuildingInfo mergeFrom(
				CodedInputByteBufferNano input) throws IOException {
			// Merges into the current state. Scalars are overwritten by the last value read, and
			// repeated fields are appended to. If city already holds 2 entries and 3 more arrive,
			// city ends with 5.
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					// A tag of 0 marks the end of input.
					case 0:
						return this;
					default: {
						// Unrecognised tags are kept so they can be written back unchanged. A
						// false result ends this message.
						if (!super.storeUnknownField(input, tag)) {
							return this;
						}
						break;
					}
					// Tag = field number << 3 | wire type. 10 = 1 << 3 | 2 means field 1,
					// length-delimited. Likewise 32 = 4 << 3 | 0 is field 4 as a varint.
					case 10: {
						// Counts how many entries with this same tag follow in a row, so the array
						// grows once per run instead of once per element.
						int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
								10);
						int i = city == null ? 0 : city.length;
						City[] newArray = new City[i + arrayLength];
						if (i != 0) {
							System.arraycopy(city, 0, newArray, 0, i);
						}
						// Between elements, the repeated tag is consumed here. The last element
						// skips this, so the loop at the top reads the next real tag.
						for (; i < newArray.length - 1; i++) {
							newArray[i] = new City();
							input.readMessage(newArray[i]);
							input.readTag();
						}
						// Last one without readTag.
						newArray[i] = new City();
						input.readMessage(newArray[i]);
						// A new array is swapped in, so a reader never sees one that is only
						// partly filled.
						city = newArray;
						break;
					}
					case 18: {
						int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
								18);
						int i = devices == null ? 0 : devices.length;
						DeviceItem[] newArray = new DeviceItem[i + arrayLength];
						if (i != 0) {
							System.arraycopy(devices, 0, newArray, 0, i);
						}
						for (; i < newArray.length - 1; i++) {
							newArray[i] = new DeviceItem();
							input.readMessage(newArray[i]);
							input.readTag();
						}
						// Last one without readTag.
						newArray[i] = new DeviceItem();
						input.readMessage(newArray[i]);
						devices = newArray;
						break;
					}
					case 26: {
						int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
								26);
						int i = ranges == null ? 0 : ranges.length;
						CapatityRange[] newArray = new CapatityRange[i + arrayLength];
						if (i != 0) {
							System.arraycopy(ranges, 0, newArray, 0, i);
						}
						for (; i < newArray.length - 1; i++) {
							newArray[i] = new CapatityRange();
							input.readMessage(newArray[i]);
							input.readTag();
						}
						// Last one without readTag.
						newArray[i] = new CapatityRange();
						input.readMessage(newArray[i]);
						ranges = newArray;
						break;
					}
					case 32: {
						maxBookingdays = input.readUInt32();
						break;
					}
					case 40: {
						version = input.readUInt32();
						break;
					}
					case 48: {
						isadmin = input.readBool();
						break;
					}
					case 56: {
						allowRepeatBook = input.readBool();
						break;
					}
					case 64: {
						maxDailyBook = input.readUInt32();
						break;
					}
					case 72: {
						maxMeetingDuration = input.readUInt32();
						break;
					}
				}
			}
		}

		public static BuildingInfo parseFrom(byte[] data)
				throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new BuildingInfo(), data);
		}

		public static BuildingInfo parseFrom(CodedInputByteBufferNano input)
				throws IOException {
			return new BuildingInfo().mergeFrom(input);
		}

		/**
		 * Restores defaults. Repeated fields become empty arrays, not null. cachedSize -1 marks
		 * the cached size as stale.
		 */
		public BuildingInfo clear() {
			city = City.emptyArray();
			devices = DeviceItem.emptyArray();
			ranges = CapatityRange.emptyArray();
			maxBookingdays = 90;
			version = 0;
			isadmin = false;
			allowRepeatBook = true;
			maxDailyBook = 0;
			maxMeetingDuration = 0;
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}
	}

	/**
	 * A city with its name as raw bytes, its buildings and its numeric id.
	 */
	public final static class City extends ExtendableMessageNano<City> {
		private static volatile City[] _emptyArray;
		public static City[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new City[0];
					}
				}
			}
			return _emptyArray;
		}

		// optional bytes name = 1;
		public byte[] name;

		// repeated Building building = 2;
		public Building[] building;

		// optional uint64 cityid = 3;
		public long cityid;

		public City() {
			clear();
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			// A name equal to the empty byte array counts as unset and is omitted. The check
			// compares contents, so any zero-length array is skipped.
			if (!Arrays.equals(name, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(1, name);
			}
			if (building != null && building.length > 0) {
				for (int i = 0; i < building.length; i++) {
					Building element = building[i];
					if (element != null) {
						output.writeMessage(2, element);
					}
				}
			}
			// Written as an unsigned varint. A negative long takes 10 bytes.
			if (cityid != 0L) {
				output.writeUInt64(3, cityid);
			}
			super.writeTo(output);
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (!Arrays.equals(name, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(1, name);
			}
			if (building != null && building.length > 0) {
				for (int i = 0; i < building.length; i++) {
					Building element = building[i];
					if (element != null) {
						size += CodedOutputByteBufferNano
								.computeMessageSize(2, element);
					}
				}
			}
			if (cityid != 0L) {
				size += CodedOutputByteBufferNano.computeUInt64Size(3, cityid);
			}
			return size;
		}

		@Override
		public City mergeFrom(
				CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					default: {
						if (!super.storeUnknownField(input, tag)) {
							return this;
						}
						break;
					}
					case 10: {
						name = input.readBytes();
						break;
					}
					case 18: {
						int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
								18);
						int i = building == null ? 0 : building.length;
						Building[] newArray = new Building[i + arrayLength];
						if (i != 0) {
							System.arraycopy(building, 0, newArray, 0, i);
						}
						for (; i < newArray.length - 1; i++) {
							newArray[i] = new Building();
							input.readMessage(newArray[i]);
							input.readTag();
						}
						// Last one without readTag.
						newArray[i] = new Building();
						input.readMessage(newArray[i]);
						building = newArray;
						break;
					}
					case 24: {
						cityid = input.readUInt64();
						break;
					}
				}
			}
		}

		public static City parseFrom(byte[] data)
				throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new City(), data);
		}

		public static City parseFrom(CodedInputByteBufferNano input)
				throws IOException {
			return new City().mergeFrom(input);
		}

		public City clear() {
			name = WireFormatNano.EMPTY_BYTES;
			building = Building.emptyArray();
			cityid = 0L;
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}
	}

	/**
	 * Display data for a device: icon, names per language, type and a second URL.
	 */
	public final static class DeviceItem extends ExtendableMessageNano<DeviceItem> {
		private static volatile DeviceItem[] _emptyArray;
		public static DeviceItem[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new DeviceItem[0];
					}
				}
			}
			return _emptyArray;
		}

		// optional string iconurl = 1;
		public String iconurl;

		// optional string name = 2;
		public String name;

		// optional uint32 type = 3;
		public int type;

		// optional string nameEn = 4;
		public String nameEn;

		// optional string nameHk = 5;
		public String nameHk;

		// optional string selurl = 6;
		public String selurl;

		public DeviceItem() {
			clear();
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			// The string fields must not be null when writing or sizing, because equals is called
			// on each of them. clear() sets them all to "".
			if (!iconurl.equals("")) {
				output.writeString(1, iconurl);
			}
			if (!name.equals("")) {
				output.writeString(2, name);
			}
			if (type != 0) {
				output.writeUInt32(3, type);
			}
			if (!nameEn.equals("")) {
				output.writeString(4, nameEn);
			}
			if (!nameHk.equals("")) {
				output.writeString(5, nameHk);
			}
			if (!selurl.equals("")) {
				output.writeString(6, selurl);
			}
			super.writeTo(output);
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (!iconurl.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(1, iconurl);
			}
			if (!name.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(2, name);
			}
			if (type != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(3, type);
			}
			if (!nameEn.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(4, nameEn);
			}
			if (!nameHk.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(5, nameHk);
			}
			if (!selurl.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(6, selurl);
			}
			return size;
		}

		@Override
		public DeviceItem mergeFrom(
				CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					default: {
						if (!super.storeUnknownField(input, tag)) {
							return this;
						}
						break;
					}
					case 10: {
						iconurl = input.readString();
						break;
					}
					case 18: {
						name = input.readString();
						break;
					}
					case 24: {
						type = input.readUInt32();
						break;
					}
					case 34: {
						nameEn = input.readString();
						break;
					}
					case 42: {
						nameHk = input.readString();
						break;
					}
					case 50: {
						selurl = input.readString();
						break;
					}
				}
			}
		}

		public static DeviceItem parseFrom(byte[] data)
				throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new DeviceItem(), data);
		}

		public static DeviceItem parseFrom(CodedInputByteBufferNano input)
				throws IOException {
			return new DeviceItem().mergeFrom(input);
		}

		public DeviceItem clear() {
			iconurl = "";
			name = "";
			type = 0;
			nameEn = "";
			nameHk = "";
			selurl = "";
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}
	}

	/**
	 * Capacity bounds. 0 is both the default and the unset value, so a bound of 0 cannot be told
	 * apart from a missing one.
	 */
	public final static class CapatityRange extends ExtendableMessageNano<CapatityRange> {
		private static volatile CapatityRange[] _emptyArray;
		public static CapatityRange[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new CapatityRange[0];
					}
				}
			}
			return _emptyArray;
		}

		// optional uint32 capatityMin = 1;
		public int capatityMin;

		// optional uint32 capatityMax = 2;
		public int capatityMax;

		public CapatityRange() {
			clear();
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			// Values are uint32 on the wire but held in a Java int. Values above Integer.MAX_VALUE
			// read back as negative, and negatives still encode as 5-byte varints.
			if (capatityMin != 0) {
				output.writeUInt32(1, capatityMin);
			}
			if (capatityMax != 0) {
				output.writeUInt32(2, capatityMax);
			}
			super.writeTo(output);
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (capatityMin != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(1, capatityMin);
			}
			if (capatityMax != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(2, capatityMax);
			}
			return size;
		}

		@Override
		public CapatityRange mergeFrom(
				CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					default: {
						if (!super.storeUnknownField(input, tag)) {
							return this;
						}
						break;
					}
					case 8: {
						capatityMin = input.readUInt32();
						break;
					}
					case 16: {
						capatityMax = input.readUInt32();
						break;
					}
				}
			}
		}

		public static CapatityRange parseFrom(byte[] data)
				throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new CapatityRange(), data);
		}

		public static CapatityRange parseFrom(CodedInputByteBufferNano input)
				throws IOException {
			return new CapatityRange().mergeFrom(input);
		}

		public CapatityRange clear() {
			capatityMin = 0;
			capatityMax = 0;
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}
	}

}
