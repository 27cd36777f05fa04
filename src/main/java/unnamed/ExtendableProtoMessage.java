package unnamed;

import com.google.protobuf.nano.ExtendableMessageNano;

/**
 * Declares no fields of its own; data is carried only as extensions.
 */
public final class ExtendableProtoMessage extends ExtendableMessageNano<ExtendableProtoMessage> {
}
