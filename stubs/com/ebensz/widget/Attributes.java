// Stand-in for the attribute set of the Ebensz pen device's ink view (the device SDK is not served
// by a registry): named values such as the stroke colour and width.
package com.ebensz.widget;

import java.util.HashMap;
import java.util.Map;

public class Attributes {
    private final Map<String, Object> values = new HashMap<>();

    public void putValue(String key, Object value) {
        values.put(key, value);
    }

    Object getValue(String key) {
        return values.get(key);
    }
}
