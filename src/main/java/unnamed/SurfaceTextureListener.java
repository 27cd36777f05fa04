/*
 * Callback invoked with the SurfaceTexture whenever that texture is updated.
 */
package unnamed;

import android.graphics.SurfaceTexture;

import androidx.annotation.NonNull;

public interface SurfaceTextureListener
{
  void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface);
}
