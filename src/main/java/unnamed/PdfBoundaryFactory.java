/*
 * createBoundary always throws, because throw null raises NullPointerException.
 */
package unnamed;

public class PdfBoundaryFactory implements PdfFactory
{
    public PdfRect createBoundary(float x, float y, float size)
    {
        throw null;
    }
}
