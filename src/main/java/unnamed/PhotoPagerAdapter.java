/*
 * Backs a ViewPager of editable photo pages, one per RoiBitmap in the shared list. instantiateItem
 * builds each page as a RelativeLayout holding a PhotoView, an IconImageView overlay, an optional
 * delete button and a Loading indicator, tagging each so updateView can find them again. It then
 * calls loadItemBitmap. That method serves the page from the image cache or hands generation of
 * the upright and filtered bitmaps to ThreadUtil.runOnThread, and every path ends in a
 * FilterResultHandler message that draws the result. animatingIds is shared with the handler
 * classes to decide which images still play the transition animation.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import moai.ocr.R;
import moai.ocr.activity.imageedit.BitmapEditActivity;
import moai.ocr.model.ImageCache;
import moai.ocr.model.RoiBitmap;
import moai.ocr.utils.BitmapUtils;
import moai.ocr.utils.MathUtil;
import moai.ocr.utils.UIKit;
import moai.ocr.view.common.Loading;
import moai.ocr.view.edit.IconImageView;
import moai.view.moaiphoto.PhotoView;

public class PhotoPagerAdapter extends BasePagerAdapter {
    /**
     * Events for the hosting screen: the delete button asks to remove the current page, and
     * loadItemBitmap brackets a load with begin and end when given this listener. Scale changes
     * report whether the photo is back at scale one.
     */
    public interface PhotoActionListener {
        void notifyRemoveCurrent();
        void notifyBegin();
        void notifyEnd();
        void notifyScaleChange(boolean isScaleOne);
    }

    public final Logger8 log = LoggerFactory.getLogger("ocr");

    public ViewPager pager;
    public ArrayList<RoiBitmap> bitmaps;
    public ImageCache imageCache;
    public PhotoActionListener callback;
    public Drawable deleteIcon;

    /**
     * Pixel values derived in the constructor; setters replace them, but pages already built keep
     * the photo margins they were created with.
     */
    public int sideMargin = 0;
    public int topOffset = 0;
    public int bottomOffset = 0;

    /**
     * Ids are appended without a duplicate check, so the same id can appear more than once.
     */
    public ArrayList<String> animatingIds = new ArrayList<>();   // 已播放过确认动画的图片 id，不在其中的图片才播放动画

    public boolean animationEnabled = true;
    /**
     * Last scale state forwarded to the callback; starting at true means a first report of scale
     * one is not forwarded.
     */
    public boolean isScaled = true;

    /**
     * Decides in instantiateItem whether pages get a delete button, and is passed to each
     * IconImageView.
     */
    public boolean showDelete = false;

    public PhotoPagerAdapter(ViewPager pager, ImageCache cache, ArrayList<RoiBitmap> bitmaps, boolean showDelete) {
        this.pager = pager;
        this.imageCache = cache;
        this.bitmaps = bitmaps;
        this.showDelete = showDelete;

        Context context = pager.getContext();
        this.deleteIcon = ColorCompat.getDrawable(context, R.drawable.icon_delete);

        sideMargin = UIKit.dip2px(context, 30);

        // barOffset is shared by both offsets: the top adds the top bar height and 20 dp more, the
        // bottom adds only the bottom bar height.
        int barOffset = UIKit.dip2px(context, 38);
        topOffset = barOffset + context.getResources().getDimensionPixelSize(R.dimen.topbar_height) + UIKit.dip2px(context, 20);
        bottomOffset = barOffset + context.getResources().getDimensionPixelSize(R.dimen.bottombar_height);
    }

    /**
     * Static accessors used by FilterResultHandler and its callbacks; they return the live
     * objects, so additions to animatingIds through them change this adapter's list.
     */
    public static ImageCache imageCacheOf(PhotoPagerAdapter adapter) {
        return adapter.imageCache;
    }

    public static Logger8 logOf(PhotoPagerAdapter adapter) {
        return adapter.log;
    }

    public static ArrayList<String> animatingIdsOf(PhotoPagerAdapter adapter) {
        return adapter.animatingIds;
    }

    public static int topOffsetOf(PhotoPagerAdapter adapter) {
        return adapter.topOffset;
    }

    public static Drawable deleteIconOf(PhotoPagerAdapter adapter) {
        return adapter.deleteIcon;
    }

    public static int sideMarginOf(PhotoPagerAdapter adapter) {
        return adapter.sideMargin;
    }

    public static boolean animationEnabledOf(PhotoPagerAdapter adapter) {
        return adapter.animationEnabled;
    }

    public void setDeleteIcon(Drawable bitmap) {
        this.deleteIcon = bitmap;
    }

    public void setCallback(PhotoActionListener callback) {
        this.callback = callback;
    }

    public void setBottomOffset(int offset) {
        this.bottomOffset = offset;
    }



    public void setSideMargin(int length) {
        sideMargin = length;
    }

    public final void notifyScaleChange(boolean isScaleOne) {
        // Forwards only changes; repeated reports of the same state, which onScaleChange sends on
        // every pinch step, stop here.
        if (isScaled == isScaleOne) {
            return;
        }

        isScaled = isScaleOne;
        if (callback != null) {
            callback.notifyScaleChange(isScaleOne);
        }
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
    }

    public void setAnimationEnabled(boolean enabled) {
        this.animationEnabled = enabled;
    }

    public void removeAnimItem(RoiBitmap bmp) {
        // Removes only the first stored copy of the RoiBitmap's id, and an absent id leaves the
        // list unchanged; once no copy remains, that image plays the animation again on its next
        // load.
        int removeIdx = -1;
        for (String id : animatingIds) {
            Log.i("PhotoAdapter", "removeAnimItem " + id);
            if (id.equals(bmp.getBmpId())) {
                Log.i("PhotoAdapter", "removeAnimItem HIT");
                removeIdx = animatingIds.indexOf(id);
                break;
            }
        }
        if (removeIdx != -1) {
            animatingIds.remove(removeIdx);
        }
    }

    @Override
    public int getCount() {
        // Counts the shared RoiBitmap list directly, so after changing that list callers must call
        // notifyDataSetChanged, as ViewPager requires.
        return bitmaps.size();
    }

    public void resetScale(int position) {
        // The PhotoView carries an Integer tag, so this finds it only while that page is
        // instantiated; otherwise nothing happens.
        final PhotoView photoView = (PhotoView)pager.findViewWithTag(position);
        if (photoView != null) {
            // Resets the zoom to 1.0 with animation 100 ms later; any exception from setScale is
            // ignored.
            photoView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        photoView.setScale(1.0f, true);
                    } catch (Exception e) {

                    }
                }
            }, 100);
        }
    }

    public void updateView(int position) {
        // Finds the page's views by the tags instantiateItem set and reloads with the adapter's
        // callback, which instantiateItem's own load leaves out; deleteView is null when
        // showDelete is false.
        PhotoView view = (PhotoView)pager.findViewWithTag(position);
        IconImageView iconView = (IconImageView) pager.findViewWithTag(position + "anim");
        ImageView deleteView = (ImageView) pager.findViewWithTag(position + "delete");
        Loading loading = (Loading) pager.findViewWithTag(position + "progress");
        loadItemBitmap(view, iconView, deleteView, loading, position, callback);
    }


    @Override
    public View instantiateItem(ViewGroup container, int position) {
        // Centering rule for the Loading indicator only; -1 is the value of RelativeLayout.TRUE.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

        RelativeLayout layout = new RelativeLayout(container.getContext());
        // Lets children draw outside their own bounds.
        layout.setClipChildren(false);
        layout.setClipToPadding(false);

        Loading loading = new Loading(container.getContext(), 1);
        // Tags join the position with a suffix for updateView's lookups; the PhotoView alone gets
        // a bare Integer, which never equals these Strings.
        loading.setTag(position + "progress");

        IconImageView iconImageView = new IconImageView(container.getContext(), showDelete);
        iconImageView.setId(R.id.bm_edit_photo_icon_image_view_id);
        iconImageView.setTag(position + "anim");

        PhotoView photoView = new PhotoView(container.getContext());
        // The photo cannot be scaled below 1.0, the value the scale listener below treats as scale
        // one.
        photoView.setMinimumScale(1.0f);
        photoView.setTag(Integer.valueOf(position));

        ImageView deleteButton = null;
        if (showDelete) {
            deleteButton = new ImageView(container.getContext());
            deleteButton.setImageDrawable(deleteIcon);
            deleteButton.setAdjustViewBounds(true);
            deleteButton.setTag(position + "delete");
            // Hidden until the bitmap is shown; FilterResultHandler or the animation finish makes
            // it visible.
            deleteButton.setVisibility(View.GONE);

            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.notifyRemoveCurrent();
                    }
                }
            });
        }
        // Final copies so the anonymous scale listener below can use them.
        final ImageView button = deleteButton;

        final PhotoView photoTmp = photoView;
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // PhotoView and IconImageView share these params, so the overlay covers the same area
        // inside the top, bottom and side margins.
        params.topMargin = topOffset;
        params.bottomMargin = bottomOffset;
        params.leftMargin = params.rightMargin = sideMargin;

        layout.addView(photoView, params);
        layout.addView(iconImageView, params);

        if (deleteButton != null) {
            LayoutParams deleteButtomParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Aligned to the parent's right edge; its margins are set later from the image's
            // display rectangle.
            deleteButtomParams.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT] = RelativeLayout.TRUE;
            layout.addView(deleteButton, deleteButtomParams);

            photoView.setOnScaleChangeListener(new PhotoViewCallbacks.ScaleChangeListener() {
                @Override
                public void onScaleChange(float scaleFactor, float focusX, float focusY) {
                    // The new scale is the current scale times the step factor, and anything from
                    // 0.998 to 1.002 counts as scale one. For example 0.999 times 1.002 is about
                    // 1.001, so the button reappears with its pop-in animation and the callback
                    // hears true.
                    float f = photoTmp.getScale() * scaleFactor;
                    Log.d("PhotoAdapter", "scale change to: " + f);
                    if (f >= 0.998f && f <= 1.002f) {
                        if (getCount() > 0) {
                            button.setVisibility(View.VISIBLE);
                            doScaleAnimation(button, true, null);
                        }
                        notifyScaleChange(true);
                    } else {
                        if (getCount() > 0) {
                            button.setVisibility(View.GONE);
                        }
                        notifyScaleChange(false);
                    }
                }
            });
        }

        // Added last, so it draws above the photo and the overlay.
        layout.addView(loading, layoutParams);
        // No listener is passed here, so loads started by the pager fire neither notifyBegin nor
        // notifyEnd; updateView passes the adapter's callback.
        loadItemBitmap(photoView, iconImageView, deleteButton, loading, position, null);
        // -1, -1 are MATCH_PARENT width and height.
        container.addView(layout, -1, -1);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager destroy and rebuild every page on
        // notifyDataSetChanged, so each rebuilt page reloads its bitmap.
        return POSITION_NONE;
    }

    public final void loadItemBitmap(final PhotoView view, final IconImageView iconView,
                                final ImageView deleteButton, final Loading loading, final int position, final PhotoActionListener callback) {
        // Throws IndexOutOfBoundsException when position is outside the list.
        final RoiBitmap roiBitmap = bitmaps.get(position);
        // A new handler per load, created with the calling thread's Looper; its messages run
        // there, and the calling thread must have a Looper.
        FilterResultHandler handler = new FilterResultHandler(this, roiBitmap, callback,
                loading, view, deleteButton, iconView);

        if (callback != null) {
            callback.notifyBegin();
        }
        BitmapEditActivity.BitmapFilter filter = roiBitmap.getFilter();
        // The cache key depends on the currently selected filter, so after a filter change this
        // lookup misses and the bitmap is generated.
        String bmpId = roiBitmap.filterId(filter);

        Bitmap dstBmp = BitmapCache.getBitmap(imageCache, bmpId);
        if (dstBmp != null) {
            // The message is only queued, so the id added below is already in animatingIds when
            // handleMessage runs on this thread, and a cached image is shown without the
            // transition animation.
            handler.sendEmptyMessage(1);
            if (loading != null) {
                loading.setVisibility(View.GONE);
                loading.stopAnim();
            }
            animatingIds.add(roiBitmap.getBmpId());
            return;
        }

        ThreadUtil.runOnThread(new Runnable() {
            @Override
            public void run() {
                // Filter and cache are read again, since the cache may have been filled after the
                // first check.
                BitmapEditActivity.BitmapFilter filter = roiBitmap.getFilter();
                String bmpId = roiBitmap.filterId(filter);
                Bitmap dstBmp = BitmapCache.getBitmap(imageCache, bmpId);
                log.info("PhotoAdapter", "Begin generate img filter = " + filter + " position = " + position + " id " + bmpId + " bmp = " + dstBmp);

                if (dstBmp != null) {
                    handler.sendEmptyMessage(1);
                } else {
                    Bitmap uprightBmp = BitmapCache.getBitmap(imageCache, roiBitmap.getBmpUprightId());
                    log.info("PhotoAdapter", " uprightBmp = " + uprightBmp + " bmpid = " + roiBitmap.getBmpId());
                    if (uprightBmp == null) {
                        log.info("PhotoAdapter", "Generate upright bmp");
                        try {
                            // The upright bitmap is cut from the original with the RoiBitmap's
                            // points, then stored via addBitmap, flush and the memory cache under
                            // the upright id.
                            Bitmap bmp = BitmapCache.getBitmap(imageCache, roiBitmap.getBmpId());
                            double[] points = MathUtil.getArrayFromPoints(roiBitmap.getPoints());
                            uprightBmp = BitmapUtils.getUprightBmp(bmp, points, false);

                            imageCache.addBitmap(roiBitmap.getBmpUprightId(), uprightBmp);
                            imageCache.flush();
                            imageCache.addBitmapToMemoryCache(roiBitmap.getBmpUprightId(), uprightBmp);
                        } catch (Throwable err) {
                            // On failure uprightBmp stays null; the filter step below then fails
                            // too and is logged.
                            log.warn("PhotoAdapter", "Generate upright bmp ", err);
                        }
                    }

                    // ORIGIN needs no filter, so the upright bitmap already is the result.
                    if (filter != BitmapEditActivity.BitmapFilter.ORIGIN) {
                        Bitmap filterBmp = BitmapCache.getBitmap(imageCache, roiBitmap.filterId(filter));
                        if (filterBmp == null) {
                            log.info("PhotoAdapter", "Generate filter bmp");
                            try {
                                // getFilterBmp receives a second fresh mutable copy together with
                                // copy, and copy is what gets cached under the filter id; a null
                                // uprightBmp makes copy() throw, which is caught below.
                                Bitmap copy = uprightBmp.copy(uprightBmp.getConfig(), true);
                                BitmapUtils.getFilterBmp(uprightBmp.copy(uprightBmp.getConfig(), true), copy, filter);

                                imageCache.addBitmap(roiBitmap.filterId(filter), copy);
                                imageCache.flush();
                                imageCache.addBitmapToMemoryCache(roiBitmap.filterId(filter), copy);
                            } catch (Throwable err) {
                                log.warn("PhotoAdapter", "Generate filter bmp ", err);
                            }
                            // notify dataset change;
                            handler.sendEmptyMessage(1);
                        } else {
                            log.info("PhotoAdapter", "Filter bmp has existed");
                            handler.sendEmptyMessage(1);
                        }
                    } else {
                        log.info("PhotoAdapter", "Return origin bmp");
                        handler.sendEmptyMessage(1);
                    }
                }
            }
        }, "BitmapEdit.filter");
    }


    public void doScaleAnimation(View view, boolean isEnter, Animation.AnimationListener listener) {

        // Enter scales from 0 to full size and exit from full size to 0, both about the view's
        // centre (0.5 of its own width and height), over 200 ms.
        Animation animation = isEnter ? new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                : new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200L);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        if (listener != null) {
            animation.setAnimationListener(listener);
        }
        view.startAnimation(animation);
    }

}
