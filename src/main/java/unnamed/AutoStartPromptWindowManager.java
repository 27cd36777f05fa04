/*
 * Shows a full-screen overlay window holding one image and removes it on a tap, on the back key,
 * or after a delay. show fetches the WindowManager from the caller's context, inflates the view
 * once through initView, and posts the addView to the main-thread handler. close removes the view
 * and clears promptView, so the next show inflates a fresh one. The layout params are built once
 * in the constructor and reused for every show, and one shared instance is reached through
 * getInstance.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.tencent.wework.common.views.PhotoImageView;

public class AutoStartPromptWindowManager {
    public static String TAG = "AutoStartPromptWindowManager";

    /**
     * Declared volatile so that the double-checked lock in getInstance hands other threads a fully
     * constructed object.
     */
    public volatile static AutoStartPromptWindowManager instance;
    public WindowManager windowManager = null;
    public RelativeLayout promptView = null;
    public Handler mHandler;
    public WindowManager.LayoutParams mLayoutParams = null;

    public AutoStartPromptWindowManager() {
        // The handler is bound to the main looper, so the window add and the timed close run on
        // the UI thread whichever thread calls show.
        mHandler = new Handler(Looper.getMainLooper());
        initLayoutParams();
    }

    public static AutoStartPromptWindowManager getInstance() {
        if (instance == null) {
            synchronized (AutoStartPromptWindowManager.class) {
                if (instance == null) {
                    instance = new AutoStartPromptWindowManager();
                }
            }
        }

        return instance;
    }

    public void close() {
        // Does nothing when no view is held; a removal failure is only logged, and the finally
        // block still drops promptView so a later show starts clean.
        if (promptView != null && windowManager != null) {
            try {
                windowManager.removeView(promptView);
            } catch (Exception e) {
                Logger6.v(TAG, "closeWindow e", e);
            } finally {
                promptView = null;
            }
        }
    }

    public final void initLayoutParams() {
        // Gravity fill, width and height of -1, and the given type, format and flag bits; the same
        // object is passed to every addView.
        mLayoutParams = new WindowManager.LayoutParams();

        mLayoutParams.gravity = Gravity.FILL;
        mLayoutParams.type = 2005;
        mLayoutParams.format = 1;
        WindowManager.LayoutParams lP2 = mLayoutParams;
        lP2.flags |= 262144;
        WindowManager.LayoutParams lP3 = mLayoutParams;
        lP3.flags |= 1024;
        lP3.width = -1;
        lP3.height = -1;
    }

    public final void initView(Context context, Drawable drawable) {
        // Inflates only when no view exists, so a show while the prompt is still up keeps the
        // earlier image and ignores the new drawable.
        if (promptView == null) {
            promptView = (RelativeLayout) LayoutInflater.from(context).inflate(LayoutIds.auto_start_prompt_window, null);
            ((PhotoImageView) promptView.findViewById(ViewIds.prompt_image)).setImageDrawable(drawable);
            promptView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AutoStartPromptWindowManager.this.close();
                }
            });
            promptView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int i, KeyEvent keyEvent) {
                    // Only the back key is consumed; other keys return false and pass on.
                    if (i != KeyEvent.KEYCODE_BACK) {
                        return false;
                    }
                    AutoStartPromptWindowManager.this.close();
                    return true;
                }
            });
        }
    }

    public void show(Context context, Drawable drawable, int time) {
        if (mLayoutParams != null) {
            // A null drawable or missing layout params makes show return without touching the
            // window.
            if (drawable != null) {
                windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                initView(context, drawable);
                if (promptView == null) {
                    return;
                }
                try {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The parent check keeps a repeated show from adding the same view
                            // twice.
                            if (promptView.getParent() == null) {
                                windowManager.addView(promptView, mLayoutParams);
                            }
                        }
                    });
                } catch (Exception e) {
                    Logger6.v(TAG, "showPromptWindow e", e);
                }

                // The prompt closes 2000 ms after the given time; for example, time 3000 closes it
                // 5000 ms after posting. Zero or a negative value leaves it open until it is
                // tapped or dismissed with back.
                if (time > 0) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AutoStartPromptWindowManager.this.close();
                        }
                    }, 2000 + (long) time);
                }
            }
        }
    }
}
