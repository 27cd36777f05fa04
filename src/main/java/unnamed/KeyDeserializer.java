/*
 * Abstract Jackson-style key deserializer: a subclass turns the text of a map key into a key
 * object, with the DeserializationContext supplied. The nested KeyDeserializerBase adds nothing.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;

import java.io.IOException;

public abstract class KeyDeserializer {
    public abstract Object deserializeKey(String str, DeserializationContext deserializationContext) throws IOException, JsonProcessingException;

    public static abstract class KeyDeserializerBase extends KeyDeserializer {
    }
}
