/*
 * Captures HashMap<String, String> as a runtime Type for Gson deserialization.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class LoginMapTypeToken : TypeToken<HashMap<String, String>>()
