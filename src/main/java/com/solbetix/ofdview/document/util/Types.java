/*
 * Static helpers for reflection and loose value conversion. findPzdType reads the actual type
 * arguments of a class's parameterized interfaces or, failing that, of its generic superclass.
 * toBool, toInt and toString coerce arbitrary objects, with toString as the shared string
 * fallback.
 */
package com.solbetix.ofdview.document.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class Types {

    public static Type[] findPzdType(Class<?> clazz) {
        Type[] arguments = null;
        Type[] interfaceTypes = clazz.getGenericInterfaces();
        // When several parameterized interfaces are declared, each overwrites arguments, so the
        // last one listed wins.
        for (Type interfaceType : interfaceTypes) {
            if (interfaceType instanceof ParameterizedType) {
                arguments = ((ParameterizedType) interfaceType).getActualTypeArguments();
            }
        }
        // no parameterized interface found, fall back to the generic superclass.
        if (arguments == null) {
            Type superType = clazz.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                arguments = ((ParameterizedType) superType).getActualTypeArguments();
            }
        }
        // Null when neither an interface nor the superclass is parameterized.
        return arguments;
    }

    /**
     * value must not be null, since getClass is called on it first. Non-Boolean values go through
     * their string form, so "TRUE" gives true and 1 gives false.
     */
    public static boolean toBool(Object value) {
        if (value.getClass() == boolean.class) {
            return (boolean) value;
        }

        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return Boolean.parseBoolean(toString(value));
    }

    /**
     * Numbers are truncated via intValue, so 3.9 gives 3. Other values are parsed as strings: "12"
     * gives 12, while "abc" gives defaultValue.
     */
    public static int toInt(Object value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        if (value.getClass() == int.class) {
            return (int) value;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        String str = toString(value);
        try {
            return Integer.parseInt(str);
        } catch (Exception e) {}
        return defaultValue;
    }

    public static String toString(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof String) {
            return (String) value;
        }
        return String.valueOf(value);
    }
}
