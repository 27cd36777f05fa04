/*
 * Keeps a three-float position and a boundary-factory reference as a path segment, passing 7 to
 * the base segment. Each value is exposed through a getter, and the constructor also forwards the
 * three coordinates to the factory's createBoundary.
 */
package unnamed;

public class PositionTriple extends BasePathSegment {
    public PdfBoundaryFactory target;
    public float posY;
    public float posZ;
    public float posX;

    public PositionTriple(PdfBoundaryFactory boundFactory, float x, float y, float z) {
        super(7);
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        boundFactory.createBoundary(x, y, z);
        throw null;
    }

    public float getPosY() {
        return this.posY;
    }

    public float getPosZ() {
        return this.posZ;
    }

    public float getPosX() {
        return this.posX;
    }

    public PdfBoundaryFactory getTarget() {
        return this.target;
    }
}
