/*
 * Gson adapter for nullable Int fields. On read it turns empty or "null" strings into 0; on write
 * it wraps the value as a JSON primitive.
 */
package unnamed

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type

class IntegerTypeAdapter : JsonSerializer<Int?>, JsonDeserializer<Int?> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Int {
        try {
            // For example, "" and "null" both give 0. If getAsString itself throws, as it does for
            // an object, this check is skipped and getAsInt decides.
            if (json.getAsString().equals("") || json.getAsString().equals("null")) {
                return 0
            }
        } catch (e: Exception) {
            //ignore
        }
        return try {
            json.getAsInt()
        } catch (e: NumberFormatException) {
            // A value such as "abc" makes getAsInt throw NumberFormatException, which is rethrown
            // as JsonSyntaxException so Gson reports it as malformed JSON.
            throw JsonSyntaxException(e)
        }
    }

    override fun serialize(
        integer: Int?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(integer)
    }
}
