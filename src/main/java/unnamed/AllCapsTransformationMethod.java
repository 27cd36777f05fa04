/*
 * Displays text in upper case without changing the stored text, using the locale taken from the
 * context's configuration when the object is built.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.annotation.RestrictTo;

import java.util.Locale;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class AllCapsTransformationMethod implements TransformationMethod {
    /**
     * Read once in the constructor, so a later locale change in the configuration is not seen
     * unless this field is reassigned.
     */
    public Locale locale;

    public AllCapsTransformationMethod(Context context) {
        this.locale = context.getResources().getConfiguration().locale;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // A null source gives null. The result is a plain String, so any spans on the source are
        // dropped.
        return source != null ? source.toString().toUpperCase(this.locale) : null;
    }

    @Override
    public void onFocusChanged(View view, CharSequence charSequence, boolean z, int direction, Rect rect) {
    }
}
