/*
 * Immutable value key made of an id, a width and an optional character string; equals and hashCode
 * use the same three fields, so equal keys always hash alike.
 */
package unnamed;

public class GlyphKey {
    public final int id;
    public final String chars;
    public final int width;

    public GlyphKey(int i, int i2, String str) {
        this.id = i;
        this.width = i2;
        this.chars = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because the classes are compared exactly, an instance of a subclass never equals a
        // GlyphKey.
        if (obj == null || GlyphKey.class != obj.getClass()) {
            return false;
        }
        GlyphKey glyphKey = (GlyphKey) obj;
        String str = this.chars;
        if (str == null) {
            if (glyphKey.chars != null) {
                return false;
            }
        } else if (!str.equals(glyphKey.chars)) {
            return false;
        }
        return this.id == glyphKey.id && this.width == glyphKey.width;
    }

    public int hashCode() {
        String str = this.chars;
        // For example, with chars null, id 1 and width 2: (0 + 31) * 31 = 961, plus 1 is 962,
        // times 31 is 29822, plus 2 gives 29824.
        return ((((str == null ? 0 : str.hashCode()) + 31) * 31) + this.id) * 31 + this.width;
    }

    public String toString() {
        return GlyphKey.class.getSimpleName() + " [id=" + this.id + ", width=" + this.width + ", chars=" + this.chars + "]";
    }
}
