/*
 * Tracks the fragments of a FragmentActivity with one FragmentSwipeWeaver each and routes
 * swipe-back slide events to them. onActivityCreated registers fragmentCallbacks, which create
 * weavers when a fragment is attached or its view is created, keep them in a map keyed by fragment
 * hash code and in a stack, and drop them when the view is destroyed. After each view creation or
 * destruction, the layout's swipe gesture is turned off while more than one weaver is stacked or
 * blocked is set. While the activity is resumed, slide events go to the weaver stack; otherwise
 * they go to the base class. Pause and resume re-register this object with SwipeCallbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tencent.wework.common.controller.swipeback.widget.SwipeBackForground;
import com.tencent.wework.common.controller.swipeback.widget.SwipeBackLayout;

import java.lang.ref.WeakReference;

/**
 * 用于满足类似于‘页面’滑动的切换动画场景。
 * 内部维护了一个监听FragmentMnager生命周期的监听器, 当遇到Fragment生命周期时，会把这些事件通知到特定的监听器中，其他相关组件即可借由该类实现对Fragment生命周期的“Hook”功能
 */
public class SwipeBackFragmentWeaver extends SwipeBackWeaver {

  /**
   * Filter that accepts every fragment; setFilter falls back to it when passed null.
   */
  public static SwipeBackFilter defaultFilter = new SwipeBackFilter() {
    @Override
    public boolean accept(Fragment fragment) {
      return true;
    }
  };

  /**
   * Overlay created lazily by getForeground and reused on later calls.
   */
  public SwipeBackForground foreground;

  /**
   * Set through setBlocked; when true, shouldBlockSwipe reports true whatever the stack size.
   */
  public boolean blocked = false;
  /**
   * Weavers keyed by fragment hashCode; getWeaver looks them up the same way.
   */
  public final SparseArray<FragmentSwipeWeaver> weavers = new SparseArray<>();
  public final WeaverStack weaverStack = new WeaverStack();
  public WeakReference<SwipeBackLayout> layoutRef;
  /**
   * True between onActivityResumed and onActivityPaused; chooses whether slide events go to the
   * weaver stack or the base class.
   */
  public boolean resumed = false;
  public SwipeBackFilter filter = defaultFilter;
  /**
   * Each callback returns early for fragments the current filter rejects, so rejected fragments
   * never get a weaver.
   */
  public final FragmentManager.FragmentLifecycleCallbacks fragmentCallbacks
      = new FragmentManager.FragmentLifecycleCallbacks() {
    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
      if(!filter.accept(f)) {
        return;
      }
      // Each weaver is stored in both the map and the stack so the two stay in step.
      FragmentSwipeWeaver weaver = newWeaver(f);
      weavers.put(f.hashCode(), weaver);
      weaverStack.push(weaver);
    }

    @Override
    public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {

      if(! filter.accept(f)) {
        return;
      }
      getWeaver(f).onFragmentActivityCreated(fm, f, savedInstanceState);
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {

      if(!filter.accept(f)) {
        return;
      }
      // The weaver can be missing here, for example if the filter changed after attach, so one is
      // created on demand.
      FragmentSwipeWeaver weaver = getWeaver(f);
      if (null == weaver) {
        weaver = newWeaver(f);
        weavers.put(f.hashCode(), weaver);
        weaverStack.push(weaver);
      }
      weaver.onFragmentViewCreated(fm, f, v, savedInstanceState);
      // Passing true to setGestureEnabled turns the layout gesture off, so swiping stops as soon
      // as two weavers are stacked.
      setGestureEnabled(shouldBlockSwipe());

    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {

      if(!filter.accept(f)) {
        return;
      }
      getWeaver(f).onFragmentViewDestroyed(fm, f);
      // Removed from the stack before the map, because getWeaver finds the weaver through the map.
      weaverStack.remove(getWeaver(f));
      weavers.remove(f.hashCode());
      setGestureEnabled(shouldBlockSwipe());
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
      if(!filter.accept(f)) {
        return;
      }
      getWeaver(f).onFragmentResumed(fm, f);
    }
  };

  public SwipeBackFragmentWeaver(WeakReference<Activity> activityReference) {
    super(activityReference);
  }

  @Override
  public void setSwipeBackLayout(@Nullable SwipeBackLayout layout) {

    // The layout is held weakly; setGestureEnabled reads it back from this reference.
    this.layoutRef = new WeakReference<>(layout);
    Activity activity = getActivity();
    if (activity == null) {
      return;
    }
    if (activity instanceof SwipeBackSupport) {
      final SwipeBackSupport swipeBackActivity = (SwipeBackSupport) activity;

      // When nothing blocks swiping and exactly one weaver exists, a fragment that implements
      // SwipeBackSupport can veto swipe-back. In every other case the activity alone decides.
      SwipeBackLayout.EnabledChecker enable = () -> {
        if (!shouldBlockSwipe() && weavers.size() == 1) {
          FragmentSwipeWeaver weaver = weavers.valueAt(0);
          if (null != weaver && null != weaver.fragment && (weaver.fragment instanceof SwipeBackSupport)) {
            if (!((SwipeBackSupport) weaver.fragment).isSwipeBackEnabled()) {
              return false;
            }
          }
        }
        return swipeBackActivity.isSwipeBackEnabled();
      };
      if (null != layout) {
        layout.setEnable(enable);
      }
    }
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    super.onActivityCreated(activity, savedInstanceState);
    FragmentActivity fragmentActivity = (FragmentActivity) getActivity();
    if (null == fragmentActivity) {
      return;
    }
    if (fragmentActivity instanceof FragmentWeaverHost) {
      FragmentWeaverHost ace = (FragmentWeaverHost) fragmentActivity;
      ace.setFragmentWeaver(this);
    }
    // Passing true also reports child fragments nested inside other fragments.
    fragmentActivity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentCallbacks, true);
  }

  @Override
  public boolean handlesSwipe() {
    return false;
  }

  @Override
  public void onActivityPaused(Activity activity) {
    if(shouldIgnore(activity)) {
      return;
    }
    resumed = false;

    // Pops every registration of this object until popCallback returns false, then pushes it once,
    // so it ends up with a single entry. A finishing activity is only popped from this path.
    if(!activity.isFinishing()) {
      try {
        int index = 0;
        SwipeCallbacks.popCallback(this);
        while(SwipeCallbacks.popCallback(this)) {
          Logger5.log("SwipeBackFragmentWeaver", "onActivityPaused loop popCallback: ", ++index);
        }
      } catch (Exception err) {
        Logger5.logError("SwipeBackFragmentWeaver", "onActivityPaused err:", err);
      }
      SwipeCallbacks.pushCallback(this);
    }
  }

  @Override
  public void onActivityResumed(Activity activity) {
    if(shouldIgnore(activity)) {
      return;
    }
    // onSlide(1) runs while resumed is still false, so it reaches the base class; the top weaver
    // then gets the same full offset directly.
    SwipeCallbacks.popCallback(this);
    onSlide(1.f);
    SwipeCallbacks.Callback callback = weaverStack.peek();
    if(null != callback) {
      callback.onSlide(1.f);
    }
    resumed = true;
    SwipeCallbacks.pushCallback(this);
  }

  @Override
  public void onSlideStateChanged(boolean finish, int slidingState) {
    if(resumed) {
      weaverStack.onSlideStateChanged(finish, slidingState);
    } else {
      super.onSlideStateChanged(finish, slidingState);
    }
  }

  @Override
  public void onSlide(float slideOffset) {
    if(resumed) {
      weaverStack.onSlide(slideOffset);
    } else {
      super.onSlide(slideOffset);
    }
  }

  public final FragmentSwipeWeaver newWeaver(Fragment fragment) {
    return new FragmentSwipeWeaver((FragmentActivity)getActivity(), fragment, this);
  }


  /**
   * Adds a full-size overlay to the window's decor view on first use, with its bottom inset set to
   * the navigation bar background's height. If that view is absent, the exception is swallowed and
   * no inset is set. bringToFront runs on every call so the overlay stays above views added later.
   */
  public final SwipeBackForground getForeground(Activity activity) {
    if (null == activity) {
      return null;
    }
    if (null == foreground) {
      ViewGroup decorView = (ViewGroup)activity.getWindow().getDecorView();
      foreground = new SwipeBackForground(activity);
      try {
        Rect bounds = new Rect();
        bounds.bottom = decorView.findViewById(android.R.id.navigationBarBackground).getHeight();
        foreground.setInsets(bounds);
      } catch (Exception ignored) {

      }
      decorView.addView(foreground, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
    foreground.bringToFront();
    return foreground;
  }

  /**
   * Example: with blocked false and two stacked weavers this returns true; with one weaver it
   * returns false.
   */
  public boolean shouldBlockSwipe() {
    return blocked || weaverStack.size() > 1;
  }

  /**
   * Fragments are matched by hashCode, so a fragment's weaver is found only while its hashCode
   * stays the same as at registration.
   */
  public final FragmentSwipeWeaver getWeaver(Fragment fragment) {
    return weavers.get(fragment.hashCode());
  }

  /**
   * The argument is inverted: true disables the layout gesture and false enables it. It does
   * nothing once the layout has been collected.
   */
  public void setGestureEnabled(boolean enabled) {

    SwipeBackLayout layout = layoutRef.get();
    if(null == layout) {
      return;
    }
    if(enabled) {
      layout.setEnableGesture(false);
    }
    else {
      layout.setEnableGesture(true);
    }
  }

  /**
   * Null restores the accept-all default, so filter is never null.
   */
  public void setFilter(SwipeBackFilter filter) {
    if(null == filter) {
      this.filter = defaultFilter;
    } else {
      this.filter = filter;
    }
  }

  public void setBlocked(boolean blocked) {
    this.blocked = blocked;
  }

  public interface SwipeBackFilter {
    boolean accept(Fragment fragment);
  }
}
