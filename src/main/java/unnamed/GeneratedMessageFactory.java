package unnamed;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

public final class GeneratedMessageFactory implements MessageFactory {

    @Override
    public Object newInstance(Object msg) {
        // Works only for protobuf lite messages; any other object throws ClassCastException.
        return ((GeneratedMessageLite) msg).dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE);
    }
}
