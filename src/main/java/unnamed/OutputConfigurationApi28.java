/*
 * Wraps a camera2 OutputConfiguration for API 28 and later, made either from a Surface or from an
 * existing configuration object. unwrap returns the wrapped object after checking its type, and
 * this wrapper reports no physical camera id.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(28)
public class OutputConfigurationApi28 extends OutputConfigurationWrapper {

  public OutputConfigurationApi28(@NonNull Surface surface) {
    super(new OutputConfiguration(surface));
  }

  @RequiresApi(28)
  public static OutputConfigurationApi28 fromOutputConfiguration(
      @NonNull OutputConfiguration outputConfiguration) {
    // This resolves to the Object constructor, which takes any object; only unwrap checks the
    // type.
    return new OutputConfigurationApi28(outputConfiguration);
  }

  /**
   * Provide a way to unwrap to get back the base object.
   */
  @Override
  public Object unwrap() {
    Preconditions2.checkArgument(wrappedObject instanceof OutputConfiguration);
    return wrappedObject;
  }

  @Nullable
  @Override
  public String getPhysicalCameraId() {
    return null;
  }

  public OutputConfigurationApi28(@NonNull Object outputConfigObject) {
    super(outputConfigObject);
  }
}
