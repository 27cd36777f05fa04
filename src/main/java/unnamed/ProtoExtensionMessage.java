package unnamed;

import com.google.protobuf.nano.ExtendableMessageNano;

/**
 * Declares no fields of its own; its data lives only in extensions and unknown fields.
 */
public final class ProtoExtensionMessage extends ExtendableMessageNano<ProtoExtensionMessage> {

}
