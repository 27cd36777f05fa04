package org.fourthline.cling.support.lastchange;

/**
 * Stand-in for the Cling UPnP library's evented value (the library is not served by the Maven
 * registry; see model.meta.Device): one value of a renderer's LastChange event. No UPnP events
 * arrive here, so nothing creates one; the app's listeners only name the type.
 *
 * @param <V> the value type
 */
public abstract class EventedValue<V> {

    protected final V value;

    protected EventedValue(V value) {
        this.value = value;
    }

    public V getValue() {
        return value;
    }
}
