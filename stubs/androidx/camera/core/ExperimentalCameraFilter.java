// Stand-in for the camera library's (androidx.camera, not served here) marker of its use case
// group API.
package androidx.camera.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ExperimentalCameraFilter {
}
