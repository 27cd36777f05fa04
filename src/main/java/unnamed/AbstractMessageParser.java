/*
 * Base parser for protobuf-style messages. parseFrom reads a message from a ByteString through
 * readMessage, checks that the input ended cleanly, and then rejects a message whose required
 * fields are unset. An error raised after reading carries the partly built message as its
 * unfinished message, so callers can see what was read.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;
import androidx.datastore.preferences.protobuf.UninitializedMessageException;

public abstract class AbstractMessageParser<MessageType extends ProtoMessage> implements
		ProtoParser<MessageType> {

	static {
		// Touches ExtensionLookup when the class loads. The returned value is discarded.
		ExtensionLookup.empty();
	}

	public final MessageType checkInitialized(MessageType message)
			throws InvalidProtocolBufferException {
		// A null message passes through without the check.
		if (message != null && !message.isInitialized()) {
			throw newUninitializedException(message)
					.asInvalidProtocolBufferException()
					.setUnfinishedMessage(message);
		}
		return message;
	}

	public final UninitializedMessageException newUninitializedException(MessageType message) {
		// A BaseProtoMessage supplies its own exception. Any other type gets a generic
		// UninitializedMessageException.
		if (message instanceof BaseProtoMessage) {
			return ((BaseProtoMessage) message).newUninitializedException();
		}
		return new UninitializedMessageException(message);
	}

	@Override
	public MessageType parseFrom(ByteString byteString, ExtensionLookup extensionRegistry)
			throws InvalidProtocolBufferException {
		return checkInitialized(parsePartialFrom(byteString, extensionRegistry));
	}

	public MessageType parsePartialFrom(ByteString byteString, ExtensionLookup extensionRegistry)
			throws InvalidProtocolBufferException {
		try {
			ProtoInput codedInput = byteString.newCodedInput();
			MessageType message = readMessage(codedInput, extensionRegistry);
			try {
				// Expecting last tag 0 requires the stream to have ended at a message boundary. A
				// stray end-group tag fails here, after the message was already built.
				codedInput.checkLastTag(0);
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(message);
			}
			return message;
		} catch (InvalidProtocolBufferException e) {
			throw e;
		}
	}

}
