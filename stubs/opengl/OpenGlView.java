// Stand-in for the GL texture view library (package opengl), which no registry serves: the video
// view that the call pages and the camera preview draw into through their renderer (OpenGlRender).
package opengl;

import android.content.Context;
import android.util.AttributeSet;

public class OpenGlView extends GLTextureView {
    public OpenGlView(Context context) {
        super(context);
    }

    public OpenGlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
