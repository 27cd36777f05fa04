/*
 * Callback interface that receives new bounds as left, top, right and bottom floats.
 */
package unnamed;

public interface BoundsListener {
    void onBoundsChanged(float left, float top, float right, float bottom);
}
