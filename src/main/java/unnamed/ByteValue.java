/*
 * Wraps one byte as a typed primitive value that reports the BYTE type and prints as a plain
 * decimal number, or as hex plus decimal for debugging.
 */
package unnamed;

public final class ByteValue extends PrimitiveValue {
    public static final ByteValue ZERO = of((byte) 0);

    public ByteValue(byte value) {
        super(value);
    }

    public static ByteValue of(byte value) {
        return new ByteValue(value);
    }

    @Override
    public ValueType getType() {
        return ValueType.BYTE;
    }

    @Override
    public String getTypeName() {
        return "byte";
    }

    @Override
    public String toHuman() {
        return Integer.toString(getIntValue());
    }

    @Override
    public String toString() {
        int value = getIntValue();
        // The debug form pairs the hex digits from HexUtil with the decimal value of the same int.
        return "byte{0x" + HexUtil.byteToHex(value) + " / " + value + "}";
    }
}
