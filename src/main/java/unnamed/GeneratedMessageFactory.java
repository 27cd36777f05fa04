package unnamed;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

import com.google.protobuf.nano.MessageNano;

/**
 * Makes new, empty protobuf lite messages of a given message's type. It knows no nano type, so the
 * nano form of MessageFactory is not served.
 */
public final class GeneratedMessageFactory implements MessageFactory {

    @Override
    public MessageNano newInstance() {
        throw new UnsupportedOperationException("GeneratedMessageFactory makes protobuf lite messages only");
    }

    public Object newInstance(Object msg) {
        // Works only for protobuf lite messages; any other object throws ClassCastException.
        return ((GeneratedMessageLite<?, ?>) msg).newBuilderForType().buildPartial();
    }
}
