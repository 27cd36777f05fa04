/*
 * Static Android display helpers: converting a drawable to a bitmap, enlarging a view's touch
 * target with a TouchDelegate, reading screen, status bar and navigation bar sizes, and building a
 * focusable PopupWindow. The size helpers fall back quietly: a failed reflective lookup keeps the
 * previous value or zero. getNavigationBarHeight takes the real screen height from
 * getRealScreenSize and the usable height from getScreenHeight.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.TouchDelegate;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import java.lang.reflect.Field;
import java.util.HashSet;

public final class DisplayUtil3 {
    /**
     * The static initializer fills this set with the single entry "BBK".
     */
    public static final HashSet<String> specialBrands;

    static {
        float density = Resources.getSystem().getDisplayMetrics().density;
        specialBrands = new HashSet<>();
        specialBrands.add("BBK");
        specialBrands.contains(Build.BRAND);
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // A BitmapDrawable gives back its own bitmap, so the caller shares that bitmap with the
        // drawable.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Drawables with no intrinsic size, such as a ColorDrawable (which reports -1), cannot set
        // a bitmap size, so they give null.
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(width,
                    height,
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The bounds cover the whole canvas so the drawable is drawn over every pixel of the
            // new bitmap.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } catch (OutOfMemoryError e) {
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * 在父视图上扩大某个 view 的点击区域。
     *
     * @param cv 被扩大点击区域的控件
     */
    public static void expandTouchArea(View cv) {
        if (cv == null) {
            return;
        }

        // cv's parent must be a View; it becomes the view that holds the delegate.
        final View mContainer = (View) cv.getParent();

        expandTouchDelegate(cv, mContainer);
    }

    /**
     * 在 mp 上为 cv 设置 TouchDelegate，点击区域向四周各扩大宽高较小值的一半。
     *
     * @param cv 被扩大点击区域的控件
     * @param mp 设置 TouchDelegate 的祖先视图
     */
    public static void expandTouchDelegate(final View cv, final View mp) {
        if (cv == null || mp == null) {
            return;
        }
        // The work is posted so it runs after layout. Before layout, getHitRect and the ancestor
        // offsets would still be zero.
        cv.post(new Runnable() {
            @Override
            public void run() {
                if (cv == null || mp == null) {
                    return;
                }

                Rect hitRect = new Rect();
                // The hit rect is given in the coordinates of cv's direct parent.
                cv.getHitRect(hitRect);

                View child = (View) cv.getParent();
                View root = child.getRootView();

                // Each step adds an ancestor's left and top offset, moving the rect toward mp's
                // coordinates. The walk stops at mp, at a view whose parent is the root view, or
                // at null.
                while (child != null && child != mp && child.getParent() != root) {
                    hitRect.offset(child.getLeft(), child.getTop());
                    child = (View) child.getParent();
                }

                // Each side grows by half the smaller dimension. A 40x100 rect gives ox = min(20,
                // 50) = 20, so the rect becomes 80x140.
                int ox = Math.min(hitRect.width() / 2, hitRect.height() / 2);

                hitRect.left -= ox;
                hitRect.top -= ox;
                hitRect.right += ox;
                hitRect.bottom += ox;

                // A view holds only one TouchDelegate, so this replaces any delegate mp already
                // had.
                mp.setTouchDelegate(new TouchDelegate(hitRect, cv));
            }
        });
    }

    /**
     * Get the DisplayMetrics
     */
    public static DisplayMetrics getDisplayMetrics2(Context context) {
        DisplayMetrics metric = new DisplayMetrics();
        // The application context is used, so the window manager is not tied to an activity.
        WindowManager wm = (WindowManager) context.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metric);
        return metric;
    }


    /**
     * 获得屏幕高度
     */
    public static int getScreenHeight(Context context) {
        return DisplayUtil3.getDisplayMetrics2(context).heightPixels;
    }

    public static int getStatusBarHeight(Context context) {

        int statusBarHeight = 0;

        Class<?> c = null;

        Object obj = null;

        Field field = null;

        int x = 0;

        try {

            // Reflection reads the status_bar_height resource id from the platform's internal R
            // class. That value is then turned into pixels through the app's resources.
            c = Class.forName("com.android.internal.R$dimen");

            obj = c.newInstance();

            field = c.getField("status_bar_height");

            x = Integer.parseInt(field.get(obj).toString());

            statusBarHeight = context.getResources().getDimensionPixelSize(x);

        } catch (Exception e1) {

            // Any failure here leaves the height at 0.
            e1.printStackTrace();

        }

        return statusBarHeight;

    }

    /**
     * 真实屏幕高度与可用显示高度之差
     */
    public static int getNavigationBarHeight(Context context) {
        int heightReal = getRealScreenSize(context)[1];
        int heightView = getScreenHeight(context);

        // For example, a real height of 2400 and a usable height of 2280 give 120. The result is 0
        // when the two heights match.
        return heightReal - heightView;
    }

    public static int[] getRealScreenSize(Context context) {
        int[] size = new int[2];
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        int widthPixels = dm.widthPixels;
        // The metrics values are the last fallback in case both reflective calls fail.
        int heightPixels = dm.heightPixels;

        // includes window decorations (statusbar bar/menu bar)
        try {
            // These hidden methods report the raw size including decorations; where they are
            // missing, the exception keeps the earlier values.
            widthPixels = (Integer) Display.class.getMethod("getRawWidth").invoke(display);
            heightPixels = (Integer) Display.class.getMethod("getRawHeight").invoke(display);

        } catch (Exception ignored) {
        }
        try {
            Point realSize = new Point();
            // When getRealSize is available, its result overrides both earlier values.
            Display.class.getMethod("getRealSize", Point.class).invoke(display, realSize);
            widthPixels = realSize.x;
            heightPixels = realSize.y;
        } catch (Exception ignored) {
        }

        size[0] = widthPixels;
        size[1] = heightPixels;

        return size;
    }

    /**
     * Create PopupWindow
     */
    public static PopupWindow createPopupWindow(View view, Context context,
                                                int width, int height, int animationStyle) {
        PopupWindow popupWindow = new PopupWindow(context);
        popupWindow.setContentView(view);

        try {
            WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                // The caller's height is ignored whenever the window manager is available. The
                // popup is 15/16 of the display height instead, for example 1920 * 15 / 16 = 1800.
                int innerH = wm.getDefaultDisplay().getHeight() * 15 / 16;
                height = innerH;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        popupWindow.setWidth(width);
        popupWindow.setHeight(height);

        // Color 0 is a fully transparent background.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);// 取得焦点
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(animationStyle);

        return popupWindow;
    }

}
