/*
 * Jackson tree node for a JSON null, meant to be used through the shared INSTANCE. It reports the
 * VALUE_NULL token and NULL node type, reads as the text "null", and writes itself through the
 * provider's null serializer.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.node.JsonNodeType;
import com.fasterxml.jackson.databind.node.ValueNode;

import java.io.IOException;

public final class JsonNullNode extends ValueNode
{
    public final static JsonNullNode INSTANCE = new JsonNullNode();

    public static JsonNullNode getInstance() { return INSTANCE; }

    @Override
    public JsonToken asToken() { return JsonToken.VALUE_NULL; }

    @Override
    public JsonNodeType getNodeType() { return JsonNodeType.NULL; }

    /*
    /**********************************************************************
    /* Serialization
    /**********************************************************************
     */

    @Override
    public final void serialize(JsonGenerator g, SerializerProvider provider) throws IOException
    {
        provider.defaultSerializeNull(g);
    }

    /*
    /**********************************************************************
    /* Overridden equality methods
    /**********************************************************************
     */

    @Override
    public boolean equals(Object o) {
        // Equality is by identity, so only this same object is equal and a separately constructed
        // node never equals INSTANCE.
        return (o == this);
    }

    @Override
    public int hashCode() {
        // A constant hash, which stays consistent with identity equality.
        return JsonNodeType.NULL.ordinal();
    }

    @Override
    public String asText() { return "null"; }
}
