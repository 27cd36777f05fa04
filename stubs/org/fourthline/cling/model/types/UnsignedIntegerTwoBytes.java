// Stand-in for the Cling UPnP library (org.fourthline.cling, not served by the Maven registry; see model.meta.Device):
// an unsigned 16-bit UPnP value, such as a channel's volume.
package org.fourthline.cling.model.types;

public final class UnsignedIntegerTwoBytes {
    private final long value;

    public UnsignedIntegerTwoBytes(long value) {
        if (value < 0 || value > 0xFFFFL) {
            throw new NumberFormatException("Value out of range of two unsigned bytes: " + value);
        }
        this.value = value;
    }

    public Long getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UnsignedIntegerTwoBytes && ((UnsignedIntegerTwoBytes) o).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return Long.toString(value);
    }
}
