/*
 * Stand-in for the banner view of cn.bingoogolapple:bga-banner, which no reachable registry
 * serves. Own code written from its callers: it shows one of the given views at a time, turns to
 * the next every few seconds while auto play runs, and tells the delegate of a tap on the view
 * shown. The caller's short names u() (can auto play), y() (start) and w() (stop) are kept.
 */
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class BGABanner extends FrameLayout {

    /** Told of a tap on the page shown. */
    public interface Delegate {
        void onBannerItemClick(BGABanner banner, View itemView, Object model, int position);
    }

    private static final long AUTO_PLAY_INTERVAL_MS = 3000L;

    private final List<View> views = new ArrayList<>();
    private Delegate delegate;
    private int currentItem = 0;
    private boolean playing = false;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (!playing || views.size() < 2) {
                return;
            }
            setCurrentItem((currentItem + 1) % views.size());
            postDelayed(this, AUTO_PLAY_INTERVAL_MS);
        }
    };

    public BGABanner(Context context) {
        super(context);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Replaces the pages; the first one is shown. */
    public void setData(List<View> pages) {
        removeAllViews();
        views.clear();
        if (pages != null) {
            for (View page : pages) {
                if (page == null) {
                    continue;
                }
                if (page.getParent() instanceof ViewGroup) {
                    ((ViewGroup) page.getParent()).removeView(page);
                }
                final int position = views.size();
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (delegate != null) {
                            delegate.onBannerItemClick(BGABanner.this, v, null, position);
                        }
                    }
                });
                views.add(page);
                addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        setCurrentItem(0);
    }

    public int getCurrentItem() {
        return views.isEmpty() ? -1 : currentItem;
    }

    /** An index outside the pages is ignored. */
    public void setCurrentItem(int item) {
        if (item < 0 || item >= views.size()) {
            return;
        }
        currentItem = item;
        for (int i = 0; i < views.size(); i++) {
            views.get(i).setVisibility(i == item ? View.VISIBLE : View.GONE);
        }
    }

    /** Whether there is more than one page to turn through. */
    public boolean u() {
        return views.size() > 1;
    }

    /** Starts auto play. */
    public void y() {
        w();
        playing = true;
        postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL_MS);
    }

    /** Stops auto play. */
    public void w() {
        playing = false;
        removeCallbacks(autoPlayTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        w();
        super.onDetachedFromWindow();
    }
}
