/*
 * Holds a placeholder that measures to zero and draws nothing until it is made visible. It then
 * inflates one of a fixed set of layouts and swaps itself into its parent at the same index,
 * passing on its own layout params. Text, images and click listeners aimed at child ids before
 * inflation are queued in pendingContents and pendingClickListeners. inflateLayout registers every
 * id in the new tree in viewsById, replays both queues through the same setters and clears them.
 * After inflation, visibility and background calls go to the inflated view through a weak
 * reference, so the layout must be chosen before inflating.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashSet;

import unnamed.ContentType;
import unnamed.LayoutRes10;
import unnamed.Logger7;
import unnamed.PendingContent;
import unnamed.ResourceIds20;
import unnamed.StyleableIds2;
import unnamed.ViewUtil;

public class EmptyViewStub extends View {
    public static final int DEFAULT_LAYOUT_RES = LayoutRes10.defaultLayout;

    public static final int EIGHTH_LAYOUT_RES = LayoutRes10.eighthLayout;
    public static final int FIFTH_LAYOUT_RES = LayoutRes10.fifthLayout;
    public static final int FIRST_LAYOUT_RES = LayoutRes10.firstLayout;
    public static final int FOURTH_LAYOUT_RES = LayoutRes10.fourthLayout;
    public static final int NINTH_LAYOUT_RES = LayoutRes10.ninthLayout;
    public static final int SECOND_LAYOUT_RES = LayoutRes10.secondLayout;
    public static final int SEVENTH_LAYOUT_RES = LayoutRes10.seventhLayout;
    public static final int SIXTH_LAYOUT_RES = LayoutRes10.sixthLayout;
    public static final int THIRD_LAYOUT_RES = LayoutRes10.thirdLayout;
    public static final int IMAGE_VIEW_ID = ResourceIds20.imageView;
    public static final int TEXT_VIEW_ID = ResourceIds20.textView;
    public static final int SUB_TEXT_VIEW_ID = ResourceIds20.subTextView;
    public static final int BUTTON_VIEW_ID = ResourceIds20.buttonView;
    public static final int ICON_VIEW_ID = ResourceIds20.iconView;
    public static final int BUTTON_TEXT_VIEW_ID = ResourceIds20.buttonTextView;
    public static final int TITLE_VIEW_ID = ResourceIds20.titleView;
    public static final int ACTION_VIEW_ID = ResourceIds20.actionView;

    /**
     * Maps the layoutType attribute to a layout: index 0 gives DEFAULT_LAYOUT_RES and index 7
     * gives SECOND_LAYOUT_RES. EIGHTH_LAYOUT_RES and NINTH_LAYOUT_RES are not in the table, so
     * they cannot be picked through the attribute.
     */
    public static final int LAYOUT_RES_TABLE[] = {
            DEFAULT_LAYOUT_RES,
            FIRST_LAYOUT_RES,
            THIRD_LAYOUT_RES,
            FOURTH_LAYOUT_RES,
            FIFTH_LAYOUT_RES,
            SIXTH_LAYOUT_RES,
            SEVENTH_LAYOUT_RES,
            SECOND_LAYOUT_RES,
    };

    /**
     * -1 leaves the inflated root with the id from its layout file.
     */
    public int inflatedId;
    public int layoutResource;
    /**
     * Root of the last inflated layout, held strongly, unlike inflatedRef.
     */
    public View inflateRootView;
    /**
     * Null until inflateLayout succeeds; isInflated, getVisibility, setVisibility and
     * setBackgroundColor reach the inflated view through it.
     */
    public WeakReference<View> inflatedRef;
    /**
     * Optional; when null, inflateLayout uses LayoutInflater.from with the stub's context.
     */
    public LayoutInflater layoutInflater;
    private boolean fullScreenMode;
    /**
     * Id-to-view cache filled by registerViews at inflation. Every ...ById setter looks its target
     * up here, so before inflation every lookup misses.
     */
    public SparseArray<View> viewsById = new SparseArray<>();
    /**
     * Content waiting for inflation, replayed in insertion order. Entries whose value is null are
     * replayed as resource ids.
     */
    public LinkedHashSet<PendingContent> pendingContents = new LinkedHashSet<>();
    /**
     * Listeners waiting for inflation, keyed by view id, so a second listener for the same id
     * replaces the first.
     */
    public SparseArray<OnClickListener> pendingClickListeners = new SparseArray<>();

    /**
     * A CharSequence is dropped unless contentType is TEXT, and a Drawable is dropped unless it is
     * IMAGE. Null and values of other types are queued without that check.
     */
    public final void addPendingContent(int contentType, Object contentValue, int contentViewId) {
        if (contentValue != null) {
            if (contentValue instanceof CharSequence && contentType != ContentType.TEXT) {
                return;
            }
            if (contentValue instanceof Drawable && contentType != ContentType.IMAGE) {
                return;
            }
        }

        pendingContents.add(new PendingContent(contentViewId, contentType, contentValue));
    }

    /**
     * Compares bits 16–23, the type byte of an Android resource id, with contentType. For example,
     * id 0x7f080012 masks to 0x00080000 and is kept only if contentType equals that value. A zero
     * id skips the check and is queued.
     */
    public final void addPendingResource(int contentType, int contentValue, int contentViewId) {
        if (contentValue != 0 && (contentValue & 0x00ff0000) != contentType) {
            return;
        }

        pendingContents.add(new PendingContent(contentViewId, contentType, contentValue));
    }

    public final void addPendingResourceFromAttr(TypedArray attrs, int attrIndex, int contentType, int contentViewId) {
        // An unset attribute reads as 0, and nothing is queued for it.
        int contentValue = attrs.getResourceId(attrIndex, 0);
        if (0 == contentValue) {
            return;
        }

        addPendingResource(contentType, contentValue, contentViewId);
    }

    /**
     * Falls back to the current layoutResource when the index is outside the table's eight
     * entries. For example, index 8 throws, the exception is swallowed and the old value stays.
     */
    public final int getLayoutFromIndex(int index) {
        int result = layoutResource;
        try {
            result = LAYOUT_RES_TABLE[index];
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Runs from both attribute constructors after layoutResource has been set to
     * DEFAULT_LAYOUT_RES, so an out-of-range layoutType keeps the default.
     */
    public final void readAttributes(AttributeSet attrs) {
        if (null != attrs) {
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, StyleableIds2.emptyViewStub, 0, 0);

            inflatedId = attributes.getResourceId(StyleableIds2.emptyViewStubInflatedId, -1);
            layoutResource = getLayoutFromIndex(attributes.getInt(StyleableIds2.emptyViewStubLayoutType, 0));

            // Queues the image, text, sub text, button text, title and icon attributes for fixed
            // child ids. Each one takes effect only if the inflated layout has a view with that
            // id.
            addPendingResourceFromAttr(attributes, StyleableIds2.emptyViewStubImage, ContentType.IMAGE, IMAGE_VIEW_ID);
            addPendingResourceFromAttr(attributes, StyleableIds2.emptyViewStubText, ContentType.TEXT, TEXT_VIEW_ID);
            addPendingResourceFromAttr(attributes, StyleableIds2.emptyViewStubSubText, ContentType.TEXT, SUB_TEXT_VIEW_ID);
            addPendingResourceFromAttr(attributes, StyleableIds2.emptyViewStubButtonText, ContentType.TEXT, BUTTON_TEXT_VIEW_ID);
            addPendingResourceFromAttr(attributes, StyleableIds2.emptyViewStubTitle, ContentType.TEXT, TITLE_VIEW_ID);
            addPendingResourceFromAttr(attributes, StyleableIds2.emptyViewStubIcon, ContentType.TEXT, ICON_VIEW_ID);
            setId(attributes.getResourceId(StyleableIds2.emptyViewStubId, -1));
            attributes.recycle();
        }

        // The stub starts hidden. Because inflatedRef is still null and the value is GONE, the
        // setVisibility override does not inflate here.
        setVisibility(GONE);
        // Together with the empty draw and dispatchDraw and the 0x0 onMeasure, this makes the stub
        // take no space and paint nothing.
        setWillNotDraw(true);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
    }

    /**
     * Returns null before inflation, or when the inflated layout has no view with that id.
     */
    public <T extends View> T findCachedView(int id) {
        T result = null;
        try {
            result = (T) viewsById.get(id);
        } catch (Exception e) {

        }
        return result;
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void draw(Canvas canvas) {
        // We don't care about drawing: if someone is trying to draw us, we can safely
        // ignore the call (we don't have children), so don't call super!
    }

    /** The inflated guide fills its parent's height (true); otherwise it takes the stub's own layout params. */
    public void setFullScreenMode(boolean fullScreen) {
        fullScreenMode = fullScreen;
        // When already inflated the flag is applied now; otherwise inflateLayout applies it.
        // Turning the mode off later does not restore the earlier height.
        View view = inflatedRef == null ? null : inflatedRef.get();
        if (view != null) {
            applyFullScreenMode(view);
        }
    }

    /**
     * Only ever sets a MATCH_PARENT height, and skips views without layout params.
     */
    private void applyFullScreenMode(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (fullScreenMode && params != null) {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setLayoutParams(params);
        }
    }

    /**
     * Logs and returns null when there is no ViewGroup parent or layoutResource is 0. The stub
     * removes itself from its parent here, so a second call fails the first check.
     */
    public View inflateLayout() {
        ViewParent viewParent = getParent();
        if (null == viewParent || !(viewParent instanceof ViewGroup)) {
            Logger7.v("EmptyViewStub", "EmptyViewStub must have a non-null ViewGroup viewParent");
            return null;
        }

        if (layoutResource != 0) {
            final ViewGroup parent = (ViewGroup) viewParent;
            final LayoutInflater factory;
            if (layoutInflater != null) {
                factory = layoutInflater;
            } else {
                factory = LayoutInflater.from(getContext());
            }
            // attachToRoot is false so the view can be inserted at the stub's own index below
            // rather than appended.
            final View view = factory.inflate(layoutResource, parent, false);
            inflateRootView = view;

            if (inflatedId != -1) {
                view.setId(inflatedId);
            }

            // The index must be read before removal, so the new view takes exactly the stub's
            // slot.
            final int index = parent.indexOfChild(EmptyViewStub.this);
            parent.removeViewInLayout(EmptyViewStub.this);

            final ViewGroup.LayoutParams layoutParams = getLayoutParams();
            if (layoutParams != null) {
                parent.addView(view, index, layoutParams);
            } else {
                parent.addView(view, index);
            }

            inflatedRef = new WeakReference<View>(view);
            // Runs after addView, which is what gives the view its layout params.
            applyFullScreenMode(view);
            // Must precede the replay, because the setters find their targets through viewsById.
            registerViews(view);

            // Iterates a copy because a setter whose id is not in the layout queues its entry
            // again through addPendingResource or addPendingContent, changing the set mid-loop.
            // The clear() after the loop then drops those unmatched entries.
            ArrayList<PendingContent> pendingContentCopy = new ArrayList<PendingContent>(pendingContents);
            for (PendingContent pendingContent : pendingContentCopy) {
                if (pendingContent.type == ContentType.IMAGE) {
                    if (pendingContent.value == null) {
                        setImageResourceById(pendingContent.viewId, pendingContent.resId);
                    } else {
                        setImageDrawableById(pendingContent.viewId,
                                (Drawable) pendingContent.getValue());
                    }

                } else if (pendingContent.type == ContentType.TEXT) {
                    if (pendingContent.value == null) {
                        setTextResById(pendingContent.viewId, pendingContent.resId);
                    } else {
                        setTextById(pendingContent.viewId,
                                (CharSequence) pendingContent.getValue());
                    }
                }
            }
            pendingContents.clear();

            // Cloned for the same reason: setClickListenerById puts back listeners whose id is
            // missing, and the clear below discards them.
            SparseArray<OnClickListener> pendingClickListenerCopy = pendingClickListeners.clone();
            int listenerCount = pendingClickListenerCopy.size();
            for (int i = 0; i < listenerCount; ++i) {
                int viewId = pendingClickListenerCopy.keyAt(i);
                setClickListenerById(viewId, pendingClickListenerCopy.valueAt(i));
            }
            pendingClickListeners.clear();

            return view;
        }

        Logger7.v("EmptyViewStub", "EmptyViewStub must have a valid layoutResource");
        return null;
    }

    public View getInflateRootView() {
        return inflateRootView;
    }

    @IdRes
    public int getInflatedId() {
        return inflatedId;
    }

    public LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    @LayoutRes
    public int getLayoutResource() {
        return layoutResource;
    }

    @Override
    public int getVisibility() {
        if (null != inflatedRef) {
            View view = inflatedRef.get();
            if (view != null) {
                return view.getVisibility();
            }
        }
        return super.getVisibility();
    }

    public EmptyViewStub inflateNow() {
        return inflate2(true);
    }

    /**
     * Returns this even when inflation fails. With true, the inflated view is passed to
     * ViewUtil.setConsumeTouch.
     */
    public EmptyViewStub inflate2(boolean isFocusable) {
        View view = inflateLayout();
        if (isFocusable) {
            ViewUtil.setConsumeTouch(view);
        }
        return this;
    }

    public EmptyViewStub(Context context) {
        this(context, 0);
    }

    /**
     * readAttributes gets no attributes here and only hides the stub; the given layout then
     * replaces DEFAULT_LAYOUT_RES. The one-argument constructor passes 0, so inflateLayout refuses
     * until setLayoutResource is called.
     */
    public EmptyViewStub(Context context, @LayoutRes int layoutResource) {
        this(context, (AttributeSet) null);
        this.layoutResource = layoutResource;
    }

    public EmptyViewStub(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyViewStub(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        layoutResource = DEFAULT_LAYOUT_RES;

        readAttributes(attrs);
    }

    public EmptyViewStub(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        layoutResource = DEFAULT_LAYOUT_RES;

        readAttributes(attrs);
    }

    /**
     * Walks the tree depth-first and caches every view whose id is not -1. When two views share an
     * id, put keeps the one visited later.
     */
    public final void registerViews(View view) {
        if (null == view) {
            return;
        }

        if (-1 != view.getId()) {
            viewsById.put(view.getId(), view);
        }

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                registerViews(viewGroup.getChildAt(i));
            }
        }
    }

    public boolean isInflated() {
        return inflatedRef != null && inflatedRef.get() != null;
    }

    /**
     * This setter, like the text color, text size, compound drawable and visibility setters, has
     * no queue, so before inflation it does nothing.
     */
    public EmptyViewStub setViewEnabled(int viewId, boolean enabled) {
        View targetView = findCachedView(viewId);
        if (targetView != null) {
            targetView.setEnabled(enabled);
        }
        return this;
    }

    /**
     * Applies at once when the view is cached; otherwise queues the resource id for inflateLayout.
     * The ...ById setters return this so calls can be chained.
     */
    public EmptyViewStub setImageResourceById(int viewId, int resId) {
        ImageView imageView = findCachedView(viewId);
        if (imageView != null) {
            imageView.setImageResource(resId);
        } else {
            addPendingResource(ContentType.IMAGE, resId, viewId);
        }
        return this;
    }

    public EmptyViewStub setImageDrawableById(int viewId, Drawable drawable) {
        ImageView imageView = findCachedView(viewId);
        if (imageView != null) {
            imageView.setImageDrawable(drawable);
        } else {
            addPendingContent(ContentType.IMAGE, drawable, viewId);
        }
        return this;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    /**
     * Listeners for ids not yet cached wait in pendingClickListeners until inflateLayout replays
     * them.
     */
    public EmptyViewStub setClickListenerById(int viewId, OnClickListener clickListener) {
        View targetView = findCachedView(viewId);
        if (targetView != null) {
            targetView.setOnClickListener(clickListener);
        } else {
            pendingClickListeners.put(viewId, clickListener);
        }
        return this;
    }

    public EmptyViewStub setTextResById(int viewId, int resId) {
        TextView textView = findCachedView(viewId);
        if (textView != null) {
            textView.setText(resId);
        } else {
            addPendingResource(ContentType.TEXT, resId, viewId);
        }
        return this;
    }

    public EmptyViewStub setTextById(int viewId, CharSequence text) {
        TextView textView = findCachedView(viewId);
        if (textView != null) {
            textView.setText(text);
        } else {
            addPendingContent(ContentType.TEXT, text, viewId);
        }
        return this;
    }

    public EmptyViewStub setTextColorById(int viewId, int color) {
        View targetView = findCachedView(viewId);
        if (null != targetView && targetView instanceof TextView) {
            ((TextView) targetView).setTextColor(color);
        }
        return this;
    }

    @Override
    public void setBackgroundColor(@ColorInt int color) {
        if (null != inflatedRef) {
            View view = inflatedRef.get();
            if (view != null) {
                view.setBackgroundColor(color);
            }
        }
    }

    public void setInflatedId(@IdRes int id) {
        this.inflatedId = id;
    }

    public void setLayoutInflater(LayoutInflater inflater) {
        this.layoutInflater = inflater;
    }

    public void setLayoutResource(@LayoutRes int layoutResource) {
        this.layoutResource = layoutResource;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (inflatedRef != null) {
            View view = inflatedRef.get();
            if (view != null) {
                view.setVisibility(visibility);
            } else {
                throw new IllegalStateException("setVisibility called on un-referenced view");
            }
        } else {
            if (visibility == VISIBLE || visibility == INVISIBLE) {
                inflateLayout();
            }
        }
    }

    public EmptyViewStub setCompoundDrawablesById(int viewId, Drawable left, Drawable top, Drawable right, Drawable bottom) {
        View targetView = findCachedView(viewId);
        if (targetView instanceof TextView) {
            ((TextView) targetView).setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        }
        return this;
    }

    public EmptyViewStub setTextSizeById(int viewId, float unit) {
        View view = findCachedView(viewId);
        if (null != view && view instanceof TextView) {
            ((TextView) view).setTextSize(unit);
        }
        return this;
    }

    public EmptyViewStub setViewInvisibleOrVisible(int viewId, boolean isVisible) {
        View targetView = findCachedView(viewId);
        if (null != targetView) {
            targetView.setVisibility(isVisible ? VISIBLE : INVISIBLE);
        }
        return this;
    }

    public EmptyViewStub setViewVisibleOrGone(int viewId, boolean isVisible) {
        View targetView = findCachedView(viewId);
        if (null != targetView) {
            targetView.setVisibility(isVisible ? VISIBLE : GONE);
        }
        return this;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * Returns false when the stub is not attached, which is also true once it has replaced itself,
     * or when the inflated view is still alive.
     */
    public boolean trySetLayoutResource(@LayoutRes int newLayoutResource) {
        if (null == getParent()) {
            return false;
        }

        if (null != inflatedRef && null != inflatedRef.get()) {
            return false;
        }

        this.layoutResource = newLayoutResource;
        return true;
    }

    /**
     * Inflation comes first, so the image and text reach the cached views directly instead of the
     * queue.
     */
    public void showEmptyState(int imageResId, CharSequence text) {
        trySetLayoutResource(EmptyViewStub.DEFAULT_LAYOUT_RES);
        inflateNow();
        setImageResourceById(IMAGE_VIEW_ID, imageResId);
        setTextById(TEXT_VIEW_ID, text);
    }

}
