// Stand-in for the camera library's (androidx.camera view, not served here) preview view: a
// TextureView whose surface is handed to the preview use case that asks for one.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.camera.core.SurfaceRequest;
import androidx.core.content.ContextCompat;

import unnamed.PreviewUseCase;

public class PreviewView extends FrameLayout {
    private final TextureView textureView;
    @Nullable
    private SurfaceRequest pendingRequest;

    private final PreviewUseCase.SurfaceProvider surfaceProvider = request -> {
        pendingRequest = request;
        provideIfReady();
    };

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                provideIfReady();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    /** Gives the preview this view's surface once its texture is available. */
    public PreviewUseCase.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    /** The frame shown now, or null before the view has a texture. */
    @Nullable
    public Bitmap getBitmap() {
        return textureView.isAvailable() ? textureView.getBitmap() : null;
    }

    private void provideIfReady() {
        SurfaceRequest request = pendingRequest;
        SurfaceTexture texture = textureView.getSurfaceTexture();
        if (request == null || texture == null) {
            return;
        }
        pendingRequest = null;
        texture.setDefaultBufferSize(request.getResolution().getWidth(), request.getResolution().getHeight());
        final Surface surface = new Surface(texture);
        request.o(surface, ContextCompat.getMainExecutor(getContext()), result -> surface.release());
    }
}
