/*
 * Stores a clone of the options, a start offset and a property byte array built from the options'
 * f() value. d() returns the offset, e() returns the array and g() hands its argument to the
 * stored options.
 */
package unnamed;

public class BcjEncoder extends hwh implements xwh {
    public final kwh a;
    public final byte[] c;
    public final long b;

    public BcjEncoder(kwh options2, long startOffset2) {
        // Checked only when assertions are enabled with -ea.
        assert hwh.j(startOffset2);
        int propVal = options2.f();
        // little-endian bytes of the value, empty when it is zero
        if (propVal == 0) {
            this.c = new byte[0];
        } else {
            this.c = new byte[4];
            // For example, 0x00000102 gives {0x02, 0x01, 0x00, 0x00}.
            for (int i = 0; i < 4; i++) {
                this.c[i] = (byte) (propVal >>> (i * 8));
            }
        }
        this.b = startOffset2;
        this.a = (kwh) options2.clone();
    }

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public long d() {
        return this.b;
    }

    @Override
    public byte[] e() {
        return this.c;
    }

    @Override
    public zwh g(zwh out) {
        return this.a.d(out);
    }
}
