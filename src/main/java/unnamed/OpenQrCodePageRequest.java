/*
 * A nano protobuf message holding one optional embedded message in field 1. Size computation,
 * parsing and writing handle only that field, plus any unknown fields the base class keeps.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.tencent.wework.foundation.model.pb.FlutterEnterpriseDisk;

import java.io.IOException;

/**
 * 打开云盘二维码页面的请求
 */
public final class OpenQrCodePageRequest extends ExtendableMessageNano<OpenQrCodePageRequest> {
	/**
	 * Field 1; null means the field is absent and nothing is written for it.
	 */
	public FlutterEnterpriseDisk.OpenQrCodePageFromNativeParam qrCodeParam;

	public OpenQrCodePageRequest() {
		clear();
	}

	public OpenQrCodePageRequest clear() {
		this.qrCodeParam = null;
		this.unknownFieldData = null;
		// -1 marks the serialized size as not yet computed.
		this.cachedSize = -1;
		return this;
	}

	@Override
	public int computeSerializedSize() {
		// Starts from the size of the stored unknown fields and adds field 1 only when it is set.
		int computeSerializedSize = super.computeSerializedSize();
		if (this.qrCodeParam != null) {
			computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.qrCodeParam);
		}
		return computeSerializedSize;
	}

	@Override
	public OpenQrCodePageRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
		int tag;
		while (true) {
			tag = input.readTag();
			switch (tag) {
			case 0:
				return this;
			// Tag 10 is field 1 with the length-delimited wire type, (1 << 3) | 2.
			case 10:
				// An existing message is reused, so repeated occurrences of field 1 merge into one
				// message instead of replacing it.
				if (this.qrCodeParam == null) {
					this.qrCodeParam = new FlutterEnterpriseDisk.OpenQrCodePageFromNativeParam();
				}
				input.readMessage(this.qrCodeParam);
				break;
			default:
				// Unknown tags are kept by the base class; a false return, such as at an end-group
				// tag, stops parsing.
				if (!super.storeUnknownField(input, tag)) {
					return this;
				}
			}
		}
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
		if (this.qrCodeParam != null) {
			output.writeMessage(1, this.qrCodeParam);
		}
		// Unknown fields are written after field 1.
		super.writeTo(output);
	}
}
