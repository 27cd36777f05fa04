/*
 * Reads booleans leniently for Gson, taking text or numbers and falling back to false on anything
 * it can't read, and writes them back as plain JSON booleans.
 */
package unnamed

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class BooleanTypeAdapter : JsonSerializer<Boolean?>, JsonDeserializer<Boolean> {
    override fun deserialize(
        json: JsonElement, typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Boolean {
       try{
           var jsonValue: String = json.getAsString()
           if ( (jsonValue == "") || (jsonValue == "null") || (jsonValue == "false") || jsonValue.equals(0) ){
               return false
           }
           if (jsonValue== "true"){
               return true
           }
           // Any other text must be an integer and is true only when above zero: "2" gives true,
           // "-1" gives false, and "yes" or "TRUE" throws in toInt and returns false from the
           // catch.
           return jsonValue.toInt() > 0
       }catch (e: Exception){
           return false
       }
    }

    override fun serialize(
        src: Boolean?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(src)
    }



}
