/*
 * Stores five font settings in the private shared preferences file "sample". Each getter returns
 * the caller's default when the key has never been set. Each setter commits its value with
 * apply().
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

class FontPreferences(context: Context) {

    private val fontSizeKey =  "font_size"
    private val fontSpaceKey = "font_space"
    private val signFontSizeKey = "sign_font_size"
    private val fontColorKey = "font_color"
    private val fontNameKey = "font_name"

    /**
     * Declared nullable but set once from the context, so every accessor uses !! on it.
     */
    private var preferences: SharedPreferences? = context.getSharedPreferences("sample", Context.MODE_PRIVATE)

    fun getFontColor(def : Int) : Int {
        return preferences!!.getInt(fontColorKey, def)
    }

    fun getFontName(def : String) : String {
        // Saving a null name removes the key, so this then returns the default.
        return preferences!!.getString(fontNameKey, def)!!
    }

    fun getFontSize(def : Int) : Int {
        return preferences!!.getInt(fontSizeKey, def)
    }

    fun getFontSpace(def : Int) : Int {
        return preferences!!.getInt(fontSpaceKey, def)
    }

    fun getSignFontSize(def : Int) : Int {
        return preferences!!.getInt(signFontSizeKey, def)
    }

    fun setFontColor(value : Int) {
        val editor = preferences!!.edit()
        editor.putInt(fontColorKey, value)
        // apply() updates the in-memory value at once and writes to disk in the background, so a
        // following get sees the new value.
        editor.apply()
    }

    fun setFontName(value : String?) {
        val editor = preferences!!.edit()
        editor.putString(fontNameKey, value)
        editor.apply()
    }

    fun setFontSize(value: Int) {
        val editor = preferences!!.edit()
        editor.putInt(fontSizeKey, value)
        editor.apply()
    }

    fun setFontSpace(value: Int) {
        val editor = preferences!!.edit()
        editor.putInt(fontSpaceKey, value)
        editor.apply()
    }

    fun setSignFontSize(value: Int) {
        val editor = preferences!!.edit()
        editor.putInt(signFontSizeKey, value)
        editor.apply()
    }
}
