/*
 * Holds three text formatting flags read from a JSON object string. Keys missing from the object
 * read as false.
 */
package unnamed

import com.google.gson.JsonParser

class TextStyleState
{
    var bold = false
    var unorderedList = false
    var orderedList = false


    fun parseFromJson(param: String)
    {
        val jsonParser = JsonParser()
        val json = jsonParser.parse(param)

        bold = json.asJsonObject.get("bold")?.asBoolean ?: false
        unorderedList = json.asJsonObject.get("unorderedList")?.asBoolean ?: false
        orderedList = json.asJsonObject.get("orderedList")?.asBoolean ?: false
    }
}
