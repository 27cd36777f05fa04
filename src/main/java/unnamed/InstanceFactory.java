/*
 * Creates an object through its no-argument constructor. Every reflective failure is reported as
 * IllegalArgumentException with the original exception attached as its cause.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public abstract class InstanceFactory {

    /**
     * getDeclaredConstructor also finds a non-public constructor. newInstance then fails with
     * IllegalAccessException if that constructor is inaccessible, and that is reported like a
     * missing constructor.
     */
    public static <T> T newInstance2(Class<T> clazz) {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(
                    "Can't create an instance of " + clazz + ", requires a public no-arg constructor: " + e,
                    e);
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException(
                    "Can't create an instance of " + clazz + ", requires a public no-arg constructor: " + e,
                    e);
        } catch (InstantiationException e) {
            throw new IllegalArgumentException(
                    "Can't create an instance of " + clazz + ", requires a public no-arg constructor: " + e,
                    e);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(
                    "Can't create an instance of " + clazz + ", requires a public no-arg constructor: " + e,
                    e);
        } catch (SecurityException e) {
            throw new IllegalArgumentException(
                    "Can't create an instance of " + clazz + ", requires a public no-arg constructor: " + e,
                    e);
        } catch (InvocationTargetException e) {
            // A RuntimeException thrown inside the constructor is rethrown unwrapped, so callers
            // see its real type. Checked exceptions and Errors from the constructor are wrapped
            // instead.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalArgumentException(
                    "Can't create an instance of " + clazz + ", requires a public no-arg constructor: " + e,
                    e);
        }
    }
}
