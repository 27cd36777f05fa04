/*
 * Static helpers for Android views, grouped by task: visibility setters, view lookup and ViewStub
 * inflation, resource URIs, layout-param and margin edits, window and system-UI flags, spanned
 * text with an inline icon, and click throttling. Every boolean visibility setter goes through
 * applyVisibility and returns whether the view ends up VISIBLE. Many helpers do nothing, or return
 * a neutral value, when given a null view. The shared state is small: the cached status and
 * navigation bar heights, the shared touch-swallowing listener, and the click interval from the
 * static block, which performSingleClick checks against a time kept in each view's tag.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.InputFilter;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wework.common.utils.ReflecterHelper;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.EmptyView;
import com.tencent.wework.launch.api.ILaunch;

import java.util.List;

public class ViewUtil extends BaseViewUtil {
    public static String TAG = "ViewUtil";

    /**
     * Holds a pixel size cached by getStatusBarHeight. A value of 0 means no positive result has
     * been seen yet, so the lookup runs again on each call until one appears.
     */
    public static int statusBarHeight = 0;
    /**
     * Follows the same caching rule as statusBarHeight, for getNavigationBarHeight.
     */
    public static int navigationBarHeight = 0;

    /**
     * The static block assigns a listener that returns true for every event, and setConsumeTouch
     * installs it; one instance is shared by all views that use it.
     */
    public static View.OnTouchListener consumeTouchListener;
    /**
     * The minimum gap in milliseconds between two accepted clicks on the same view, fixed once in
     * the static block.
     */
    public static final int singleClickIntervalMillis;

    public interface SizeChangeListener {
        void onSizeChanged(int w, int h);
    }

    public interface PressListener {
        void onPress(View v);

        void onRelease(View v);
    }

    /**
     * Unlike getGlobalRect, this never returns null. A null view gives an empty Rect, and the
     * boolean from getGlobalVisibleRect is ignored, so an off-screen view's rect comes back
     * however the platform filled it.
     */
    public static Rect getGlobalVisibleRect(View view) {
        Rect rect = new Rect();
        if (view != null) {
            view.getGlobalVisibleRect(rect);
        }
        return rect;
    }

    /** The view's rect in the window's coordinates, or null when no part of it shows on screen. */
    public static Rect getGlobalRect(View view) {
        Rect rect = new Rect();
        return view != null && view.getGlobalVisibleRect(rect) ? rect : null;
    }

    public static boolean isEnabledView(View view) {
        return null != view && view.isEnabled();
    }

    /** A view for the log: its class, id, size and visibility; "null" for none. */
    public static String describe(View view) {
        if (view == null) {
            return "null";
        }
        return view.getClass().getSimpleName() + "{id=" + view.getId() + ", " + view.getWidth() + "x"
                + view.getHeight() + ", visibility=" + view.getVisibility() + "}";
    }

    /** Whether a view was found, so that it can be written to. */
    public static boolean isValidView(View view) {
        return null != view;
    }

    public static boolean isViewStub(View view) {
        return view instanceof ViewStub;
    }

    /**
     * Calls setVisibility only when the requested value differs from the current one. Either way
     * it returns whether the view is now VISIBLE, so GONE and INVISIBLE both return false and the
     * result does not show whether anything changed.
     */
    public static boolean applyVisibility(View view, int visible) {
        if (null == view || view.getVisibility() == visible) {
            return isVisible(view);
        }
        view.setVisibility(visible);
        return isVisible(view);
    }

    public static boolean isVisible(View view) {
        if (null == view) {
            return false;
        } else {
            return view.getVisibility() == View.VISIBLE;
        }
    }

    public static boolean isVisibleWithSize(View view) {
        if (!isVisible(view)) {
            return false;
        } else {
            // A MATCH_PARENT (-1) or WRAP_CONTENT (-2) param does not count as a size. Such a view
            // that is still 0x0 before layout therefore returns false even when VISIBLE.
            return view.getLayoutParams() != null &&
                    (view.getLayoutParams().height > 0 ||
                            view.getLayoutParams().width > 0 ||
                            view.getWidth() > 0 ||
                            view.getHeight() > 0);
        }
    }

    /**
     * Tests the adapter view's attached children in index order and returns the first whose
     * visible rect holds the rounded point, or null if none does. x and y must be in the same
     * global coordinates that getGlobalVisibleRect fills, and parent must not be null.
     */
    public static View findChildAt(AdapterView parent, float x, float y) {
        Rect frame = new Rect();
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            // Rect.contains treats the right and bottom edges as outside, so a point exactly on a
            // child's right edge does not match that child.
            frame.set(getGlobalVisibleRect(child));
            if (frame.contains(Math.round(x), Math.round(y))) {
                return child;
            }
        }
        return null;
    }

    public static boolean setGone(View view) {
        return applyVisibility(view, View.GONE);
    }

    /**
     * After being made VISIBLE the view reports VISIBLE, so this returns false only for a null
     * view.
     */
    public static boolean setVisible(View view) {
        return setVisibleOrGone(view, true);
    }

    /**
     * True here means INVISIBLE, which keeps the view's layout space; false means VISIBLE.
     */
    public static boolean setInvisibleOrVisible(View view, boolean invisible) {
        return applyVisibility(view, invisible ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Hides with GONE rather than INVISIBLE, so the hidden view gives up its space in the layout.
     */
    public static boolean setVisibleOrGone(View view, boolean visible) {
        return applyVisibility(view, visible ? View.VISIBLE : View.GONE);
    }

    /** Callers' other names for {@link #setVisibleOrGone}. */
    public static boolean setVisible(View view, boolean visible) {
        return setVisibleOrGone(view, visible);
    }

    public static boolean visibleOrGone(View view, boolean visible) {
        return setVisibleOrGone(view, visible);
    }

    public static boolean setInvisible(View view) {
        return applyVisibility(view, View.INVISIBLE);
    }

    /**
     * gone, visible, invisible, hide and show are thin aliases. hide and gone mean GONE, and show
     * and visible mean VISIBLE.
     */
    public static boolean gone(View view) {
        return setGone(view);
    }

    public static boolean visible(View view) {
        return setVisible(view);
    }

    public static boolean invisible(View view) {
        return setInvisible(view);
    }

    public static boolean hide(View view) {
        return setGone(view);
    }

    public static boolean show(View view) {
        return setVisible(view);
    }

    /**
     * Unlike hide, this returns nothing and goes through ViewUtils2 rather than applyVisibility.
     */
    public static void hideView(View view) {
        ViewUtils2.hideView(view);
    }

    public static void showView(View view) {
        ViewUtils2.showView(view);
    }

    public static boolean setVisibility(View view, boolean visible) {
        return setVisibleOrGone(view, visible);
    }

    /**
     * Any visibility constant passes straight through here, while the boolean overload can only
     * choose between VISIBLE and GONE.
     */
    public static boolean setVisibility(View view, int visibility) {
        return applyVisibility(view, visibility);
    }

    public static boolean setShown(View view, boolean shown) {
        return setVisibleOrGone(view, shown);
    }

    /** The page sits in the main screen's tabs (its host is the launcher activity, under the tab bar). */
    public static boolean isInTab(Activity activity) {
        return ILaunch.get().instanceofWwMainActivity(activity);
    }

    /**
     * A layoutId of 0 means the stub's own layout resource is used unchanged.
     */
    public static View findOrInflate(View root, int inflaterResId, int resId) {
        return findOrInflateWithLayout(root, inflaterResId, resId, 0);
    }

    /**
     * Answering can inflate the stub as a side effect, so a later lookup finds the view directly.
     */
    public static boolean hasView(View root, int inflaterResId, int resId, int layoutId) {
        View view = findOrInflateWithLayout(root, inflaterResId, resId, layoutId);
        return view != null;
    }

    public static View findOrInflateWithLayout(View root, int stubId, int viewId, int layoutId) {
        if (null == root) {
            return null;
        }
        // A ViewStub found under viewId counts as not found. An uninflated stub that shares the
        // target's id therefore leads on to the stub path.
        View view = root.findViewById(viewId);
        if (null != view && !isViewStub(view)) {
            return view;
        }
        // stubId must name a ViewStub; any other view type fails this cast.
        ViewStub stub = (ViewStub) root.findViewById(stubId);
        if (null == stub) {
            return null;
        }
        // layoutId is filled in only when the stub has no layout resource (a value below 1), so a
        // layout set in XML takes precedence.
        if (stub.getLayoutResource() < 1 && layoutId > 0) {
            stub.setLayoutResource(layoutId);
        }
        // Inflating removes the stub from the tree. Later calls are expected to find viewId in the
        // first lookup instead of reaching this step again.
        view = stub.inflate();
        if (null != view) {
            view = view.findViewById(viewId);
            if (null != view) {
                return view;
            }
        }
        // This is reached only when the stub inflated null or the inflated layout has no viewId
        // (findViewById also checks the root itself), so the result is null.
        return view;
    }

    /** findOrInflate and findOrInflateWithLayout under the names the pages call them by. */
    public static View inflateStub(View root, int stubId, int viewId) {
        return findOrInflate(root, stubId, viewId);
    }

    public static View inflateStubWithLayout(View root, int stubId, int viewId, int layoutId) {
        return findOrInflateWithLayout(root, stubId, viewId, layoutId);
    }

    public static String getResourceUri(Resources resources, int resId) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + resources.getResourcePackageName(resId)
                + '/' + resources.getResourceTypeName(resId)
                + '/' + resources.getResourceEntryName(resId)).toString();
    }

    public static int getResourceIdFromUri(Resources resources, String uri) {
        if (null != uri && uri.startsWith(ContentResolver.SCHEME_ANDROID_RESOURCE)) {
            List<String> pathSegments = Uri.parse(uri).getPathSegments();
            int size = pathSegments.size();
            if (size != 2) {
                return 0;
            }
            String type = pathSegments.get(0);
            String name = pathSegments.get(1);
            return resources.getIdentifier(name, type, WwUtil.packageName);
        }
        return 0;
    }

    /**
     * Returns null for id 0, because Resources.getDrawable throws for an id that does not exist.
     */
    public static Drawable getDrawableFromUri(Resources resources, String uri) {
        int id = getResourceIdFromUri(resources, uri);
        if (0 == id) {
            return null;
        }
        return resources.getDrawable(id);
    }

    /**
     * Looks the dimen up by name in the framework's "android" package. It returns 0 when this
     * platform has no resource of that name.
     */
    public static int getSystemDimenPixels(Context context, String dimenName) {
        Resources res = context.getResources();
        int id = res.getIdentifier(dimenName, "dimen", "android");
        if (0 == id) {
            return 0;
        } else {
            return res.getDimensionPixelSize(id);
        }
    }

    /**
     * Only a positive size is kept. defValue is returned but not cached, so the next call tries
     * the lookup again. getNavigationBarHeight follows the same pattern.
     */
    public static int getStatusBarHeight(int defValue) {
        if (statusBarHeight <= 0) {
            statusBarHeight = getSystemDimenPixels(WwUtil.appContext, "status_bar_height");
        }
        return statusBarHeight <= 0 ? defValue : statusBarHeight;
    }

    public static int getNavigationBarHeight(int defValue) {
        if (navigationBarHeight <= 0) {
            navigationBarHeight = getSystemDimenPixels(WwUtil.appContext, "navigation_bar_height");
        }
        return navigationBarHeight <= 0 ? defValue : navigationBarHeight;
    }

    /**
     * Reads the child of the group's current first touch target via reflection.
     */
    public static View getFirstTouchTarget(ViewGroup parent) {
        try {
            // Makes two reflective reads: first the group's mFirstTouchTarget field, then the
            // child field of that object. Any exception from either read, or from the cast, gives
            // null.
            return (View) ReflecterHelper.getProperty(ReflecterHelper.getProperty(parent, "mFirstTouchTarget"), "child");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Replaces whatever touch listener the view already had. The wrapper returns false, so each
     * event still reaches the view's own touch handling and its clicks.
     */
    public static void setPressListener(View view, final PressListener listener) {
        if (null != view && null != listener) {
            View.OnTouchListener touchListener = new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    // Masks the action with 255, keeping only its low byte before the switch.
                    switch (event.getAction() & 255) {
                        case 0:
                            listener.onPress(v);
                            break;
                        // Codes 1 and 3 both count as a release. They then fall through into case
                        // 2 and default, which do nothing.
                        case 1:
                        case 3:
                            listener.onRelease(v);
                        case 2:
                        default:
                            break;
                    }

                    return false;
                }
            };
            view.setOnTouchListener(touchListener);
        }
    }

    /**
     * Switches between the two background resources on press and release. Because it is built on
     * setPressListener, it also replaces the view's touch listener.
     */
    public static void setPressedBackground(View view, final int normalResId, final int pressedResId) {
        setPressListener(view, new PressListener() {
            public void onRelease(View v) {
                v.setBackgroundResource(normalResId);
            }

            public void onPress(View v) {
                v.setBackgroundResource(pressedResId);
            }
        });
    }

    @TargetApi(11)
    public static void setAlphaCompat(View view, float value) {
        if (null != view) {
            try {
                // From API 11 the platform's float alpha is used. Older versions fall back to
                // ImageView's int alpha or to ViewCompatHelper for other views.
                if (Build.VERSION.SDK_INT >= 11) {
                    view.setAlpha(value);
                } else {
                    if (view instanceof ImageView) {
                        // Scales 0..1 to 0..255 and truncates the result; for example, 0.5 gives
                        // 127, since 127.5 is cut down to 127.
                        int alpha = (int) (value * 255.0F);
                        ((ImageView) view).setAlpha(alpha);
                    } else {
                        ViewCompatHelper.setAlpha(view, value);
                    }
                }
            } catch (Exception e) {
                // Exceptions are logged and not rethrown, so the caller sees no failure.
                Logger6.v("jdoe", "setAlphaCompt v: ", view.getClass(), " err: ", e);
            }
        }
    }

    /**
     * Does nothing without an activity and at least one bar. Every entry in titleBars must be
     * non-null, since each one is dereferenced.
     */
    public static void setFullScreen(Activity activity, boolean showTitleBars, View... titleBars) {
        if (null != activity && null != titleBars && 0 != titleBars.length) {
            for (View bar : titleBars) {
                bar.setVisibility(showTitleBars ? View.VISIBLE : View.GONE);
            }

            if (showTitleBars) {
                // Below API 16 this toggles window flag 1024. From 16 it sets the decor view's
                // whole system UI value, dropping any bits set before. The shown and hidden values
                // differ by one bit, since 1284 = 1280 | 4.
                if (Build.VERSION.SDK_INT < 16) {
                    activity.getWindow().clearFlags(1024);
                } else {
                    activity.getWindow().getDecorView().setSystemUiVisibility(1280);
                }
            } else {
                if (Build.VERSION.SDK_INT < 16) {
                    activity.getWindow().addFlags(1024);
                } else {
                    activity.getWindow().getDecorView().setSystemUiVisibility(1284);
                }
            }
        }
    }

    /**
     * With fullScreen the current value is discarded and 5894 is returned. Otherwise the current
     * value is kept with exactly those bits cleared, because -5895 is ~5894. For example, a
     * current value of 5902 (5894 | 8) gives 8.
     */
    public static int getFullScreenUiFlags(Window window, boolean fullScreen) {
        int uiFlags = window.getDecorView().getSystemUiVisibility();
        if (fullScreen) {
            uiFlags = 5894;
        } else {
            uiFlags = uiFlags & -5895;
        }

        return uiFlags;
    }

    public static void setImmersive(final Window window, View normalView, boolean fullScreen) {
        View.OnSystemUiVisibilityChangeListener systemUiVisibilityListener = null;
        final int flags;
        if (fullScreen) {
            flags = getFullScreenUiFlags(window, true);
            window.getDecorView().setSystemUiVisibility(flags);
            // The decor view then carries a listener that re-applies the full-screen value
            // whenever a change arrives with bit 4 clear.
            systemUiVisibilityListener = new View.OnSystemUiVisibilityChangeListener() {
                public void onSystemUiVisibilityChange(int visibility) {
                    if ((visibility & 4) == 0) {
                        window.getDecorView().setSystemUiVisibility(ViewUtil.getFullScreenUiFlags(window, true));
                    }

                }
            };
            window.getDecorView().setOnSystemUiVisibilityChangeListener(systemUiVisibilityListener);
            // Window flag 1024 is added on entry and cleared on exit, the same flag
            // setWindowStatusBarVisible toggles.
            window.addFlags(1024);
        } else {
            flags = getFullScreenUiFlags(window, false);
            window.getDecorView().setSystemUiVisibility(flags);
            // systemUiVisibilityListener is still null in this branch, so this removes the
            // listener installed on entry.
            window.getDecorView().setOnSystemUiVisibilityChangeListener(systemUiVisibilityListener);
            window.clearFlags(1024);
        }

    }

    public static void addOnSizeChangeListener(final View view, final boolean changedOnly, final SizeChangeListener listener) {
        if (null != view && null != listener) {
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    int w = v.getWidth();
                    if (w == 0) {
                        return;
                    }

                    int oldWidth = oldRight - oldLeft;
                    // Layout passes with a width of 0 were skipped above. With changedOnly, only a
                    // width change calls the listener: 300x100 to 300x200 stays silent, while the
                    // first real layout (old width 0) fires. No reference is returned, so the
                    // caller cannot remove this listener later.
                    if (changedOnly) {
                        if (w != oldWidth) {
                            listener.onSizeChanged(v.getWidth(), v.getHeight());
                        }
                    } else {
                        listener.onSizeChanged(v.getWidth(), v.getHeight());
                    }

                }
            });
        }
    }

    /**
     * Reports only layout passes where the width changed.
     */
    public static void setOnSizeChangeListener(View view, SizeChangeListener listener) {
        addOnSizeChangeListener(view, true, listener);
    }

    /**
     * Matches the exact class only, so subclasses are left alone, and a null clazz hides every
     * direct child. Only direct children are touched, and a null parent means a count of 0, so
     * nothing happens.
     */
    public static void hideChildrenOfClass(ViewGroup parent, Class<?> clazz) {
        int count = parent == null ? 0 : parent.getChildCount();

        for (int i = 0; i < count; ++i) {
            View view = parent.getChildAt(i);
            if (null == clazz || view.getClass().equals(clazz)) {
                setGone(view);
            }
        }

    }

    public static void hideAllChildren(ViewGroup parent) {
        hideChildrenOfClass(parent, (Class<?>) null);
    }

    /**
     * Searches depth-first from the last child back to the first, comparing class names exactly.
     * Each child is tested before its own subtree. parent itself is never matched, and a null
     * clazz gives null.
     */
    public static View findChildByClass(View parent, Class<?> clazz) {
        View view = null;
        if (parent instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) parent;

            for (int i = vg.getChildCount() - 1; i >= 0 && null != clazz; --i) {
                View v = vg.getChildAt(i);
                if (null != clazz && TextUtils.equals(v.getClass().getName(), clazz.getName())) {
                    view = v;
                    break;
                }

                view = findChildByClass(v, clazz);
                if (null != view) {
                    break;
                }
            }
        }

        return view;
    }

    /**
     * Follows only the last child at each level, either matching it or descending into it alone.
     * For children [A, B] with the match under A, the result is null.
     */
    public static View findLastChildOfClass(View parent, Class<?> clazz) {
        View view = null;
        if (parent instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) parent;
            int i = vg.getChildCount() - 1;
            if (i >= 0 && null != clazz) {
                View v = vg.getChildAt(i);
                if (TextUtils.equals(v.getClass().getName(), clazz.getName())) {
                    view = v;
                } else {
                    view = findLastChildOfClass(v, clazz);
                }
            }
        }

        return view;
    }

    /**
     * Walks the whole tree in pre-order, root included, putting each view into the list for its
     * own flag; a null list skips that group. Since each view's own flag is read, a VISIBLE child
     * under a GONE parent still lands in outVisible.
     */
    public static void collectViewsByVisibility(View view, List<View> outVisible, List<View> outInvisible, List<View> outGone) {
        if (null != view) {
            switch (view.getVisibility()) {
                case View.VISIBLE:
                    if (null != outVisible) {
                        outVisible.add(view);
                    }
                    break;
                case View.INVISIBLE:
                    if (null != outInvisible) {
                        outInvisible.add(view);
                    }
                    break;
                case View.GONE:
                    if (null != outGone) {
                        outGone.add(view);
                    }
            }

            if (view instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) view;
                int j = vg.getChildCount();

                for (int i = 0; i < j; ++i) {
                    View v = vg.getChildAt(i);
                    collectViewsByVisibility(v, outVisible, outInvisible, outGone);
                }
            }

        }
    }

    public static boolean isEllipsized(TextView textView) {
        if (null == textView) {
            return false;
        }
        Layout layout = textView.getLayout();
        if (null != layout) {
            int lineCount = layout.getLineCount();
            // Only the last laid-out line's ellipsis count is checked. Before the first layout
            // there is no Layout, so the result is false.
            if (lineCount > 0 && layout.getEllipsisCount(lineCount - 1) > 0) {
                return true;
            }
        }
        return false;
    }

    public static void setLayoutWidth(View view, int layoutWidth) {
        if (null != view) {
            try {
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                // Writes into the existing params without calling setLayoutParams or requesting
                // layout, so the change shows only at the next layout pass. A view with no params
                // throws here, and the throw is swallowed.
                lp.width = layoutWidth;
            } catch (Throwable t) {
            }

        }
    }

    /**
     * Asks for a new layout pass of the group, so layout params changed next (setLayoutHeight does
     * not ask for one) take effect.
     */
    public static void resetLayout(ViewGroup viewGroup) {
        if (null != viewGroup) {
            viewGroup.requestLayout();
        }
    }

    public static void setLayoutHeight(View view, int layoutHeight) {
        if (null != view) {
            try {
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                // Follows the same rules as setLayoutWidth: the field is changed in place, no
                // layout is requested, and failures are swallowed.
                lp.height = layoutHeight;
            } catch (Throwable t) {
            }

        }
    }

    /**
     * Returns the params' width, which can be MATCH_PARENT (-1) or WRAP_CONTENT (-2), or 0 for a
     * null view or missing params. getLayoutHeight works the same way for height.
     */
    public static int getLayoutWidth(View view) {
        if (null != view) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params instanceof AbsListView.LayoutParams) {
                return ((AbsListView.LayoutParams) params).width;
            }

            if (params instanceof ViewGroup.LayoutParams) {
                return params.width;
            }
        }

        return 0;
    }

    public static int getLayoutHeight(View view) {
        if (null != view) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params instanceof AbsListView.LayoutParams) {
                return ((AbsListView.LayoutParams) params).height;
            }

            if (params instanceof ViewGroup.LayoutParams) {
                return params.height;
            }
        }

        return 0;
    }

    /**
     * direction 0, 1, 2 and 3 pick left, top, right and bottom. Any other value, or params without
     * margins, gives 0.
     */
    public static int getMargin(View view, int direction) {
        if (view == null) {
            return 0;
        }
        int m = 0;

        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mParams = (ViewGroup.MarginLayoutParams) params;
            if (0 == direction) {

                m = mParams.leftMargin;
            }

            if (1 == direction) {
                m = mParams.topMargin;

            }

            if (2 == direction) {
                m = mParams.rightMargin;
            }

            if (3 == direction) {
                m = mParams.bottomMargin;
            }
        }
        return m;
    }

    public static void setMarginLeft(View view, int margin) {
        if (view == null) {
            return;
        }
        try {
            // The cast fails for params that hold no margins, or for missing params, and that
            // failure is swallowed. setLayoutParams is called afterwards so the parent lays the
            // view out again; the other single-side setters follow the same pattern.
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            mlp.leftMargin = margin;
            view.setLayoutParams(mlp);
        } catch (Throwable t) {

        }
    }

    public static void setMarginTop(View view, int margin) {
        if (view == null) {
            return;
        }
        try {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            mlp.topMargin = margin;
            view.setLayoutParams(mlp);
        } catch (Throwable t) {

        }
    }

    public static void setMarginRight(View view, int margin) {
        if (view == null) {
            return;
        }
        try {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            mlp.rightMargin = margin;
            view.setLayoutParams(mlp);
        } catch (Throwable t) {

        }
    }

    /** Sets the end (right in left-to-right) margin and re-applies the params, as setMarginRight does. */
    public static void setMarginEnd(View view, int margin) {
        if (view == null) {
            return;
        }
        try {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // The end margin is stored apart from rightMargin and resolved against the layout
            // direction when the view is laid out.
            mlp.setMarginEnd(margin);
            view.setLayoutParams(mlp);
        } catch (Throwable t) {

        }
    }

    public static void setMarginBottom(View view, int margin) {
        if (view == null) {
            return;
        }
        try {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            mlp.bottomMargin = margin;
            view.setLayoutParams(mlp);
        } catch (Throwable t) {

        }
    }

    /** Whether the view's layout params can hold margins; false without a view. */
    public static boolean hasMarginLayoutParams(View view) {
        return view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams;
    }

    /**
     * A negative argument keeps that side, so setMargins(v, -1, 8, -1, -1) changes only the top.
     * setLayoutParams, and with it a new layout, happens only when some value actually changed.
     * Params without margins are left untouched.
     */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view == null) {
            return;
        }

        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mParams = (ViewGroup.MarginLayoutParams) params;
            boolean modified = false;

            if (left > -1 && mParams.leftMargin != left) {
                mParams.leftMargin = left;
                modified = true;
            }

            if (top > -1 && mParams.topMargin != top) {
                mParams.topMargin = top;
                modified = true;
            }

            if (right > -1 && mParams.rightMargin != right) {
                mParams.rightMargin = right;
                modified = true;
            }

            if (bottom > -1 && mParams.bottomMargin != bottom) {
                mParams.bottomMargin = bottom;
                modified = true;
            }

            if (modified) {
                view.setLayoutParams(mParams);
            }
        }
    }

    public static void removeFromParent(View view) {
        if (null == view) {
            return;
        }
        // A view with no parent returns here. Otherwise the parent must be a ViewGroup for the
        // cast below.
        ViewParent parent = view.getParent();
        if (null == parent) {
            return;
        }
        ((ViewGroup) parent).removeView(view);
    }

    /** A list row's divider type (CommonItemView): side 0 the top one, 1 the bottom one; 0 for other views. */
    public static int getDividerType(View view, int side) {
        if (!(view instanceof CommonItemView)) {
            return 0;
        }
        CommonItemView row = (CommonItemView) view;
        return side == 0 ? row.getTopDividerType() : row.getBottomDividerType();
    }

    /** The view with childId inside the view with parentId under root; null when either is missing. */
    public static View findNestedView(View root, int parentId, int childId) {
        View parent = root == null ? null : root.findViewById(parentId);
        return parent == null ? null : parent.findViewById(childId);
    }

    /** The "android.resource://package/type/name" address of a resource, which image views load. */
    public static String getResourceUrl(Resources resources, int resId) {
        // Builds the same string as getResourceUri, without the round trip through Uri.
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + resources.getResourcePackageName(resId) + "/"
                + resources.getResourceTypeName(resId) + "/" + resources.getResourceEntryName(resId);
    }

    /**
     * Tells a view that joined (attached) or left (removed) a container whether it is visible now,
     * so it and its children (a tile's GL view) start or stop showing frames.
     */
    public static void dispatchVisibilityEvent(View view, boolean attached, boolean removed) {
        // onVisibilityAggregated exists only from API 24 (N), so earlier versions get no call. The
        // value passed is true only when attached, not removed and VISIBLE; attached=true with
        // removed=true gives false.
        if (null == view || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }
        view.onVisibilityAggregated(attached && !removed && view.getVisibility() == View.VISIBLE);
    }

    /**
     * Integer.MIN_VALUE for width or height leaves that dimension alone, and a dimension missing
     * from brand-new params starts as WRAP_CONTENT. The view gets AbsListView.LayoutParams when
     * its params, root or parent point to a list; otherwise new params are MarginLayoutParams.
     * setLayoutParams runs only if something changed.
     */
    public static void setLayoutSize(ViewGroup root, View view, int width, int height) {
        if (null != view) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            boolean modified = false;
            if (params instanceof AbsListView.LayoutParams || root instanceof AbsListView || view.getParent() instanceof AbsListView) {
                AbsListView.LayoutParams lp = null;
                if (params == null) {
                    lp = new AbsListView.LayoutParams(Integer.MIN_VALUE == width ? ViewGroup.LayoutParams.WRAP_CONTENT : width,
                            Integer.MIN_VALUE == height ? ViewGroup.LayoutParams.WRAP_CONTENT : height);
                    modified = true;
                } else {
                    // When only root or the parent is an AbsListView, the existing params must
                    // still be AbsListView.LayoutParams for this cast to succeed.
                    lp = (AbsListView.LayoutParams) params;
                }

                if (Integer.MIN_VALUE != width && lp.width != width) {
                    lp.width = width;
                    modified = true;
                }

                if (Integer.MIN_VALUE != height && lp.height != height) {
                    lp.height = height;
                    modified = true;
                }

                if (modified) {
                    view.setLayoutParams(lp);
                }
            } else {
                if (params == null) {
                    params = new ViewGroup.MarginLayoutParams(Integer.MIN_VALUE == width ? ViewGroup.LayoutParams.WRAP_CONTENT : width,
                            Integer.MIN_VALUE == height ? ViewGroup.LayoutParams.WRAP_CONTENT : height);
                    modified = true;
                }

                if (Integer.MIN_VALUE != width && ((ViewGroup.LayoutParams) params).width != width) {
                    ((ViewGroup.LayoutParams) params).width = width;
                    modified = true;
                }

                if (Integer.MIN_VALUE != height && ((ViewGroup.LayoutParams) params).height != height) {
                    ((ViewGroup.LayoutParams) params).height = height;
                    modified = true;
                }

                if (modified) {
                    view.setLayoutParams((ViewGroup.LayoutParams) params);
                }
            }

        }
    }

    public static void setSize(View normalView, int width, int height) {
        setLayoutSize((ViewGroup) null, normalView, width, height);
    }

    public static void setViewSize(View view, int width, int height) {
        setSize(view, width, height);
    }

    /**
     * Changes the width and leaves the height alone. For example, params of 50 x WRAP_CONTENT
     * become 100 x WRAP_CONTENT after setWidthOnly(v, 100).
     */
    public static void setWidthOnly(View normalView, int width) {
        setLayoutSize((ViewGroup) null, normalView, width, Integer.MIN_VALUE);
    }

    public static void setHeightOnly(View normalView, int height) {
        setLayoutSize((ViewGroup) null, normalView, Integer.MIN_VALUE, height);
    }

    /** Makes the empty view an error page that shows only its text: no link, no warning. */
    public static void setupEmptyView(EmptyView emptyView) {
        if (emptyView == null) {
            return;
        }
        emptyView.clearLinkText();
        emptyView.setWarningTextShow(false);
        emptyView.setDescTextShow(true);
    }

    /**
     * Ids that are not found under root are skipped. Each view that is found has its click
     * listener replaced by the shared one.
     */
    public static void setOnClickListeners(View root, View.OnClickListener listener, int... resIds) {
        if (null != root && null != listener && null != resIds) {
            for (int i = 0; i != resIds.length; ++i) {
                View view = root.findViewById(resIds[i]);
                if (null != view) {
                    view.setOnClickListener(listener);
                }
            }

        }
    }

    public static void setOnTouchListeners(View root, View.OnTouchListener listener, int... resIds) {
        if (null != root && null != listener && null != resIds) {
            for (int i = 0; i != resIds.length; ++i) {
                View view = root.findViewById(resIds[i]);
                if (null != view) {
                    view.setOnTouchListener(listener);
                }
            }

        }
    }

    /**
     * colorValue is a color int, not a resource id.
     */
    public static void setTextColorValue(TextView TextView, int colorValue) {
        if (null != TextView) {
            TextView.setTextColor(colorValue);
        }

    }

    public static void setTextSizeScaled(TextView TextView, int dimensionResId) {
        if (null != TextView) {
            // Passes the dimension from WwUtil.getDimension with explicit unit 0.
            // setTextSizeValue, by contrast, uses the one-argument setTextSize, which reads its
            // value as sp.
            TextView.setTextSize(0, WwUtil.getDimension(dimensionResId));
        }

    }

    public static void setTextSizeValue(TextView TextView, float textSize) {
        if (null != TextView) {
            TextView.setTextSize(textSize);
        }

    }

    public static SpannableStringBuilder createTextWithIcon(String text, int resId) {
        return createTextWithIconFlag(text, resId, 0);
    }

    public static SpannableStringBuilder createTextWithIconOffset(String text, int resId, int offset) {
        return createTextWithIconFull(text, resId, true, offset);
    }

    public static SpannableStringBuilder createTextWithIconSpaced(String text, int resId) {
        return createTextWithIconOptional(text, resId, true);
    }

    public static SpannableStringBuilder createTextWithIconOptional(String text, int resId, boolean withSpace) {
        return createTextWithIconFull(text, resId, withSpace, 0);
    }

    public static SpannableStringBuilder createTextWithIconFull(String text, int resId, boolean withSpace, int offset) {
        String s = text + (withSpace ? " " : "");
        SpannableStringBuilder ssb = new SpannableStringBuilder(s);

        try {
            // A placeholder "x" is added after the text, and the image span covers just that
            // character. For example, "Hi" with a space gives "Hi x" with the span on 3..4. If the
            // drawable is not a BitmapDrawable, the cast throws, the throw is swallowed, and the
            // bare "x" remains.
            ssb.append("x");
            // A non-zero offset goes to WwUtil.getTintedDrawable as its second argument, while 0
            // loads the plain drawable.
            BitmapDrawable bd = (BitmapDrawable) (offset != 0 ? WwUtil.getTintedDrawable(resId, offset) : WwUtil.getDrawable(resId));
            // The image is drawn at its bitmap's pixel size.
            ssb.setSpan(new SizedImageSpan(bd, bd.getBitmap().getWidth(), bd.getBitmap().getHeight()), s.length(), s.length() + 1, 33);
        } catch (Throwable t) {
        }

        return ssb;
    }

    /** The text followed by the drawable, tinted with the colour and drawn at the given size. */
    public static SpannableStringBuilder buildSsbWithDrawable(String text, int resId, int width, int height, int tintColor) {
        // Unlike createTextWithIconFull there is no catch here, so a failure to load or tint the
        // drawable reaches the caller. The span is drawn at the width and height given.
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        int start = ssb.length();
        ssb.append("x");
        ssb.setSpan(new SizedImageSpan(WwUtil.getTintedDrawable(resId, tintColor), width, height), start, start + 1, 33);
        return ssb;
    }

    public static SpannableStringBuilder createResIconText(String text, int resId, int intrinsicWidth, int intrinsicHeight) {
        // Puts the icon first: the "x" at 0 carries the image, followed by a space and the text.
        // For example, "Hi" gives "x Hi" with the span on 0..1.
        SpannableStringBuilder ssb = new SpannableStringBuilder("x");
        ssb.append(" " + text);
        Drawable img = WwUtil.getDrawable(resId);
        ssb.setSpan(new SizedImageSpan(img, intrinsicWidth, intrinsicHeight), 0, 1, 33);
        return ssb;
    }

    public static SpannableStringBuilder createResIconTextSized(String text, int resId, int intrinsicWidth, int intrinsicHeight, int size) {
        SpannableStringBuilder ssb = new SpannableStringBuilder("x");
        ssb.append(" " + text);
        // size is passed as the second argument of getTintedDrawable, while the drawn size comes
        // from intrinsicWidth and intrinsicHeight.
        Drawable img = WwUtil.getTintedDrawable(resId, size);
        ssb.setSpan(new SizedImageSpan(img, intrinsicWidth, intrinsicHeight), 0, 1, 33);
        return ssb;
    }

    public static void setPadding(View view, int left, int top, int right, int bottom) {
        setPaddingIfChanged(view, left, top, right, bottom);
    }

    /** Changes only the top padding, keeping the other three sides. */
    public static void setPaddingTop(View view, int top) {
        if (null != view) {
            setPaddingIfChanged(view, view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    public static void setPaddingIfChanged(View view, int left, int top, int right, int bottom) {
        if (null != view) {
            if (view.getPaddingLeft() != left || view.getPaddingTop() != top || view.getPaddingRight() != right || view.getPaddingBottom() != bottom) {
                view.setPadding(left, top, right, bottom);
            }
        }
    }

    /** The same spacing inside the view on all four sides. */
    public static void setSpacing(View view, int spacing) {
        setPaddingIfChanged(view, spacing, spacing, spacing, spacing);
    }

    /** The spacing added between the text's lines, in pixels. */
    public static void setTextSpacing(TextView textView, int spacing) {
        if (textView != null) {
            // Uses a multiplier of 1.0, so each line's height is the font's own plus spacing
            // pixels.
            textView.setLineSpacing(spacing, 1.0f);
        }
    }

    /**
     * Clicks arriving within singleClickIntervalMillis of the last accepted click on the same view
     * are dropped; see performSingleClick.
     */
    public static void setSingleClickListener(View view, View.OnClickListener listener) {
        setSingleClickListenerWithInterval(view, listener, singleClickIntervalMillis);
    }

    /**
     * The setter indirection lets setClickListenerVia reuse the same throttling for targets other
     * than a View's own setOnClickListener.
     */
    public static void setSingleClickListenerWithInterval(final View view, final View.OnClickListener listener, final int interval) {
        if (null != view) {
            setClickListenerWithInterval(new ViewUtil.ClickListenerSetter() {
                public void setOnClickListener(View.OnClickListener listener) {
                    view.setOnClickListener(listener);
                }
            }, listener, interval);
        }
    }

    public static void setClickListenerVia(ViewUtil.ClickListenerSetter setter, final View.OnClickListener clickListener) {
        setClickListenerWithInterval(setter, clickListener, singleClickIntervalMillis);
    }

    public static void setClickListenerWithInterval(ViewUtil.ClickListenerSetter setter, final View.OnClickListener clickListener, final int interval) {
        if (null != setter) {
            // A null listener is passed through unwrapped, which clears the click listener instead
            // of installing a wrapper with nothing to call.
            if (null == clickListener) {
                setter.setOnClickListener(clickListener);
            } else {
                setter.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        ViewUtil.performSingleClick(v, clickListener, interval);
                    }
                });
            }

        }
    }

    /**
     * Measures and lays out the group at its parent's size (the screen's before it has a parent or
     * a size), so its children have their sizes before the first layout pass.
     */
    public static void prepareLayout(ViewGroup group) {
        if (null == group) {
            return;
        }
        View parent = group.getParent() instanceof View ? (View) group.getParent() : null;
        int width = parent != null && parent.getWidth() > 0 ? parent.getWidth()
                : group.getResources().getDisplayMetrics().widthPixels;
        int height = parent != null && parent.getHeight() > 0 ? parent.getHeight()
                : group.getResources().getDisplayMetrics().heightPixels;
        // EXACTLY specs force the group to this size whatever its own layout params say, and
        // layout then places it at 0,0.
        group.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        group.layout(0, 0, width, height);
    }

    public static View findViewByIdOrNull(View parent, int resId) {
        return null == parent ? null : parent.findViewById(resId);
    }

    /** findViewByIdOrNull under the name its callers use. */
    public static View findView(View parent, int resId) {
        return findViewByIdOrNull(parent, resId);
    }

    public static void setEnabledIfChanged(View view, boolean enabled) {
        if (null != view && view.isEnabled() != enabled) {
            view.setEnabled(enabled);
        }

    }

    /**
     * Reaches only the view and its direct children; grandchildren keep their state.
     */
    public static void setEnabledRecursively(View view, boolean enabled) {
        setEnabledIfChanged(view, enabled);
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;

            for (int i = 0; i < vg.getChildCount(); ++i) {
                setEnabledIfChanged(vg.getChildAt(i), enabled);
            }
        }

    }

    /**
     * Only views that are not ViewGroups are disabled. Groups in the tree, the root included when
     * it is a group, keep their enabled state.
     */
    public static void disableRecursively(View view) {
        if (null != view) {
            if (view instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) view;
                int count = vg.getChildCount();

                for (int i = 0; i != count; ++i) {
                    disableRecursively(vg.getChildAt(i));
                }
            } else {
                view.setEnabled(false);
            }

        }
    }

    /**
     * Notifies every {@link VisibilityListener} in the view tree; hidden takes precedence over shown.
     */
    public static void dispatchVisibility(View view, boolean hidden, boolean shown) {
        if (view instanceof VisibilityListener) {
            if (hidden) {
                ((VisibilityListener) view).onHidden();
            } else if (shown) {
                ((VisibilityListener) view).onShown();
            }
        }
        // Recurses into every child whatever that child's own visibility. When both flags are
        // false, the walk still runs but nothing is called.
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            int count = vg.getChildCount();

            for (int i = 0; i != count; ++i) {
                dispatchVisibility(vg.getChildAt(i), hidden, shown);
            }
        }
    }

    /**
     * The last accepted click time lives in the view's own tag, so throttling works per view.
     * Math.abs means a stored time in the future also blocks within the window. For example, with
     * interval 150: a click at 1000 is accepted, 1120 is dropped, and 1200 is accepted (200 >
     * 150).
     */
    public static void performSingleClick(View view, View.OnClickListener listener, int interval) {
        if (null != view && null != listener) {
            if (view.getTag(ViewTagKeys.lastClickTime) instanceof Long) {
                long delta = (Long) view.getTag(ViewTagKeys.lastClickTime) - System.currentTimeMillis();
                if (Math.abs(delta) <= (long) interval) {
                    Logger5.l(TAG, "doOnSingleClick repeat click");
                    return;
                }

                // The time is stored only after onClick returns. A dropped click does not move the
                // window, and a listener that throws leaves the previous time in place.
                listener.onClick(view);
                view.setTag(ViewTagKeys.lastClickTime, System.currentTimeMillis());
            } else {
                listener.onClick(view);
                view.setTag(ViewTagKeys.lastClickTime, System.currentTimeMillis());
            }

        }
    }

    public static Bitmap drawViewToBitmap(View view, Bitmap outBitmap) {
        Bitmap outputBitmap = null;
        // outBitmap is reused only when it is usable, mutable and exactly the view's measured
        // size. Otherwise an RGB_565 bitmap, which has no alpha channel, is created. view must be
        // non-null and already measured to a non-zero size, and a reused bitmap is drawn over
        // without being cleared.
        if (outBitmap != null && !outBitmap.isRecycled() && outBitmap.isMutable() && outBitmap.getWidth() == view.getMeasuredWidth() && outBitmap.getHeight() == view.getMeasuredHeight()) {
            outputBitmap = outBitmap;
        } else {
            outputBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.RGB_565);
        }

        Canvas canvas = new Canvas(outputBitmap);
        view.draw(canvas);
        return outputBitmap;
    }

    public static void setActivityStatusBarVisible(Activity activity, boolean visible) {
        if (null != activity) {
            setWindowStatusBarVisible(activity.getWindow(), visible);
        }

    }

    public static void setWindowStatusBarVisible(Window window, boolean visible) {
        int flag;
        if (visible) {
            window.clearFlags(1024);
            if (Build.VERSION.SDK_INT >= 16) {
                // Builds ~1024 & ~256 & ~4, which equals ~1284. Showing therefore clears exactly
                // the three bits that hiding sets and keeps all others; for example, a current
                // value of 1286 (1284 | 2) becomes 2.
                flag = -1025;
                flag &= -257;
                flag &= -5;
                window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() & flag);
            }
        } else {
            window.addFlags(1024);
            if (Build.VERSION.SDK_INT >= 16) {
                // Builds 1024 | 256 | 4 = 1284 and ORs it into the current value, keeping the bits
                // already there.
                flag = 1024;
                flag |= 256;
                flag |= 4;
                window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | flag);
            }
        }

    }

    /**
     * Uses the same "x text" layout as createResIconText, sized from the bitmap. A drawable that
     * is not a BitmapDrawable gets no span, leaving a literal "x " before the text.
     */
    public static SpannableStringBuilder createTextWithIconFlag(String text, int resId, int flag) {
        SpannableStringBuilder ssb = new SpannableStringBuilder("x");
        ssb.append(" " + text);
        Drawable drawable = flag != 0 ? WwUtil.getTintedDrawable(resId, flag) : WwUtil.getDrawable(resId);
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bd = (BitmapDrawable) drawable;
            ssb.setSpan(new SizedImageSpan(bd, bd.getBitmap().getWidth(), bd.getBitmap().getHeight()), 0, 1, 33);
        }

        return ssb;
    }

    /**
     * Once the shared listener is installed, the view's own touch handling and its clicks no
     * longer run, because every event is reported as handled.
     */
    public static void setConsumeTouch(View root) {
        if (null != root) {
            root.setOnTouchListener(consumeTouchListener);
        }

    }

    public static void addInputFilter(TextView TextView, InputFilter filter) {
        if (null != TextView && null != filter) {
            // ORs bit 524288 into the input type and keeps the bits already set. The existing
            // filters are copied in order with the new one added last, so two filters become three
            // with it at index 2.
            TextView.setInputType(TextView.getInputType() | 524288);
            InputFilter[] filters = TextView.getFilters();
            int length = filter == null ? 0 : filters.length;
            InputFilter[] resultFilters = new InputFilter[length + 1];

            for (int i = 0; i < length; ++i) {
                resultFilters[i] = filters[i];
            }

            resultFilters[length] = filter;
            TextView.setFilters(resultFilters);
        }

    }

    /**
     * Every existing filter is dropped, including one added for a maxLength set in XML, leaving
     * only this one.
     */
    public static void replaceInputFilter(TextView TextView, InputFilter filter) {
        if (null != TextView && null != filter) {
            TextView.setInputType(TextView.getInputType() | 524288);
            TextView.setFilters(new InputFilter[]{filter});
        }

    }

    /**
     * Sets the full text now and leaves the decision to EllipsisLayoutListener after the next
     * layout that has lines. maxLines is applied only by the posted runnable, so that first layout
     * uses the view's current limit. textView must not be null.
     */
    public static void setCollapsibleText(TextView textView, View collapsedView, int maxLines, CharSequence text, EllipsisCallback callback) {
        textView.setText(text);
        textView.addOnLayoutChangeListener(new EllipsisLayoutListener(textView, maxLines, callback, text, collapsedView));
    }

    public static void setSafeClickListener(View view, View.OnClickListener listener) {
        setSingleClickListener(view, listener);
    }

    public static void enableDisplayCutoutMode(Window window) {
        // The attributes are copied out, changed and set back, because the window applies a change
        // only through setAttributes; this happens only on API 28 and above.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = 1;
            window.setAttributes(lp);
        }

    }

    /**
     * alpha applies to the whole window. activity must be non-null, and window flag 2 is added on
     * every call and is not cleared here.
     */
    public static void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
        activity.getWindow().addFlags(2);
    }

    static {
        consumeTouchListener = new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        };
        // Runs at class load. singleClickInterval is declared after this block and static
        // initializers run in text order, so it copies the value already computed here.
        singleClickIntervalMillis = 50 + ViewConfiguration.getJumpTapTimeout();
    }

    /** singleClickIntervalMillis under the name the screen-cast device list reads. */
    public static final int singleClickInterval = singleClickIntervalMillis;

    /**
     * dispatchVisibility calls onShown or onHidden on views that implement this.
     */
    public interface VisibilityListener {
        void onShown();

        void onHidden();
    }

    /**
     * setClickListenerWithInterval uses this to install its throttling wrapper on whatever target
     * the caller supplies.
     */
    public interface ClickListenerSetter {
        void setOnClickListener(View.OnClickListener listener);
    }

    /**
     * The posted runnables call this with true when the text had more lines than maxLines, and
     * with false otherwise.
     */
    public interface EllipsisCallback {
        void onEllipsisChanged(boolean canCollapse);
    }

    /** Prepares a call screen's window: it shows over the lock screen, turns the screen on and keeps it on. */
    public static void initWindow(Window window) {
        if (window == null) {
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Blanks the screen (the mask shown over the window, the backlight off) while a call is held to
     * the ear, and restores it after.
     */
    public static void setScreenOff(Window window, View mask, boolean off) {
        if (mask != null) {
            mask.setVisibility(off ? View.VISIBLE : View.GONE);
        }
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // BRIGHTNESS_OVERRIDE_NONE hands brightness back to the system instead of forcing a level.
        // The mask above is changed even when window is null.
        params.screenBrightness = off ? WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_OFF
                : WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        window.setAttributes(params);
    }

    /** A call screen shown over the lock screen, waking the device, or an ordinary window. */
    public static void setWindowFlags(Window window, boolean overLockScreen) {
        if (window == null) {
            return;
        }
        // Only these two flags are toggled, so the FLAG_KEEP_SCREEN_ON added by initWindow stays
        // when overLockScreen is false.
        int flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON;
        if (overLockScreen) {
            window.addFlags(flags);
        } else {
            window.clearFlags(flags);
        }
    }

    /** Shows or hides the page's status bar. */
    public static void setStatusBarVisible(Activity activity, boolean visible) {
        DensityUtil.setStatusBarVisible(activity, visible);
    }

    /**
     * Shows or hides a full-screen page's bars together: the status bar and the given views (a
     * top bar, a page label).
     */
    public static void setBarsVisible(Activity activity, boolean visible, View... bars) {
        // The status bar changes even when no bars are passed, and null entries are skipped,
        // unlike in setFullScreen.
        DensityUtil.setStatusBarVisible(activity, visible);
        for (View bar : bars) {
            if (bar != null) {
                bar.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }
}
