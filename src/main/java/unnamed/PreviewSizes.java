/*
 * Immutable triple of preview, picture and video sizes; create instantiates the
 * AutoValue-generated class, which supplies value-based equals and hashCode.
 */
package unnamed;

import android.util.Size;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PreviewSizes {
  public abstract Size previewSize();
  public abstract Size pictureSize();
  public abstract Size videoSize();
  public static PreviewSizes create(Size preview, Size picture, Size video) {
    return new AutoValue_PreviewSizes(preview, picture, video);
  }
}
