/*
 * Plain mutable holder for a title, message and hint, key and value arrays, an enabled flag and an
 * optional tag.
 */
package unnamed;

import androidx.annotation.Nullable;

public class ParamHolder {

    public boolean enabled = false;
    public String title;
    public String message;
    public String hint;
    public String[] keys;
    public String[] values;
    @Nullable
    public Object tag;
}
