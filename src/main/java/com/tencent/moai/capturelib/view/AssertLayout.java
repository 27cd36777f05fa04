/*
 * Runs assert mode: a full-screen transparent overlay where a tap picks the on-screen view under
 * the finger, plus a second small overlay window with a draggable button. A release on the
 * full-screen layout goes through highlightElementAt. That walks a window's view tree for views
 * containing the point, keeps the smallest as the target and lists the rest in the ListView;
 * picking a list item moves the highlight. The clear button posts an AssertViewAction for the
 * highlighted view. Both the clear button and releasing the floating button notify the mode
 * listener so MaskService can close the layout. addToWindow and removeFromWindow add or remove
 * both windows together.
 */
package com.tencent.moai.capturelib.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AssertViewAction;
import unnamed.Dimens;
import unnamed.ElementHighlighter;
import unnamed.EventBus3;
import unnamed.Layouts;
import unnamed.ViewIds;
import unnamed.ViewListAdapter;
import unnamed.ViewUtils;

public class AssertLayout extends AssertView implements ElementHighlighter {
  
  /**
   * The view the clear button will report; set by each highlight or list pick and cleared after
   * the clear button is pressed.
   */
  public View highlightedView;
  
  public final Context context;
  public final HighLightView highLightView;
  public final RelativeLayout overlay;
  public final ListView listView;
  public final View clearButton;
  
  public float downX, downY;
  public float touchSlop;
  
  public AssertLayout(final Context context) {
    super(context);
    
    new Rect();
    this.context = context;
    
    LayoutInflater.from(getContext()).inflate(Layouts.assertLayout, this, true);
    
    clearButton = findViewById(ViewIds.clearButton);
    
    // floating button, shown in its own window
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Inflated with no parent because it goes into its own window in addToWindow rather than into
    // this layout.
    overlay = (RelativeLayout) inflater.inflate(Layouts.floatingButton, null);
    
    //views
    highLightView = (HighLightView) findViewById(ViewIds.highLightView);
    listView = (ListView) findViewById(ViewIds.viewList);
    
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    
    overlay.setOnClickListener(new View.OnClickListener() {
      
      @Override
      public void onClick(View v) {
        if (modeChangedListener != null) {
          modeChangedListener.onModeChanged();
        }
      }
    });
    
    //clear button
    clearButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        if (highlightedView != null) {
          // With nothing highlighted no event is posted, but the mode still changes.
          AssertViewAction viewActionView = new AssertViewAction(highlightedView);
          EventBus3.getInstance().post(viewActionView);
        }
        
        highlightedView = null;
        
        if (modeChangedListener != null) {
          modeChangedListener.onModeChanged();
        }
      }
    });
    
    // drag the floating button; releasing it leaves assert mode
    overlay.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        
        switch (event.getActionMasked()) {
          case MotionEvent.ACTION_DOWN:
            downX = event.getRawX();
            downY = event.getRawY();
            
            break;
          case MotionEvent.ACTION_MOVE:
            
            // As in AssertButton, movement inside touch slop on both axes is ignored so a
            // press-and-release is not turned into a drag.
            if (Math.abs(downX - event.getRawX()) < touchSlop
                    && Math.abs(downY - event.getRawY()) < touchSlop) {
              
              return true;
            }
            
            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
              params.type = WindowManager.LayoutParams.TYPE_PHONE;
            } else {
              params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            }
            params.flags = params.flags | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            params.gravity = Gravity.LEFT | Gravity.TOP;
            getContext().getResources().getDimension(Dimens.floatButtonMargin);
            params.format = PixelFormat.TRANSPARENT;
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            
            // Centre the button under the finger, subtracting the status bar from raw y; e.g. raw
            // y 500, status bar 60 and button height 80 give y 400.
            params.x = (int) (event.getRawX() - overlay.getWidth() / 2);
            params.y = (int) (event.getRawY() - statusBarHeight - overlay.getHeight() / 2);
            
            windowManager.updateViewLayout(v, params);
            break;
          case MotionEvent.ACTION_UP:
            // Release leaves assert mode whether or not the button was dragged: both windows are
            // taken down here, and the listener then lets MaskService reset its state.
            removeFromWindow();
  
            if (modeChangedListener != null) {
              modeChangedListener.onModeChanged();
            }
  
            break;
          default:
            break;
        }
        return true;
      }
    });
  }
  
  @Override
  public void removeFromWindow() {
    WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    
    // The flag covers only this view; the overlay must be attached too, as addToWindow ensures by
    // adding both, because WindowManager.removeView throws for a view it does not hold.
    if (attached) {
      windowManager.removeView(this);
      windowManager.removeView(overlay);
    }
  }
  
  public void addToWindow() {
    WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    
    // Reuses the params from an earlier add if the view still has them, so re-adding keeps earlier
    // window settings apart from the fields set here.
    WindowManager.LayoutParams params = getLayoutParams() == null ?
        new WindowManager.LayoutParams() : (WindowManager.LayoutParams) getLayoutParams();
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      params.type = WindowManager.LayoutParams.TYPE_PHONE;
    } else {
      params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
    }
    params.flags = params.flags | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
    params.gravity = Gravity.LEFT | Gravity.TOP;
    params.format = PixelFormat.TRANSPARENT;
    params.width = WindowManager.LayoutParams.MATCH_PARENT;
    params.height = WindowManager.LayoutParams.MATCH_PARENT;
    windowManager.addView(this, params);
    
    //floating button
    params = getLayoutParams() == null ?
        new WindowManager.LayoutParams() : (WindowManager.LayoutParams) getLayoutParams();
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      params.type = WindowManager.LayoutParams.TYPE_PHONE;
    } else {
      params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
    }
    params.flags = params.flags | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
    params.gravity = Gravity.LEFT | Gravity.TOP;
    // The floating button starts floatButtonMargin from the left and top, matching where
    // AssertButton sits.
    params.x = (int) getContext().getResources().getDimension(Dimens.floatButtonMargin);
    params.y = params.x;
    params.format = PixelFormat.TRANSPARENT;
    params.width = WindowManager.LayoutParams.WRAP_CONTENT;
    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    windowManager.addView(overlay, params);
    
  }
  
  /**
   * Orders entries by area, largest first: compare with areas 100 and 400 returns 300, putting the
   * 400 entry ahead.
   */
  public static class AreaComparator implements Comparator<Map.Entry<View, Integer>> {
    
    @Override
    public int compare(final Map.Entry<View, Integer> x, final Map.Entry<View, Integer> y) {
      return y.getValue() - x.getValue();
    }
  }
  
  /**
   * Returns the smallest-area view containing the point, or null if there is none; collected
   * receives every matching view from largest to smallest. Views with equal area keep the
   * HashMap's iteration order through the stable sort, so which of them is returned is not fixed.
   */
  public final View collectViewsAt(View rootView, int x, int y, List<View> collected) {
    Map<View, Integer> intersectedViews = mapVisibleViewsByArea(rootView, x, y);
    
    View topView = null;
    List<Map.Entry<View, Integer>> viewAreas = new ArrayList<>();
    viewAreas.addAll(intersectedViews.entrySet());
    // Sort views by area, largest first, so the smallest view ends up last.
    Collections.sort(viewAreas, new AreaComparator());
    
    for (Map.Entry<View, Integer> viewArea : viewAreas) {
      
      topView = viewArea.getKey();
      collected.add(topView);
    }
    return topView;
  }
  
  /**
   * Walks the tree breadth-first, queueing every child of every group whether or not it contains
   * the point, and maps each matching view to width times height. A leaf matches if it is visible,
   * has positive width and height, and contains the point. A group matches only if it passes the
   * same tests, checking height only, and none of its children is visible, non-zero in height and
   * under the point. This favours the deepest views under the point.
   */
  public final HashMap<View, Integer> mapVisibleViewsByArea(View root, int x, int y) {
    HashMap<View, Integer> arr = new HashMap<View, Integer>();
    List<View> stack = new ArrayList<View>();
    stack.add(root);
    while (!stack.isEmpty()) {
      View node = stack.remove(0);
      
      if (node instanceof ViewGroup) {
        boolean noChildrenConsumed = true;
        
        for (int i = 0; i < ((ViewGroup) node).getChildCount(); i++) {
          View child = ((ViewGroup) node).getChildAt(i);
          if (child.getVisibility() == View.VISIBLE && isPointInView(child, x, y) &&
                  child.getHeight() > 0) {
            noChildrenConsumed = false;
            break;
          }
        }
        
        if (noChildrenConsumed && node.getVisibility() == View.VISIBLE && isPointInView(node, x, y) &&
                node.getHeight() > 0) {
          arr.put(node, node.getWidth() * node.getHeight());
        }
        
        for (int i = 0; i < ((ViewGroup) node).getChildCount(); i++) {
          View item = ((ViewGroup) node).getChildAt(i);
          stack.add(item);
        }
      } else {
        if (node.getVisibility() == View.VISIBLE && isPointInView(node, x, y) &&
                node.getHeight() > 0 && node.getWidth() > 0) {
          arr.put(node, node.getWidth() * node.getHeight());
        }
      }
    }
    return arr;
  }
  
  /**
   * Compares against getLocationOnScreen, so x and y must be raw screen coordinates, as
   * highlightElementAt receives from getRawX and getRawY.
   */
  public final boolean isPointInView(View v, int x, int y) {
    int loc[] = new int[2];
    v.getLocationOnScreen(loc);
    if (x >= loc[0] && x <= loc[0] + v.getWidth() &&
            y > loc[1] && y <= loc[1] + v.getHeight()) {
      return true;
    } else {
      return false;
    }
  }
  
  @Override
  public boolean onTouchEvent(final MotionEvent event) {
    Log.d("AssertLayout", "onTouchEvent x:" + event.getX() + ",y:" + event.getY());
    
    float x = event.getX();
    
    float y = event.getX();
    
    switch (event.getActionMasked()) {
      // Only a release picks a view; every other action is still consumed.
      case MotionEvent.ACTION_UP:
        
        int ix = (int) event.getRawX();
        int iy = (int) event.getRawY();
        highlightElementAt(ix, iy);
        break;
      default:
        break;
    }
    return true;
  }
  
  public final void highlightElementAt(final int x, final int y) {
    
    View[] pts = EventBus3.getWindowViews();
    
    List<View> list = new ArrayList<>();
    // Searches the view three from the end of the array EventBus3.getWindowViews returns, so that
    // array needs at least three entries; a null result means no view lay under the point.
    View curElement = collectViewsAt(pts[pts.length - 3], x, y, list);
    if (curElement == null) {
      Log.e("AssertLayout", "target view is null");
      return;
    }
    Log.i("AssertLayout", "highLightElement id:" + ViewUtils.getViewId(curElement) + ",name:" + curElement.getClass().getName());
    
    highlightElement(curElement, list);
    
  }
  
  public void highlightElement(final View target, final List<View> views) {
    clearButton.setVisibility(ListView.VISIBLE);
    
    this.highlightedView = target;
    
    int[] target_location = new int[2];
    target.getLocationOnScreen(target_location);
    
    // Arguments are left and right x, then top and bottom y with the status bar height subtracted;
    // e.g. a 200x50 view at screen (40, 300) with a 60 status bar gives 40, 240, 240, 290.
    highLightView.highlight(target_location[0],
            target_location[0] + target.getWidth(),
            target_location[1] - statusBarHeight,
            target_location[1] + target.getHeight() - statusBarHeight);
    
    final ViewListAdapter adapter = new ViewListAdapter(views, context, target);
    listView.setAdapter(adapter);
    // Picking a row makes that view the target, moves the highlight to it and rebuilds the adapter
    // over the same list with the new view passed as its current one.
    listView.setOnItemClickListener(new ListView.OnItemClickListener() {
      
      @Override
      public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        View current = views.get(position);
        highlightedView = current;
        
        int[] location = new int[2];
        current.getLocationOnScreen(location);
        highLightView.highlight(location[0], location[0] + current.getWidth(),
                location[1] - statusBarHeight, location[1] + current.getHeight() - statusBarHeight);
        
        Log.d("AssertLayout", "onItemClick: " + position + ", id:" + id);
        final ViewListAdapter adapter = new ViewListAdapter(views, context, current);
        listView.setAdapter(adapter);
      }
    });
  }
}
