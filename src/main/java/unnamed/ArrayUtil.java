/*
 * Small array helpers: a shared empty Object array, a varargs null check that hands back its own
 * argument array, and a typed copy that keeps the runtime component type of the source array.
 */
package unnamed;

import java.lang.reflect.Array;

public final class ArrayUtil {
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    /**
     * Scans left to right and throws at the first null it meets, so for (a, null, null) the
     * message reads "at index 1"; with no nulls the same array comes back.
     */
    public static Object[] checkElementsNotNull(Object... args) {
        int len = args.length;
        int i = 0;
        while(i < len) {
            if(args[i] == null) {
                int capacity = 15;
                StringBuilder message = new StringBuilder(capacity);
                message.append("at index ");
                message.append(i);
                NullPointerException exception = new NullPointerException(message.toString());
                throw exception;
            }

            ++i;
        }

        return args;
    }

    public static <T> T[] copyOf(T[] original, int newLength) {
        Object[] copy = ArrayUtil.newArrayOfSameType(original, newLength);
        // Copies min(old, new) elements: a 3-element source with newLength 5 gives 3 copied slots
        // and 2 nulls, while newLength 2 truncates to the first two.
        int length = Math.min(original.length, newLength);
        System.arraycopy(original, 0, copy, 0, length);
        return (T[]) copy;
    }

    public static <T> T[] newArrayOfSameType(T[] model, int newLength) {
        // Array.newInstance builds the array with the model's component type, so a String[] model
        // yields a String[] and the unchecked cast holds; a negative length throws
        // NegativeArraySizeException.
        return (T[])Array.newInstance(model.getClass().getComponentType(), newLength);
    }
}
