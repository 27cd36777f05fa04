/*
 * Creates a Typeface on API 28 by calling Typeface's static createFromFamiliesWithDefault through
 * reflection, with access forced on, passing a single font family.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@RequiresApi(28)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class TypefaceApi28Impl extends TypefaceApi26Impl {

    /**
     * Builds a throwaway one-element array only to get the array class that the method's first
     * parameter needs.
     */
    @Override
    public Method getFamilyCreatorMethod(Class<?> familyArrayClass)
            throws NoSuchMethodException {
        final Object familyArray = Array.newInstance(familyArrayClass, 1);
        final Method createFromFamiliesWithDefaultMethod = Typeface.class.getDeclaredMethod(
                "createFromFamiliesWithDefault", familyArray.getClass(), String.class, int.class,
                int.class);
        createFromFamiliesWithDefaultMethod.setAccessible(true);
        return createFromFamiliesWithDefaultMethod;
    }

    @Override
    public Typeface createTypeface(Object family) {
        try {
            // Wraps the one family in a one-element array and calls the static method with a null
            // receiver, "sans-serif" as the fallback name and -1 for both int arguments.
            // Reflection failures surface as RuntimeException.
            final Object familyArray = Array.newInstance(fontFamilyClass, 1);
            Array.set(familyArray, 0, family);
            return (Typeface) createFromFamiliesMethod.invoke(
                    null /* static */, familyArray, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }
}
