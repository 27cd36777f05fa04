/*
 * Small static helpers for view sizes and visibility. applyLayoutSize changes width and height
 * through layout params, picking AbsListView.LayoutParams whenever the view has them or sits, or
 * will sit, in an AbsListView, and calls setLayoutParams only when a value changed, since that
 * call requests a new layout. setViewHeight is applyLayoutSize with the width left alone. The show
 * and hide helpers change visibility only when it differs. findOrInflateView returns an existing
 * view or inflates it from a ViewStub first.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AbsListView;

public class ViewUtils2 {

    /**
     * No parent is passed, so the list check rests on the view's current params and parent.
     */
    public static void setViewHeight(View view, int height) {
        applyLayoutSize(null, view, Integer.MIN_VALUE, height);
    }

    // A width or height of Integer.MIN_VALUE leaves that dimension unchanged
    public static void applyLayoutSize(ViewGroup parent, View view, int width, int height) {
        boolean update = false;
        if (view == null) {
            return;
        }

        final ViewGroup.LayoutParams oldParams = view.getLayoutParams();
        // AbsListView children need AbsListView.LayoutParams, so this branch is taken when the
        // view already has them, the given parent is a list, or the current parent is.
        if ((oldParams instanceof AbsListView.LayoutParams)
                || (parent instanceof AbsListView)
                || (view != null && view.getParent() instanceof AbsListView)) {
            AbsListView.LayoutParams params = null;
            // Replaces params of another type; the new width keeps the old params' width when
            // width is left unchanged, or MATCH_PARENT when there were no params.
            if (oldParams == null || !(oldParams instanceof AbsListView.LayoutParams)) {
                update = true;
                params = new AbsListView.LayoutParams(Integer.MIN_VALUE != width ? width
                        : (oldParams != null ? oldParams.width : AbsListView.LayoutParams.MATCH_PARENT), height);
            } else {
                params = (AbsListView.LayoutParams) oldParams;
            }
            if (Integer.MIN_VALUE != width && params.width != width) {
                update = true;
                params.width = width;
            }
            if (Integer.MIN_VALUE != height && params.height != height) {
                update = true;
                params.height = height;
            }
            if (update) {
                view.setLayoutParams(params);
            }
        } else {
            ViewGroup.LayoutParams params = null;
            // A view without params gets MarginLayoutParams, with WRAP_CONTENT width when width is
            // left unchanged.
            if (oldParams == null) {
                update = true;
                params = new ViewGroup.MarginLayoutParams(Integer.MIN_VALUE != width ? width
                        : ViewGroup.LayoutParams.WRAP_CONTENT, height);
            } else {
                params = oldParams;
            }
            if (Integer.MIN_VALUE != width && params.width != width) {
                update = true;
                params.width = width;
            }
            if (Integer.MIN_VALUE != height && params.height != height) {
                update = true;
                params.height = height;
            }
            if (update) {
                view.setLayoutParams(params);
            }
        }
    }

    /**
     * Returns the height from layout params, which can be MATCH_PARENT or WRAP_CONTENT rather than
     * pixels; 0 when the view or its params are null.
     */
    public static int getViewHeight(View view) {
        final ViewGroup.LayoutParams layoutParams;
        if (view == null
                || (layoutParams = view.getLayoutParams()) == null) {
            return 0;
        }
        int height = layoutParams.height;
        if (layoutParams instanceof AbsListView.LayoutParams) {
            height = ((AbsListView.LayoutParams) layoutParams).height;
        }

        return height;
    }

    /**
     * Needs VISIBLE plus some size: either a positive layout width or height, or a positive
     * measured width or height. A view without layout params is never counted as displayed.
     */
    public static boolean isViewDisplayed(View view) {
        boolean displayed = false;
        if (view != null && isViewVisible(view)) {
            final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null && (layoutParams.width > 0 || layoutParams.height > 0
                    || view.getWidth() > 0 || view.getHeight() > 0)) {
                displayed = true;
            }
        }
        return displayed;
    }

    public static boolean isViewVisible(View view) {
        return view != null && (View.VISIBLE == view.getVisibility());
    }

    public static void hideView(View view) {
        if (view != null && View.GONE != view.getVisibility()) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the visibility after the change; a null view gives false.
     */
    public static boolean setViewVisible(View view, boolean visible) {
        if (visible) {
            showView(view);
        } else {
            hideView(view);
        }
        return isViewVisible(view);
    }

    public static void showView(View view) {
        if (view != null && View.VISIBLE != view.getVisibility()) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks for viewId first, so once the stub has been inflated and replaced, later calls find
     * the view without inflating again. layoutResId is used only when the stub has no layout of
     * its own. The result is null for a null root, a missing stub, or an inflated layout that does
     * not contain viewId.
     */
    public static View findOrInflateView(View rootView, int stubId, int viewId, int layoutResId) {
        if (rootView == null) {
            return null;
        }

        View view = rootView.findViewById(viewId);
        if (view == null) {
            ViewStub viewStub = (ViewStub) rootView.findViewById(stubId);
            if (viewStub == null) {
                return null;
            } else {
                final int layoutRes = viewStub.getLayoutResource();
                if (layoutRes < 1 && layoutResId > 0) {
                    viewStub.setLayoutResource(layoutResId);
                }
                view = viewStub.inflate();
                if (view != null) {
                    // The inflated root may be viewId itself, since findViewById also checks the
                    // view it is called on.
                    view = view.findViewById(viewId);
                }
            }
        }
        return view;
    }
}
