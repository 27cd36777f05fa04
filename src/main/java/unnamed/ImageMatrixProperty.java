/*
 * Exposes an ImageView's image matrix as a Property, so code working through Property can read and
 * write it.
 */
package unnamed;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public class ImageMatrixProperty extends Property<ImageView, Matrix> {

    public final Matrix tempMatrix = new Matrix();

    public ImageMatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");

    }

    @NonNull
    @Override
    public Matrix get(@NonNull ImageView object) {
        // The same tempMatrix is filled and returned on every get, so a caller that keeps the
        // result sees it change on the next get.
        tempMatrix.set(object.getImageMatrix());
        return tempMatrix;
    }

    @Override
    public void set(@NonNull ImageView object, @NonNull Matrix value) {
        object.setImageMatrix(value);
    }
}
