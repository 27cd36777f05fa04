/*
 * A configurable top bar built on RelativeLayout. The constructor reads the extraViewLayout
 * attribute, builds the tap gesture listener and inflates the bar's layout into itself;
 * onFinishInflate then binds the child views and applies theme colors. Every button is addressed
 * by an integer ID that buttonIDToButton maps to a child view, and setButton fills that view and
 * makes this class its click listener. onClick maps the clicked view's resource ID back to the
 * same integer for OnButtonClickListener. Red points, the search view, the beta sign and extra
 * title icons are inflated from stubs on first use and cached in fields, and mBarStyle decides the
 * tint, text color and background of each button set afterwards.
 */
package com.tencent.wework.common.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.wework.common.utils.StatusBarHelper;
import com.tencent.wework.common.utils.WwUtil;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collection;

import unnamed.ViewUtil;
import unnamed.Logger3;
import unnamed.IconTextFormatter;
import unnamed.AttrRes2;
import unnamed.ColorRes15;
import unnamed.IntPairProvider;
import unnamed.DimenRes10;
import unnamed.DrawableRes13;
import unnamed.ResourceIds20;
import unnamed.LayoutRes10;
import unnamed.StyleableIds2;
import unnamed.Logger7;
import unnamed.KeyboardHeight;

/**
 * 顶部操作栏
 */
public class TopBarView extends RelativeLayout implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener {
    
	/**
	 * Together with DURATION this defines the multi-click gesture in onTopBarViewClicked: five
	 * clicks where the first lies no more than 3000 ms before the last.
	 */
	public static final int COUNTS = 5;//点击次数
	public static final long DURATION = 3000;//规定有效时间
		
    private static final String TAG = "TopBarView";

	/**
	 * Cached list of the bound buttons, built once by getButtons; it keeps whatever the fields
	 * held at that moment, so it must first be built after bindView.
	 */
	private Collection<TextView> mButtons;

    /***
     * 顶部左1
     */
    private ConfigurableTextView mLeftButton1 = null;
    /***
     * 顶部左2
     */
    private ConfigurableTextView mLeftButton2 = null;
    /**
     * Left button 3, addressed by ID 4 in buttonIDToButton and onClick.
     */
    private ConfigurableTextView mLeftButton3 = null;
    /***
     * 顶部右1
     */
    private ConfigurableTextView mRightButton1 = null;
    /**
     * Right button 1-1, ID 256; resetTopBar skips this one ID and leaves it untouched.
     */
    private ConfigurableTextView mRightButton11 = null;
    /** 右1红点 */
    private RedPoint mRightButton1RedPoint = null;
    private RedPoint mRightButton11RedPoint = null;
    /** 右2红点 */
    private RedPoint mRightButton2RedPoint = null;
    /***
     * 顶部右2
     */
    private ConfigurableTextView mRightButton2 = null;
    /***
     * 顶部右3
     */
    private View mRightButton3Container = null;
    /**
     * Right button 3, ID 32; its visibility is mirrored onto mRightButton3Container, and it is
     * left out of the theme background and text color passes in initView.
     */
    private ConfigurableTextView mRightButton3 = null;
    /** 右3红点 */
    private RedPoint mRightButton3RedPoint = null;

    /**右0红点与按钮*/
    private View mRightButton0Container = null;
    /**
     * Right button 0, ID 128; like right 3 it sits in a container whose visibility setButton and
     * getButtonRedPoint switch along with it.
     */
    private ConfigurableTextView mRightButton0 = null;
    private RedPoint mRightButton0RedPoint = null;
    
    /**
     * Right button 4, ID 64.
     */
    private ConfigurableTextView mRightButton4 = null;
    private RedPoint mRightButton4RedPoint = null;

    /**
     * Subtitle button, ID 48; setButton sizes its text against getMiddleTitleContentWidth.
     */
    private ConfigurableTextView mSubTitleButton = null;
    /**
     * Main title area; its measured width is the start of getTitleContentWidth, and
     * setOnButtonMultiClickedListener makes it clickable so title taps count toward the
     * multi-click gesture.
     */
    private ViewGroup mMainTitleContainer = null;

    private View mTitleContentContainer = null;

    private LinearLayout mTopBarLeftButtonsLayout = null;
    
    private TopBarSearchView mSearchView = null;
    
    /**
     * Built in initView from mSimpleListener; onTouchEvent feeds it every touch the bar itself
     * receives.
     */
    private GestureDetector mDetector = null;
    private GestureDetector.SimpleOnGestureListener mSimpleListener = null;
    /**
     * Layout resource read from the extraViewLayout XML attribute and inflated by getBetaSignView;
     * it stays 0 when the attribute is absent or reading it fails.
     */
    private int mExtraViewLayout = 0;
    
    private View mBetaSignView = null;

    /**
     * Extra icon views beside button 2, created on demand by getLeftButton2Extra1 and
     * getLeftButton2Extra2; while visible, their widths are subtracted from the title width.
     */
    private ConfigurableTextView mLeftButton2Extra1 = null;
    private ConfigurableTextView mLeftButton2Extra2 = null;

    /**
     * Receives the integer button ID resolved in onClick.
     */
    private OnButtonClickListener mButtonClickedListener = null;

    /**
     * Called by onTopBarViewClicked when the multi-click gesture completes.
     */
    private OnButtonMultiClickListener mButtonMultiClickedListener = null;

    /**
     * Double-tap target; enableDoubleClickToTop writes this field too, so it and
     * setOnDoubleClickedListener replace each other.
     */
    private OnTopBarDoubleClickListener mDoubleClickedListener = null;

    private OnTopBarClickListener mClickedListener = null;
	// 刷新头部View
	public void refreshView() {
	}
    /**
     * The scroller last installed by enableDoubleClickToTop, kept so later calls can compare
     * lists.
     */
    private ListDoubleClickScroller mDoubleClickToTopAdapter;

    /**
     * Switch corp button, ID 768; its visibility, together with left button 1's, decides the left
     * padding of button 2 and of the subtitle.
     */
    private ConfigurableTextView mSwitchCorpButton = null;
    private RedPoint mSwitchCorpButtonRedPoint = null;

    private ViewGroup mMiddleButtonsContainer = null;
    private View mMiddleTitleContentContainer = null;
    private ConfigurableTextView mMiddleButton1 = null;
    private ConfigurableTextView mMiddleButton2 = null;
    private ConfigurableTextView mMiddleButton1Extra1 = null;
    private ConfigurableTextView mMiddleButton1Extra2 = null;
    /**
     * Middle subtitle, ID 112.
     */
    private ConfigurableTextView mMiddleSubTitleButton = null;
    private PhotoImageView mMiddleSubTitleButtonRightIcon = null;

    private IntPairProvider mColorConfig; // 顶部色彩配置

    /**
     * 获取辅标题展示View
     */
    public ConfigurableTextView getMiddleButton1Extra1() {
        // Looks the view up with ViewUtil.findView only and never inflates it; the boolean
        // overload below shares the same cached field and can create it.
        if (null == mMiddleButton1Extra1) {
            mMiddleButton1Extra1 = (ConfigurableTextView) ViewUtil.findView(this, ResourceIds20.top_bar_middle_button_1_extra_info_1_configurable);
        }
        return mMiddleButton1Extra1;
    }
    public ConfigurableTextView getMiddleButton1Extra1(boolean createIfNotExist) {
        // Created only when asked, through ViewUtil.findOrInflateWithLayout with the stub ID, the
        // view ID and the extra button layout; once the field is set it is returned without
        // another lookup.
        if (null == mMiddleButton1Extra1 && createIfNotExist) {
            mMiddleButton1Extra1 = (ConfigurableTextView) ViewUtil.findOrInflateWithLayout(this, ResourceIds20.top_bar_middle_button_1_concurrent_extra_info_1_configurable, ResourceIds20.top_bar_middle_button_1_extra_info_1_configurable, LayoutRes10.top_bar_button_extra_view);
        }
        return mMiddleButton1Extra1;
    }
    public ConfigurableTextView getMiddleButton1Extra2(boolean createIfNotExist) {
        if (null == mMiddleButton1Extra2 && createIfNotExist) {
            mMiddleButton1Extra2 = (ConfigurableTextView) ViewUtil.findOrInflateWithLayout(this, ResourceIds20.top_bar_middle_button_1_concurrent_extra_info_2_configurable, ResourceIds20.top_bar_middle_button_1_extra_info_2_configurable, LayoutRes10.top_bar_button_extra_view);
        }
		return mMiddleButton1Extra2;
	}

    /**
     * Returns the view for a button ID, or null for an ID that buttonIDToButton does not know.
     */
    public TextView getButton(int buttonID) {
        return buttonIDToButton(buttonID);
    }
    public RedPoint getButtonRedPoint(int buttonID, boolean createIfNotExist) {
		// Returns the red point for a button ID, inflating its stub only when createIfNotExist is
		// true and the field is still empty; IDs without a red point, such as 1 or 2, give null.
		// Each call registers this view as the red point's click listener again, but onClick gives
		// a button ID only to the right-1 red point; clicks on the others only count toward the
		// multi-click gesture.
		RedPoint outRedPoint = null;
        switch (buttonID) {
        case 8: {
            int parentResId = ResourceIds20.red_point_right_1;
            int childResId = ResourceIds20.top_bar_button_1_red_point;
            if (null == mRightButton1RedPoint && createIfNotExist) {
                mRightButton1RedPoint = (RedPoint) ViewUtil.inflateStub(this, parentResId, childResId);
            }
            outRedPoint = mRightButton1RedPoint;
        } break;
        /** 顶部左红点，企业切换按钮*/
        case 768: {
            int parentResId = ResourceIds20.red_point_switch_corp;
            int childResId = ResourceIds20.top_bar_button_switch_corp_red_point;
            if (null == mSwitchCorpButtonRedPoint && createIfNotExist) {
                mSwitchCorpButtonRedPoint = (RedPoint) ViewUtil.inflateStub(this, parentResId, childResId);
            }
            outRedPoint = mSwitchCorpButtonRedPoint;
        } break;
        case 256: {
            int parentResId = ResourceIds20.red_point_right_1_1;
            int childResId = ResourceIds20.top_bar_button_1_1_red_point;
            if (null == mRightButton11RedPoint && createIfNotExist) {
                mRightButton11RedPoint = (RedPoint) ViewUtil.inflateStub(this, parentResId, childResId);
            }
            outRedPoint = mRightButton11RedPoint;
        } break;
        case 16: {
            int parentResId = ResourceIds20.red_point_right_2;
            int childResId = ResourceIds20.top_bar_button_2_red_point;
            if (null == mRightButton2RedPoint && createIfNotExist) {
                mRightButton2RedPoint = (RedPoint) ViewUtil.inflateStub(this, parentResId, childResId);
            }
            outRedPoint = mRightButton2RedPoint;
        } break;
        case 32: {
            int parentResId = ResourceIds20.red_point_right_3;
            int childResId = ResourceIds20.top_bar_button_3_red_point;
            if (null == mRightButton3RedPoint && createIfNotExist) {
                mRightButton3RedPoint = (RedPoint) ViewUtil.inflateStub(this, parentResId, childResId);
            }
            // For ID 32 the container's visibility follows createIfNotExist on every call, so a
            // request without creation, as showButtonRedPoint makes with false or zero, also
            // switches the right-3 container off.
            ViewUtil.setVisible(mRightButton3Container, createIfNotExist);
            outRedPoint = mRightButton3RedPoint;
        } break;
        case 128: {
            int parentResId = ResourceIds20.red_point_right_0;
            int childResId = ResourceIds20.top_bar_button_0_red_point;
            if (null == mRightButton0RedPoint && createIfNotExist) {
                mRightButton0RedPoint = (RedPoint) ViewUtil.inflateStub(this, parentResId, childResId);
            }
            // Same container rule for ID 128 as for ID 32.
            ViewUtil.setVisible(mRightButton0Container, createIfNotExist);
            outRedPoint = mRightButton0RedPoint;
        } break;
        case 64: {
            int parentResId = ResourceIds20.red_point_right_4;
            int childResId = ResourceIds20.top_bar_button_4_red_point;
            if (null == mRightButton4RedPoint && createIfNotExist) {
                mRightButton4RedPoint = (RedPoint) ViewUtil.inflateStub(this, parentResId, childResId);
            }
            outRedPoint = mRightButton4RedPoint;
        } break;
        }

        if (null != outRedPoint) {
            outRedPoint.setOnClickListener(this);
        }

        return outRedPoint;
    }

    /***
     * 顶部栏样式
     */
    private int mBarStyle = 0;
	// 自动弹出键盘
	private boolean mIsAutoShowSoftInput = true;

	public void updateData() {

	}

    public TopBarView(Context context, AttributeSet attrs) {
        // Runs initData before initLayout so mSimpleListener exists when initView later builds the
        // gesture detector; the child views are bound afterwards, in onFinishInflate.
        super(context, attrs);

        // get init data
        initData(context, attrs);

        // get init view layout
        initLayout(null);

    // 加入View的几何发生变化的监听
        if (getContext() instanceof Activity) {
            // Registered here only for an Activity context; initView and onAttachedToWindow
            // register without that check, removing first so the listener is not held twice.
            getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    public EditText getEditText() {
        // Needs the search view to exist already; setSearchMode, setSearchTextOnTouchListener or
        // changeSearchHintTextColor create it, this method does not.
        return mSearchView.getEditText();
    }

    @Override
    public void onClick(View view) {
        // Maps the clicked child's resource ID to the integers buttonIDToButton uses, e.g. the
        // left button 3 view gives 4 and the switch corp view gives 768; a view with no match,
        // such as the main title container, reaches only the multi-click counter below.
        int id = view.getId();
        if (id == ResourceIds20.top_bar_button_1_configurable) {
            onButtonClicked(view, 1);

        } else if (id == ResourceIds20.top_bar_button_2_configurable) {
            onButtonClicked(view, 2);

        } else if (id == ResourceIds20.top_bar_button_3_configurable) {
            onButtonClicked(view, 4);

        } else if (id == ResourceIds20.top_bar_button_0_configurable) {
            onButtonClicked(view, 128);

        } else if (id == ResourceIds20.top_bar_text_view_button_1_configurable || id == ResourceIds20.top_bar_button_1_red_point) {
            onButtonClicked(view, 8);
        } else if (id == ResourceIds20.top_bar_button_1_1_configurable) {
            onButtonClicked(view, 256);

        } else if (id == ResourceIds20.top_bar_text_view_button_2_configurable) {
            onButtonClicked(view, 16);

        } else if (id == ResourceIds20.top_bar_text_view_button_3_configurable) {
            onButtonClicked(view, 32);

        } else if (id == ResourceIds20.top_bar_button_4_configurable) {
            onButtonClicked(view, 64);

        } else if (id == ResourceIds20.top_bar_button_switch_corp_configurable) {
            onButtonClicked(view, 768);

        } else if (id == ResourceIds20.top_bar_middle_button_1_configurable) {
            onButtonClicked(view, 80);

        } else if (id == ResourceIds20.top_bar_middle_button_2_configurable) {
            onButtonClicked(view, 96);

        }

        // Runs for every click, matched or not, so button clicks also count toward the multi-click
        // gesture.
        onTopBarViewClicked(view);
    }

    @Override
    public void onFinishInflate() {
        // bindView must come before initView, which colors and backgrounds the bound fields and
        // builds the gesture detector.
        super.onFinishInflate();
        bindView();
        initView();
    }

    @Override
    public void onGlobalLayout() {
        if (getContext() instanceof Activity) {
            // Treats the gap between the full screen height and the bottom of the visible window
            // frame as the keyboard height. For example, a 2000 px screen plus an 80 px status bar
            // gives 2080, and a visible bottom of 1280 leaves 800, which is stored when above
            // KeyboardHeight.minKeyboardHeight. In landscape, when the decor view's visible rect
            // is wider than tall, that rect's height replaces the sum.
            Rect visibleRect = new Rect();
            ((Activity) getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleRect);
            int screenHeight = KeyboardHeight.getScreenHeight() + WwUtil.getStatusBarHeight();
            Rect globalRect = new Rect();
            ((Activity) getContext()).getWindow().getDecorView().getGlobalVisibleRect(globalRect);
            // 横屏时以可见区域高度为准
            if (globalRect.width() > globalRect.height()) {
                screenHeight = globalRect.height();
            }
            int heightDifference = screenHeight - visibleRect.bottom;
            if (heightDifference > KeyboardHeight.minKeyboardHeight) {
                Logger3.info(TAG, "onGlobalLayout setKeyboardHeight heightDifference", heightDifference, "screenHeight",
                        screenHeight, "rect", globalRect, "r", visibleRect);
                KeyboardHeight.setKeyboardHeight(heightDifference);
            }
            // Written on every layout pass, so it turns false again once the gap drops to the
            // minimum or below.
            WwUtil.isImeShown = heightDifference > KeyboardHeight.minKeyboardHeight;
        }
        // Gives button 2 the title room left over after the extras on each layout change, since
        // the widths it depends on exist only after measuring.
        if (null != mLeftButton2 && null != mMainTitleContainer) {
            mLeftButton2.refreshText(getTitleContentWidth());
        }
    }

    // 初始数据
    public void initData(Context context, AttributeSet attrs) {
        // get view param
        {
            // Only the extraViewLayout attribute is read; any failure is logged and leaves
            // mExtraViewLayout at its current value.
            if (context != null && attrs != null) {
                try {
                    TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds2.TopBarView);
                    {
                        int N = a.getIndexCount();
                        for (int i = 0; i < N; i++) {
                            int attr = a.getIndex(i);
                            if (attr == StyleableIds2.TopBarView_extraViewLayout) {
                                mExtraViewLayout = a.getResourceId(attr, mExtraViewLayout);
                            }
                        }
                    }
                    a.recycle();
                } catch (Throwable e) {
                    Logger7.warn(TAG, "initData", e);
                }
            }
        }

        // The callbacks read the listener fields at tap time, so listeners set after construction
        // still take effect.
        mSimpleListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Called only after the detector has ruled out a double tap; returning false when
                // no listener is set reports the tap as unhandled.
                Logger7.info(TAG, "onSingleTapConfirmed", mDoubleClickedListener);
                if (mClickedListener == null) {
                    return false;
                }
                mClickedListener.onTopBarClicked();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                Logger7.info(TAG, "onDoubleTap", mDoubleClickedListener);

                if (mDoubleClickedListener == null) {
                    return false;
                }
                mDoubleClickedListener.onTopBarDoubleClicked();
                return true;
            }
        };


    }

    // init view layout
    public View initLayout(LayoutInflater inflater) {
        // Inflates the bar's layout with this view as root, so its children are attached to the
        // bar directly.
        LayoutInflater.from(getContext()).inflate(LayoutRes10.top_bar_configurable_layout, this);
        return null;
    }

    // 绑定View
    public void bindView() {
        // Each field gets the view with that ID from the layout inflated in initLayout; stub-based
        // views such as red points, the search view and the extra icons are not looked up here.
        mLeftButton1 = (ConfigurableTextView) findViewById(ResourceIds20.top_bar_button_1_configurable);

        mLeftButton2 = (ConfigurableTextView) findViewById(ResourceIds20.top_bar_button_2_configurable);
        mLeftButton3 = (ConfigurableTextView) findViewById(ResourceIds20.top_bar_button_3_configurable);

        mRightButton1 = (ConfigurableTextView) findViewById(ResourceIds20.top_bar_text_view_button_1_configurable);
        mRightButton11 = (ConfigurableTextView) findViewById(ResourceIds20.top_bar_button_1_1_configurable);

        mRightButton2 = (ConfigurableTextView) findViewById(ResourceIds20.top_bar_text_view_button_2_configurable);
        mRightButton0 = (ConfigurableTextView) findViewById(ResourceIds20.top_bar_button_0_configurable);

        mRightButton3 = (ConfigurableTextView) findViewById(ResourceIds20.top_bar_text_view_button_3_configurable);
        mRightButton4 = (ConfigurableTextView) findViewById(ResourceIds20.top_bar_button_4_configurable);
        
        mRightButton0Container = findViewById(ResourceIds20.top_bar_button_0_container);
        mRightButton3Container = findViewById(ResourceIds20.top_bar_text_view_button_3_container);
        
        mSubTitleButton = (ConfigurableTextView) findViewById(ResourceIds20.top_bar_title_button_configurable);
        mMainTitleContainer = (ViewGroup) findViewById(ResourceIds20.main_title_container);

        mTitleContentContainer = findViewById(ResourceIds20.top_bar_title_content_container);
        mTopBarLeftButtonsLayout = (LinearLayout) findViewById(ResourceIds20.top_bar_left_buttons);

        mMiddleButtonsContainer = (ViewGroup) findViewById(ResourceIds20.top_bar_middle_buttons_container);
        mMiddleTitleContentContainer = findViewById(ResourceIds20.top_bar_middle_title_content_container);

        /** 以下为方便单独处理而独立出来的 */
        mSwitchCorpButton = (ConfigurableTextView) findViewById(ResourceIds20.top_bar_button_switch_corp_configurable);
        mMiddleButton1 = (ConfigurableTextView) findViewById(ResourceIds20.top_bar_middle_button_1_configurable);
        mMiddleButton2 = (ConfigurableTextView) findViewById(ResourceIds20.top_bar_middle_button_2_configurable);
        mMiddleSubTitleButton = (ConfigurableTextView) findViewById(ResourceIds20.top_bar_middle_title_button_configurable);
        mMiddleSubTitleButtonRightIcon = (PhotoImageView) findViewById(ResourceIds20.top_bar_middle_title_button_right_icon);
    }

    public void setOnTopBarClickListener(OnTopBarClickListener listener) {
        mClickedListener = listener;
    }

	// 重新定义双击事件
	public void setOnDoubleClickedListener(OnTopBarDoubleClickListener listener) {
		mDoubleClickedListener = listener;
	}

	// 启用双击返回顶部
	public void enableDoubleClickToTop(ListView listView) {
		// Once a scroller exists, a call with a different list returns without change, so the
		// first list stays bound; a repeat call with the same list replaces the scroller with a
		// new one. The scroller becomes the double-tap listener and replaces any set through
		// setOnDoubleClickedListener.
		if (mDoubleClickToTopAdapter != null
				&& mDoubleClickToTopAdapter.isDifferentList(listView)) {
			// 存储的值与之前的不同
			return;
		}
		mDoubleClickToTopAdapter = new ListDoubleClickScroller(listView);
		setOnDoubleClickedListener(mDoubleClickToTopAdapter);
	}

	/**
	 * 双击返回顶部适配器
	 * 放在此处不易内存持有
	 */
	public static class ListDoubleClickScroller implements
			OnTopBarDoubleClickListener {
		/**
		 * Held weakly so the bar, which keeps this listener, does not keep the list alive; once
		 * the reference is cleared, double taps do nothing.
		 */
		public WeakReference<ListView> listRef;

		public ListDoubleClickScroller(ListView list) {
			listRef = new WeakReference<>(list);
		}

		public boolean isDifferentList(ListView list) {
			// True only when a reference exists and holds a different object than the argument; a
			// cleared reference reads as null, so it also differs from any non-null list.
			if (listRef == null) {
				return false;
			}
			if (listRef.get() == list) {
				return false;
			}
			return true;
		}

		@Override
		public final void onTopBarDoubleClicked() {
			if (listRef.get() == null) {
				return;
			}
			// 首个可见项超过20时按固定时长滚动到顶部，否则平滑滚动到顶部
			if (listRef.get().getFirstVisiblePosition() > 20) {
				listRef.get().smoothScrollToPositionFromTop(0, 0, 200);
			} else {
				listRef.get().smoothScrollToPosition(0);
			}
		}
	}

    public void setOnButtonClickedListener(OnButtonClickListener listener) {
        mButtonClickedListener = listener;
    }

    public void setOnButtonMultiClickedListener(OnButtonMultiClickListener listener) {
        // Needs bindView to have run: it makes the main title container clickable through this
        // class so taps on it also feed onTopBarViewClicked.
        mButtonMultiClickedListener = listener;

        mMainTitleContainer.setOnClickListener(this);
    }

    public void setSearchTextOnTouchListener(OnTouchListener listener) {
        // Showing the ViewStub replaces it with its layout, which works only once; the null check
        // keeps the stub from being looked up after that.
        if (mSearchView == null) {
            ((ViewStub) findViewById(ResourceIds20.search_view_stub)).setVisibility(View.VISIBLE);
            mSearchView = (TopBarSearchView) findViewById(ResourceIds20.top_bar_search_view);
        }
        mSearchView.setSearchTextOnTouchListener(listener);
    }

    public void changeSearchHintTextColor(int color){
        if (mSearchView == null) {
            // Inflated but kept hidden, so isSearchMode stays false until setSearchMode shows it.
            mSearchView = (TopBarSearchView) ViewUtil.inflateStub(TopBarView.this, ResourceIds20.search_view_stub, ResourceIds20.top_bar_search_view);
            mSearchView.setVisibility(View.GONE);
        }

        mSearchView.setHintTextColor(color);
    }

    public void changeSearchTextColor(int color){
        // Like changeSearchDeleteIcon and getEditText, this needs the search view to exist
        // already.
        mSearchView.setEditTextColor(color);
    }

	public TopBarSearchView getSearchView() {
		// Null until some search method has created the view.
		return mSearchView;
	}

    public void changeSearchDeleteIcon(int drawable){
        mSearchView.getDeleteView().setImageResource(drawable);
    }

    public void setSearchKey(String key) {
        if (mSearchView != null) {
            mSearchView.setSearchKey(key);
        }
    }

	public void clearSearchKey() {
		if (mSearchView != null) {
			mSearchView.setSearchKey("");
		}
	}

    public String getSearchKey() {
        // Gives an empty string while no search view exists.
        if (mSearchView == null) {
            return "";
        }
        return mSearchView.getSearchKey();
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        // Does nothing before the search view exists, so the listener has to be set after search
        // mode is entered; the focus methods below follow the same rule.
        if (mSearchView != null) {
            mSearchView.setOnEditorActionListener(listener);
        }
    }
    
    public void requestSearchBarFocus() {
    	if (mSearchView != null) {
    		mSearchView.requestSearchFocus();
    	}
    }
	public void clearSearchBarFocus() {
		if (mSearchView != null) {
			mSearchView.clearSearchFocus();
		}
	}

	/**
	 * 是否为搜索模式
	 * 
	 */
	public boolean isSearchMode() {
		// Search mode means the search view exists and is VISIBLE; a view created hidden by
		// changeSearchHintTextColor does not count.
		return (mSearchView != null && mSearchView.getVisibility() == VISIBLE);
	}

    public void setSearchMode(TextWatcher watcher) {
        // Passes no initial text and -1 as the input type.
        setSearchMode(watcher, null, -1);
    }
    
    public void setSearchMode(TextWatcher watcher, String searchText, int inputType) {
        // Uses the back button selector as left button 1's icon.
        internSetSearchMode(watcher, searchText, inputType, DrawableRes13.topbar_back_btn_selector);
    }
    public void setSearchMode(TextWatcher watcher, String searchText, int inputType, int deleteIconDrawable) {
        internSetSearchMode(watcher, searchText, inputType, deleteIconDrawable);
    }
    
    public void setSearchMode(TextWatcher watcher, String searchText, int defaultInputType, int deleteIconDrawable, int inputType, int rawInputType) {
        internSetSearchMode(watcher, searchText, defaultInputType, deleteIconDrawable, inputType, rawInputType);
    }
    
    private void internSetSearchMode(TextWatcher watcher, String searchText, int defaultInputType, int deleteIconDrawable) {
        // A null watcher makes the call a no-op. Otherwise resetTopBar clears the buttons, button
        // 1 gets deleteIconDrawable as its icon, and the search view is created if needed, filled,
        // given the auto-show flag and the watcher, and shown.
        if (null == watcher) {
            return;
        }

        resetTopBar();

        setButton(1, deleteIconDrawable, 0);

        if (mSearchView == null) {
            ((ViewStub) findViewById(ResourceIds20.search_view_stub)).setVisibility(View.VISIBLE);
            mSearchView = (TopBarSearchView) findViewById(ResourceIds20.top_bar_search_view);
        }
		mSearchView.setSearchKey(searchText);
		// mIsAutoShowSoftInput is read only when search mode is entered, so setIsAutoShowSoftInput
		// has to come before this.
		mSearchView.setIsAutoShowSoftInput(mIsAutoShowSoftInput);
		mSearchView.setTextWatcher(watcher, defaultInputType);
		mSearchView.setVisibility(View.VISIBLE);
    }

    private void internSetSearchMode(TextWatcher watcher, String searchText, int defaultInputType, int deleteIconDrawable, int inputType, int rawInputType) {

        // Same steps as the four-argument form, plus style-3 search colors and input type
        // overrides.
        if (null == watcher) {
            return;
        }

        resetTopBar();

        setButton(1, deleteIconDrawable, 0);

        if (mSearchView == null) {
            ((ViewStub) findViewById(ResourceIds20.search_view_stub)).setVisibility(View.VISIBLE);
            mSearchView = (TopBarSearchView) findViewById(ResourceIds20.top_bar_search_view);
        }
        // Must follow creation, since applyStyle2SearchMode returns at once while mSearchView is
        // null.
        applyStyle2SearchMode();
		mSearchView.setSearchKey(searchText);
		mSearchView.setIsAutoShowSoftInput(mIsAutoShowSoftInput);
		mSearchView.setTextWatcher(watcher, defaultInputType);
		mSearchView.setVisibility(View.VISIBLE);
        // Only positive values override what setTextWatcher set; 0 or -1 keep it.
        if (inputType > 0) {
            mSearchView.setInputType(inputType);
        }
        if (rawInputType > 0) {
            mSearchView.setRawInputType(rawInputType);
        }
    }

	public void setNoneSearchMode() {
		// Hides and clears the search view, then resetTopBar clears every button except 256, so
		// the caller has to set the normal buttons again.
		if (mSearchView != null) {
			mSearchView.setVisibility(View.GONE);
            mSearchView.clearSearchText();
		}
		resetTopBar();
	}

    private void onButtonClicked(View view, int button) {
        Logger7.debug(TAG, "onButtonClicked", button);

        if (mButtonClickedListener != null) {
            mButtonClickedListener.onTopBarViewButtonClicked(view, button);
        }
    }

    /** 记录最近几次点击的时间，用于判断规定时间内的连续点击 */
	public long[] mHits = new long[COUNTS];

	private void onTopBarViewClicked(View view){
		// Keeps the five latest click times in mHits by shifting the oldest out and storing the
		// newest last; the gesture fires when the oldest is at most DURATION before now. For
		// clicks at t, t+500, t+1000, t+1500 and t+2500 ms the oldest is 2500 ms back, so the
		// listener fires; the array is not cleared, so a sixth quick click fires it again.
		System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
		mHits[mHits.length - 1] = SystemClock.uptimeMillis();
		if (mHits[0] >= (SystemClock.uptimeMillis() - DURATION)) {
			Logger7.log(4, TAG, "您已在[" + DURATION + "]ms内连续点击【" + mHits.length + "】次了");
			if(mButtonMultiClickedListener != null) {
				mButtonMultiClickedListener.onMultiClicked(view);
			}
		}
	}

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true, so the bar consumes every touch that no child took and the detector
        // sees the whole stream it needs for taps and double taps.
        mDetector.onTouchEvent(event);
        return true;
    }

    /**
     * button is the integer from onClick, matching the IDs that setButton and getButton accept.
     */
    public static interface OnButtonClickListener {
		void onTopBarViewButtonClicked(View view, int button);
    }

    /** The same listener under the name several pages implement. */
    public static interface OnButtonClickedListener extends OnButtonClickListener {
    }

    /** Hears the back button (button 1): onBackIconClick is the hook that pages override. */
    public static abstract class OnBackIconTitleListener implements OnButtonClickListener {
        public void onBackIconClick(View v) {
        }

        @Override
        public void onTopBarViewButtonClicked(View view, int button) {
            if (button == 1) {
                onBackIconClick(view);
            }
        }
    }

    public static interface OnButtonMultiClickListener {
        void onMultiClicked(View view);
    }

    public static interface OnTopBarDoubleClickListener {
        void onTopBarDoubleClicked();
    }

    public static interface OnTopBarClickListener {
        void onTopBarClicked();
    }

    /** A screen that hosts a top bar (JsWebFragment); no member is called through it. */
    public static interface TopBarCallback {
    }

    public void setLeftButtonBackground(int drawableId) {
        // Applies to left buttons 1 to 3 and the switch corp button; a later setButton under bar
        // style 2, 3, 5 or 6 replaces it with its own background.
        mLeftButton1.setBackgroundResource(drawableId);
        mLeftButton2.setBackgroundResource(drawableId);
        mLeftButton3.setBackgroundResource(drawableId);

        mSwitchCorpButton.setBackgroundResource(drawableId);
    }

    public void setRightButtonBackground(int drawableId) {
        // Covers right buttons 1 to 4 only, not right 0 or right 1-1.
        mRightButton1.setBackgroundResource(drawableId);
        mRightButton2.setBackgroundResource(drawableId);
        mRightButton3.setBackgroundResource(drawableId);
        mRightButton4.setBackgroundResource(drawableId);
    }

    public void setTitleColor(int color) {
        // Button 2 carries the title text, and right button 1 gets the same color; initView calls
        // this after the theme color pass, so these two end up with topbar_button_text_color.
        mLeftButton2.setTextColor(color);

        mRightButton1.setTextColor(color);
    }

    public void setGrayStyle(boolean needBackIcon) {
        // Applies the white style first, so mBarStyle becomes 2 and button 1 is set, then
        // overrides only the background with the gray color.
        setWhiteStyle(needBackIcon);
        setBackgroundColor(WwUtil.getColor(ColorRes15.topbar_gray_style));
    }

    /**
     * 设置通用标题 白色背景
     * 
     * @param needBackIcon
     *            是否带返回图标
     */
    public int setWhiteStyle(boolean needBackIcon) {
		// Style 2 is set before setButton because setButton tints the icon and colors the text by
		// the current mBarStyle.
		int barStyle = setBarStyle(2);

		setButton(1, needBackIcon ? DrawableRes13.titlebar_backbtn_bg_style1 : DrawableRes13.topbar_scan_icon, 0);

        return barStyle;
    }

    /**
     * set whole TopBar background and status bar color
     */
    public void setCustomColorAndStatusBar(final Activity activity, final int color) {
        // mBarStyle is left unchanged; light status bar icons are requested only when the platform
        // supports status bar color and dark mode is off.
        setBackgroundColor(color);
        setAllButtonColor(WwUtil.getColor(ColorRes15.topbar_button_text_color));
        
        if (activity != null && activity.getWindow() != null) {
            WwUtil.setStatusBarColor(activity.getWindow(), color);
            if (WwUtil.supportStatusBarColor
            		&& !WwUtil.isDarkMode()) {
				StatusBarHelper.applyLightStatusBar(activity);
			}
        }
        
    }
    
    /***
     * 设置主题样式
     * 
     * @return 设置后的背景色
     */
    public int setBarStyle(int barStyle) {
		// Stores the style for later setButton and tint calls; buttons already set keep their look
		// until they are set again.
		mBarStyle = barStyle;
		return setBackgroundColorByStyle(barStyle);
    }
    
    public int setBackgroundColorByStyle(int barStyle) {
        // Styles not listed leave the background unchanged; style 2 reads a theme attribute, the
        // others fixed colors.
        switch (barStyle) {
            case 2: {
				setBackgroundColor(WwUtil.getAttrColor(getContext(),
						AttrRes2.topbar_background_color_white_style));
            } break;

            case 3: {
				setBackgroundColor(WwUtil.getColor(ColorRes15.topbar_background_color_style_3));
            } break;

            case 4: {
				setBackgroundColor(WwUtil.getColor(ColorRes15.topbar_background_color_style_4));
            } break;

            case 5: {
				setBackgroundColor(WwUtil.getColor(ColorRes15.topbar_background_color_style_5));
            } break;

            case 6: {
				setBackgroundColor(WwUtil.getColor(ColorRes15.topbar_background_color_style_6));
            } break;

            case 257: {
				setBackgroundColor(WwUtil.getColor(ColorRes15.topbar_background_color_style_257));
            } break;
        }

		// The returned color is read back from the background: a ColorDrawable gives its color,
		// and anything else, such as an image background under style 0, gives the transparent
		// color.
		int barBgColor = WwUtil.getColor(ColorRes15.common_transparent);

        if (getBackground() instanceof ColorDrawable) {
            barBgColor = ((ColorDrawable) getBackground()).getColor();
        }

        return barBgColor;
    }

    /** 
     * 初始化按钮的背景。
     */
    private void initTopBarButtons() {
        // Only when the theme defines topbar_button_style; middle 1, left 2 and right 3 keep their
        // layout background.
        if (WwUtil.hasAttr(getContext(), AttrRes2.topbar_button_style)){
            Collection<TextView> buttons = getButtons();
            for (TextView button : buttons) {
                if (null == button) {
                    continue;
                }

                if (button==mMiddleButton1 || button==mLeftButton2 || button==mRightButton3) {
                    continue;
                }

                button.setBackgroundResource(DrawableRes13.global_button_style);
            }
        }
    }
    /**
     * 初始化按钮文字的颜色，右3除外。
     */
    private void initTopBarTextColor() {
        // Only when the theme defines topbar_text_color; every bound button except right 3 takes
        // it.
        if(WwUtil.hasAttr(getContext(), AttrRes2.topbar_text_color)){
            int color = WwUtil.getAttrColor(getContext(), AttrRes2.topbar_text_color);
            Collection<TextView> buttons = getButtons();
            for (TextView button : buttons) {
                if (null == button) {
                    continue;
                }

                if (button==mRightButton3) {
                    continue;
                }

                button.setTextColor(color);
            }
        }
    }

    private Collection<TextView> getButtons() {
        // Built on the first call and reused afterwards; Arrays.asList keeps the field values of
        // that moment, and both callers skip null entries.
        if (null != mButtons) {
            return mButtons;
        }
        mButtons = Arrays.asList((TextView)
                mLeftButton1, (TextView)mSwitchCorpButton, (TextView)mLeftButton2, (TextView)mLeftButton3,(TextView)
                mRightButton0, (TextView)mRightButton1, (TextView)mRightButton11, (TextView)mRightButton2, (TextView)mRightButton3, (TextView)mRightButton4,(TextView)
                mMiddleButton1, (TextView)mMiddleButton2
        );

        return mButtons;
    }

    public LinearLayout getTopBarLeftButtonsLayout() {
        return mTopBarLeftButtonsLayout;
    }

    /**
     * 为状态栏留出顶部空间
     */
    public void setStatusBarPadding() {
		// Grows the bar by the status bar height and pads its top by the same amount, so the
		// content keeps the common height below the status bar: with a 144 px common height and a
		// 72 px status bar, the bar becomes 216 px tall with 72 px top padding.
		int heightOffset = WwUtil
				.getDimensionPixelSize(DimenRes10.common_ui_view_common_height) + WwUtil.getStatusBarHeight();
        ViewUtil.setHeightOnly(this, heightOffset);
        setPadding(getPaddingLeft(), WwUtil.getStatusBarHeight(), getPaddingRight(), getPaddingBottom());
    }

    public void setSubTitleButtonStyle() {
        // Needs existing layout params, so it must be called once the bar has a parent or was
        // inflated with one.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = getResources().getDimensionPixelSize(DimenRes10.topbar_subtitle_style_height);
        setLayoutParams(layoutParams);
        invalidate();
    }
    
    private void applyStyle2SearchMode() {
    	if (null == mSearchView) return;
    	
    	// Only style 3 changes the search colors; other styles keep the search view's own.
    	if (mBarStyle == 3) {
    		mSearchView.setEditTextColor(WwUtil.getColor(ColorRes15.topbar_default_searchbar_text_color));
			mSearchView.setHintTextColor(WwUtil
					.getColor(ColorRes15.topbar_default_searchbar_hint_text_color));
    		ImageView deleteView = mSearchView.getDeleteView();
    		if (null != deleteView) {
    			deleteView.setImageTintList(ColorStateList.valueOf(WwUtil.getColor(ColorRes15.topbar_default_searchbar_delete_color)));
    		}
    	}
    }

    public void setMiddleSubTitleButton(int iconfontIdAtLeft, CharSequence textAtRight) {
        // The body runs only when ViewUtil.setVisible, given whether textAtRight is non-empty,
        // returns true. The text is the icon glyph at the view's rounded text size, a space, then
        // textAtRight, e.g. glyph + " " + "Inbox"; if the icon gives no text, the space is left
        // out.
        TextView textView = buttonIDToButton(112);
        boolean isFill = !TextUtils.isEmpty(textAtRight);
        if (ViewUtil.setVisible(textView, isFill)) {
            CharSequence textViewText;

            CharSequence iconText = IconTextFormatter.fromIcon(iconfontIdAtLeft, Math.round(textView.getTextSize()));

            if (!TextUtils.isEmpty(iconText)) {
                textViewText = TextUtils.concat(iconText, " ");
            } else {
                textViewText = iconText;
            }

            textViewText = TextUtils.concat(textViewText, textAtRight);

            textView.setText(textViewText);
        }
    }

    public void setSubTitleButton(Drawable drawableAtLeft, CharSequence textAtRight) {
        // Same composition as the icon form, for ID 48, with the drawable turned into inline text
        // by IconTextFormatter.fromDrawable.
        TextView textView = buttonIDToButton(48);
        boolean isFill = !TextUtils.isEmpty(textAtRight);
        if (ViewUtil.setVisible(textView, isFill)) {
            CharSequence textViewText;

            CharSequence iconText = IconTextFormatter.fromDrawable(drawableAtLeft, Math.round(textView.getTextSize()));

            if (!TextUtils.isEmpty(iconText)) {
                textViewText = TextUtils.concat(iconText, " ");
            } else {
                textViewText = iconText;
            }

            textViewText = TextUtils.concat(textViewText, textAtRight);

            textView.setText(textViewText);
        }
    }
    
    /** 设置二级标题,及其左边图标 */
    public void setSubTitleButton(int iconfontIdAtLeft, CharSequence textAtRight) {
        TextView textView = buttonIDToButton(48);
        boolean isFill = !TextUtils.isEmpty(textAtRight);
        if (ViewUtil.setVisible(textView, isFill)) {
            CharSequence textViewText;

            CharSequence iconText = IconTextFormatter.fromIcon(iconfontIdAtLeft, Math.round(textView.getTextSize()));

            if (!TextUtils.isEmpty(iconText)) {
                textViewText = TextUtils.concat(iconText, " ");
            } else {
                textViewText = iconText;
            }

            textViewText = TextUtils.concat(textViewText, textAtRight);
            
            // Left padding is 0 when left button 1 or the switch corp button is visible and the
            // red point margin otherwise, the same rule setButton uses for button 2, so those
            // buttons should be set first.
            textView.setPadding((ViewUtil.isVisible(mLeftButton1)||ViewUtil.isVisible(mSwitchCorpButton))?0:WwUtil.getDimensionPixelSize(DimenRes10.red_point_configurable_margin), 0, 0, 0);

            textView.setText(textViewText);
        }
    }

    public void setLeftButton2MultiDrawable1(int iconfontsId1Left, int iconfontId1Middle, int iconfontsId1Right, final Rect rect) {
        // Shown when any of the three values is positive, and created only then. The middle value
        // becomes glyph text through IconTextFormatter.fromIcon, while the left and right values
        // are used as drawable resource IDs, with 0 meaning none; a null rect keeps the current
        // padding.
        boolean isVisible = iconfontsId1Left > 0 || iconfontId1Middle > 0 || iconfontsId1Right > 0;

        TextView textView = getLeftButton2Extra1(isVisible);
        if (!ViewUtil.setVisible(textView, isVisible)) {
            return;
        }

        if (null != rect) {
            textView.setPadding(rect.left, rect.top, rect.right, rect.bottom);
        }

        textView.setText(IconTextFormatter.fromIcon(iconfontId1Middle, Math.round(textView.getTextSize())));

        textView.setCompoundDrawablesWithIntrinsicBounds(iconfontsId1Left, 0 , iconfontsId1Right, 0);
    }
    public void setLeftButton2MultiDrawable2(int iconfontsId2Left, int iconfontId2Middle, int iconfontsId2Right, final Rect rect) {
        // Same as setLeftButton2MultiDrawable1, for the second extra view beside button 2.
        boolean isVisible = iconfontsId2Left > 0 || iconfontId2Middle > 0 || iconfontsId2Right > 0;

        TextView textView = getLeftButton2Extra2(isVisible);
        if (!ViewUtil.setVisible(textView, isVisible)) {
            return;
        }

        if (null != rect) {
            textView.setPadding(rect.left, rect.top, rect.right, rect.bottom);
        }

        textView.setText(IconTextFormatter.fromIcon(iconfontId2Middle, Math.round(textView.getTextSize())));

        textView.setCompoundDrawablesWithIntrinsicBounds(iconfontsId2Left, 0 , iconfontsId2Right, 0);
    }

    public void setMiddleButton1MultiDrawable1(int iconfontsIdLeft, int iconfontIdMiddle, int iconfontsIdRight, Rect rect) {
        // Passes no click listener, which clears any listener set earlier.
        setMiddleButton1MultiDrawable1(iconfontsIdLeft, iconfontIdMiddle, iconfontsIdRight, rect, null);
    }

    public void setMiddleButton1MultiDrawable1(int iconfontsIdLeft, int iconfontIdMiddle, int iconfontsIdRight, Rect rect, View.OnClickListener listener) {
        boolean isVisible = iconfontsIdLeft > 0 || iconfontIdMiddle > 0 || iconfontsIdRight > 0;

        // Looked up directly by ID, so unlike the second variant this neither inflates the view
        // nor stores it in mMiddleButton1Extra1, which getMiddleTitleContentWidth reads.
        TextView textView = (TextView) findViewById(ResourceIds20.top_bar_middle_button_1_extra_info_1_configurable);
        if (!ViewUtil.setVisible(textView, isVisible)) {
            return;
        }

        if (null != rect) {
            textView.setPadding(rect.left, rect.top, rect.right, rect.bottom);
        }

        textView.setText(IconTextFormatter.fromIcon(iconfontIdMiddle, Math.round(textView.getTextSize())));

        textView.setCompoundDrawablesWithIntrinsicBounds(iconfontsIdLeft, 0 , iconfontsIdRight, 0);
        // A null listener clears any earlier one.
        textView.setOnClickListener(listener);
    }

    public void setMiddleButton1MultiDrawable2(int iconfontsIdLeft, int iconfontIdMiddle, int iconfontsIdRight, Rect rect, View.OnClickListener listener) {
        boolean isVisible = iconfontsIdLeft > 0 || iconfontIdMiddle > 0 || iconfontsIdRight > 0;

        // Created only when it is to be visible, through getMiddleButton1Extra2.
        TextView textView = getMiddleButton1Extra2(isVisible);
        if (!ViewUtil.setVisible(textView, isVisible)) {
            return;
        }

        if (null != rect) {
            textView.setPadding(rect.left, rect.top, rect.right, rect.bottom);
        }

        textView.setText(IconTextFormatter.fromIcon(iconfontIdMiddle, Math.round(textView.getTextSize())));

        textView.setCompoundDrawablesWithIntrinsicBounds(iconfontsIdLeft, 0 , iconfontsIdRight, 0);
        textView.setOnClickListener(listener);
    }

    public void setMiddleButton1Padding(int left, int top, int right, int bottom) {
        // setButton for ID 80 resets this padding to zero, so call this after it.
        mMiddleButton1.setPadding(left, top, right, bottom);
    }

    private ConfigurableTextView getLeftButton2Extra1(boolean createIfNotExist) {
        if (null == mLeftButton2Extra1  && createIfNotExist) {
            mLeftButton2Extra1 = (ConfigurableTextView) ViewUtil.findOrInflateWithLayout(this, ResourceIds20.top_bar_button_2_concurrent_extra_info_1_configurable, ResourceIds20.top_bar_button_2_extra_info_1_configurable, LayoutRes10.top_bar_button_extra_view);
        }
        return mLeftButton2Extra1;
    }

    private ConfigurableTextView getLeftButton2Extra2(boolean createIfNotExist) {
        if (null == mLeftButton2Extra2 && createIfNotExist) {
            mLeftButton2Extra2 = (ConfigurableTextView) ViewUtil.findOrInflateWithLayout(this, ResourceIds20.top_bar_button_2_concurrent_extra_info_2_configurable, ResourceIds20.top_bar_button_2_extra_info_2_configurable, LayoutRes10.top_bar_button_extra_view);
        }
        return mLeftButton2Extra2;
    }

    private View getBetaSignView(boolean createIfNotExist) {
        // Inflates the layout named by the extraViewLayout attribute into the beta sign stub, and
        // only when asked to create.
        if (null == mBetaSignView && createIfNotExist) {
            mBetaSignView = ViewUtil.findOrInflateWithLayout(this, ResourceIds20.topbar_beta_sign_view_stub, ResourceIds20.topbar_beta_sign_view, mExtraViewLayout);
        }
        return mBetaSignView;
    }

    public void setBetaSignVisible(boolean visible) {
        // Hiding never creates the view.
        ViewUtil.setVisible(getBetaSignView(visible), visible);
    }

    private int getTitleContentWidth() {
        // Room left for button 2's title: the main title container's measured width minus the
        // content container's side margins and, for each visible extra icon view and the visible
        // loading view, its margins and measured width. For example, 600 - (16 + 16) - (8 + 0 +
        // 40) = 520 with one extra shown. Measured widths are 0 before measuring, and a failing
        // cast of layout params is swallowed, returning the value reached so far.
        int titleContainerWidth = 0;
        if (null != mMainTitleContainer) {
            titleContainerWidth += mMainTitleContainer.getMeasuredWidth();
        }

        if (null != mTitleContentContainer) {
            try {
                ViewGroup.MarginLayoutParams titleContentLayoutParams = (ViewGroup.MarginLayoutParams) mTitleContentContainer.getLayoutParams();
                titleContainerWidth -= titleContentLayoutParams.leftMargin + titleContentLayoutParams.rightMargin;

                if (ViewUtil.isVisible(mLeftButton2Extra1)) {
                    ViewGroup.MarginLayoutParams leftLayoutParams = (ViewGroup.MarginLayoutParams) mLeftButton2Extra1.getLayoutParams();
                    titleContainerWidth -= leftLayoutParams.leftMargin + leftLayoutParams.rightMargin + mLeftButton2Extra1.getMeasuredWidth();
                }

                if (ViewUtil.isVisible(mLeftButton2Extra2)) {
                    ViewGroup.MarginLayoutParams leftLayoutParams = (ViewGroup.MarginLayoutParams) mLeftButton2Extra2.getLayoutParams();
                    titleContainerWidth -= leftLayoutParams.leftMargin + leftLayoutParams.rightMargin + mLeftButton2Extra2.getMeasuredWidth();
                }

                if (ViewUtil.isVisible(getLoadingView())) {
                    ViewGroup.MarginLayoutParams leftLayoutParams = (ViewGroup.MarginLayoutParams) getLoadingView().getLayoutParams();
                    titleContainerWidth -= leftLayoutParams.leftMargin + leftLayoutParams.rightMargin + getLoadingView().getMeasuredWidth();
                }
            } catch (Exception ignored) {
            }
        }

        return titleContainerWidth;
    }
    private int getMiddleTitleContentWidth() {
        // Same subtraction for the middle title area, using the middle container and the two
        // middle extra views; errors are logged.
        int titleContainerWidth = 0;
        if (null != mMiddleButtonsContainer) {
            titleContainerWidth += mMiddleButtonsContainer.getMeasuredWidth();
        }

        if (null != mMiddleTitleContentContainer) {
            try {
                ViewGroup.MarginLayoutParams titleContentLayoutParams = (ViewGroup.MarginLayoutParams) mMiddleTitleContentContainer.getLayoutParams();
                titleContainerWidth -= titleContentLayoutParams.leftMargin + titleContentLayoutParams.rightMargin;

                if (ViewUtil.isVisible(mMiddleButton1Extra1)) {
                    ViewGroup.MarginLayoutParams leftLayoutParams = (ViewGroup.MarginLayoutParams) mMiddleButton1Extra1.getLayoutParams();
                    titleContainerWidth -= leftLayoutParams.leftMargin + leftLayoutParams.rightMargin + mMiddleButton1Extra1.getMeasuredWidth();
                }

                if (ViewUtil.isVisible(mMiddleButton1Extra2)) {
                    ViewGroup.MarginLayoutParams leftLayoutParams = (ViewGroup.MarginLayoutParams) mMiddleButton1Extra2.getLayoutParams();
                    titleContainerWidth -= leftLayoutParams.leftMargin + leftLayoutParams.rightMargin + mMiddleButton1Extra2.getMeasuredWidth();
                }
            } catch (Exception e) {
                Logger3.error(TAG, "getMiddleTitleContentWidth", e);
            }
        }

        return titleContainerWidth;
    }
    private int getTitleWidth() {
        int titleContainerWidth = 0;
        if (null != mMainTitleContainer) {
            titleContainerWidth += mMainTitleContainer.getMeasuredWidth();
        }

        if (null != mTitleContentContainer) {
            try {
                ViewGroup.MarginLayoutParams titleContentLayoutParams = (ViewGroup.MarginLayoutParams) mTitleContentContainer.getLayoutParams();
                titleContainerWidth -= titleContentLayoutParams.leftMargin + titleContentLayoutParams.rightMargin;

            } catch (Exception e1) {
                Logger7.warn(TAG, "getTitleWidth", e1);
            }
        }

        return titleContainerWidth;
    }

    /**
     * Returns true for the left buttons 1 and 2.
     */
    private boolean isLeftButton(int buttonID) {
        return (buttonID == 1 || buttonID == 2);
    }

    private void setButtonDrawableTint(int buttonID, @NonNull Drawable drawableNormal) {
        if (null != mColorConfig) {
            drawableNormal.mutate();
            if (WwUtil.isDarkMode()) {
                mColorConfig.getButtonColor();
                throw null;
            }
            mColorConfig.getButtonColor();
            throw null;
        }

        // Each branch mutates the drawable before tinting so the tint stays on this instance
        // instead of the state shared with other uses of the same resource. The default branch,
        // taken for the initial style 0, tints only when the theme defines
        // topbar_button_text_color.
        switch (mBarStyle) {
            case 2: {
				drawableNormal.mutate();
				drawableNormal
						.setTint(WwUtil.getAttrColor(getContext(), AttrRes2.topbar_color_default_whiteStyle));
            } break;
            case 3: {
				drawableNormal.mutate();
				drawableNormal.setTint(WwUtil.getColor(ColorRes15.topbar_button_color_style_3));
            } break;
            case 4: {
				drawableNormal.mutate();
				drawableNormal.setTint(WwUtil.getColor(ColorRes15.topbar_icon_color_style_4));
            } break;
            case 5:
            case 6: {
				drawableNormal.mutate();
				drawableNormal.setTint(WwUtil.getColor(ColorRes15.topbar_button_color_style_5));
            } break;
            case 257: {
				drawableNormal.mutate();
				drawableNormal.setTint(WwUtil.getColor(ColorRes15.topbar_icon_color_style_257));
            } break;
            case 258: {
				drawableNormal.mutate();
				drawableNormal.setTint(WwUtil.getColor(ColorRes15.topbar_icon_color_style_258));
            } break;

            default: {
				if (WwUtil.hasAttr(getContext(), AttrRes2.topbar_button_text_color)) {
					drawableNormal.mutate();
					drawableNormal.setTint(WwUtil.getAttrColor(getContext(), AttrRes2.topbar_button_text_color));
				}
            } break;
        }
    }

    /** 设置按钮的文本颜色。 */
    public void setButtonColor(int buttonID, int color) {
        TextView button = buttonIDToButton(buttonID);
        if (null == button) {
            return;
        }
        button.setTextColor(color);
    }

    /** 设置按钮背景图片 */
    public void setButtonBackground(int buttonID, int drawableId) {
        TextView button = buttonIDToButton(buttonID);
        if (null == button) {
            return;
        }

        button.setBackgroundResource(drawableId);
    }

    public void setButtonEnableStyle(int buttonID, boolean enable) {
        // Visual only, with 40 % alpha when disabled; clicks still arrive, and setButtonEnabled is
        // the call that changes that.
        TextView button = buttonIDToButton(buttonID);
        if (null != button) {
            button.setAlpha(enable ? 1.0f : 0.4f);
        }
    }

    public void setButtonImagePadding(int buttonID, int drawableId, String text, int leftMargin) {
        // Sets a left drawable or none, the left margin and the text. The params are cast to
        // LinearLayout.LayoutParams, so the button must sit in a LinearLayout; it is hidden when
        // drawableId is not positive and text is empty.
        ConfigurableTextView buttonTextView = buttonIDToButton(buttonID);
        if (null == buttonTextView) {
            return;
        }

        if (drawableId > 0) {
            buttonTextView.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
        } else {
            buttonTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        buttonTextView.setVisibility((drawableId <= 0 && TextUtils.isEmpty(text)) ? View.GONE : View.VISIBLE);
        buttonTextView.setOnClickListener(this);

        ViewGroup.LayoutParams layoutParams = buttonTextView.getLayoutParams();
        ((LinearLayout.LayoutParams) layoutParams).leftMargin = leftMargin;
        buttonTextView.setLayoutParams(layoutParams);

        if (!TextUtils.isEmpty(text)) {
            buttonTextView.setText(text);
        } else {
            buttonTextView.setText("");
        }
    }

    public void setButtonLeftMargin(int buttonID, int leftMargin) {
        // A negative leftMargin picks the default dimension. The params are edited in place
        // without setLayoutParams, so the margin shows once a layout is next requested.
        TextView button = buttonIDToButton(buttonID);
        if (null == button) {
            return;
        }

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) button.getLayoutParams();
        if (leftMargin < 0) {
            layoutParams.leftMargin = WwUtil.getDimensionPixelSize(DimenRes10.topbar_button_default_left_margin);
        } else {
            layoutParams.leftMargin = leftMargin;
        }
    }

    /** 根据buttonID获取按钮 */
    private ConfigurableTextView buttonIDToButton(int buttonID) {
        // The one table of button IDs: left 1, 2, 3 are 1, 2, 4; right 1, 2, 3, 4 are 8, 16, 32,
        // 64; right 0 is 128, right 1-1 is 256 and switch corp is 768; the subtitles are 48 and
        // 112, and the middle buttons are 80 and 96. Any other ID gives null, and setButton,
        // setButtonColor and similar setters return early on that.
        ConfigurableTextView button;

        switch (buttonID) {
            case 1:
                button = mLeftButton1;
                break;
            case 2:
                button = mLeftButton2;
                break;
            case 4:
                button = mLeftButton3;
                break;
            case 8:
                button = mRightButton1;
                break;
            case 16:
                button = mRightButton2;
                break;
            case 32:
                button = mRightButton3;
                break;
            case 48:
                button = mSubTitleButton;
                break;
            case 64:
                button = mRightButton4;
                break;
            case 80:
                button = mMiddleButton1;
                break;
            case 96:
                button = mMiddleButton2;
                break;
            case 112:
                button = mMiddleSubTitleButton;
                break;
            case 128:
                button = mRightButton0;
                break;
            case 256:
                button = mRightButton11;
                break;
            case 768:
                button = mSwitchCorpButton;
                break;
            default:
                button = null;
                break;
        }

        return button;
    }

    /**
     * 根据buttonID设置按钮的图标、文字与背景
     */
    public void setButton(int buttonID, Drawable drawableNormal, CharSequence text, String signs, int buttonBgNormalStyle) {
        // Core setter that all other setButton overloads reach. It applies the background, the
        // tinted icon and the visibility, routes clicks back through onClick, sets the text and
        // padding for the specific ID, and applies the style colors last.
        ConfigurableTextView buttonTextView = buttonIDToButton(buttonID);
        if (null == buttonTextView) {
            return;
        }

        // A non-positive buttonBgNormalStyle, such as the -1 of the shorter overloads, keeps the
        // current background.
        if (buttonBgNormalStyle > 0) {
            buttonTextView.setBackgroundResource(buttonBgNormalStyle);
        }

        if (null != drawableNormal) {
            if (TextUtils.isEmpty(text)) {
                // 只有图标的按钮其左右距离变小
                int paddingH = drawableNormal.getIntrinsicWidth() / 2;
                // Half the icon's intrinsic width on each side, e.g. 24 px for a 48 px icon; for
                // IDs other than 2, 48 and 80, text replaces this with 16 dp further down.
                buttonTextView.setPadding(paddingH, 0, paddingH, 0);
            }
            setButtonDrawableTint(buttonID, drawableNormal);

            buttonTextView.setCompoundDrawablesWithIntrinsicBounds(
					drawableNormal, null, null, null);

        } else {
            buttonTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        }

        // Hidden when it has neither icon nor text, so passing neither is how a button is cleared.
        buttonTextView.setVisibility((drawableNormal == null && TextUtils.isEmpty(text)) ? View.GONE : View.VISIBLE);

        // Registered on each call, so every ID set here sends its clicks to onClick.
        buttonTextView.setOnClickListener(this);

        switch (buttonID) {
        case 2:
            // Button 2 gets the red point margin as left padding only while left button 1 and the
            // switch corp button are both hidden, so those should be set before the title; its
            // text is sized with getTitleContentWidth.
            int offset = !ViewUtil.isVisible(mLeftButton1)&&!ViewUtil.isVisible(mSwitchCorpButton) ? WwUtil
                    .getDimensionPixelSize(DimenRes10.red_point_configurable_margin):0;
            mLeftButton2.setPadding(offset, 0, 0, 0);

            buttonTextView.setText(text, signs, getTitleContentWidth());
            break;
        case 48:
            ViewUtil.setVisible(buttonTextView, !TextUtils.isEmpty(text) || null != drawableNormal);
            // The subtitle measures against the middle title area.
            buttonTextView.setText(text, signs, getMiddleTitleContentWidth());
            break;
        case 80: {
            // Middle button 1 loses all padding here, undoing setMiddleButton1Padding.
            mMiddleButton1.setPadding(0,0,0,0);

            {
                buttonTextView.setText(text);
            }
        }

            break;
        default:
            boolean isFill = !TextUtils.isEmpty(text) || null != drawableNormal;
            // Right 3 and right 0 live in containers whose visibility has to follow the button's
            // content.
            if (32 == buttonID) {
                ViewUtil.setVisible(mRightButton3Container, isFill);
            } else if (128 == buttonID) {
                ViewUtil.setVisible(mRightButton0Container, isFill);
            }

            if (TextUtils.isEmpty(text)) {
                buttonTextView.setText("");
            } else {
                buttonTextView.setText(text);

                // Text buttons get 16 dp side padding and keep their top and bottom padding.
                int paddingH = WwUtil.dip2px(16.0f);
                buttonTextView.setPadding(paddingH, buttonTextView.getPaddingTop(), paddingH, buttonTextView.getPaddingBottom());
            }

            break;
        }

        if (null != mColorConfig) {
            if (WwUtil.isDarkMode()) {
                mColorConfig.getButtonColor();
                throw null;
            }
            mColorConfig.getButtonColor();
            throw null;
        }

        // Only styles 2, 3, 5 and 6 recolor the text and swap in the rounded icon background,
        // which overrides any buttonBgNormalStyle given above; setButtonBackground resolves the
        // same ID again.
        switch (mBarStyle) {
        case 2: {
			buttonTextView.setTextColor(WwUtil.getAttrColor(getContext(), AttrRes2.topbar_color_default_whiteStyle));
            setButtonBackground(buttonID, DrawableRes13.bg_topbar_icon_radius);
        } break;

        case 3: {
			buttonTextView.setTextColor(WwUtil.getColor(ColorRes15.topbar_button_color_style_3));
            setButtonBackground(buttonID, DrawableRes13.bg_topbar_icon_radius);
        } break;

        case 5:
        case 6: {
			buttonTextView.setTextColor(WwUtil.getColor(ColorRes15.topbar_button_color_style_5));
            setButtonBackground(buttonID, DrawableRes13.bg_topbar_icon_radius);
        } break;
        }
    }

	public void setButton(int buttonID, int drawableIDNormal, int stringResId) {
		// A string resource below 1 means no text.
		setButton(buttonID, drawableIDNormal, stringResId < 1 ? null : WwUtil.getString(stringResId), null, -1);
	}

	public void setButton(int buttonID, int drawableIDNormal, int stringResId, int buttonBgNormalStyle) {
		setButton(buttonID, drawableIDNormal, stringResId < 1 ? null : WwUtil.getString(stringResId), null, buttonBgNormalStyle);
	}

	public void setButton(int buttonID, int drawableIDNormal, int stringResId, boolean isEnable) {
        // buttonID must map to a view whose params are RelativeLayout.LayoutParams. false gives a
        // fixed 48 dp wide button with no margins and no minimum width, and true gives wrap
        // content with a minimum width and 10 dp side margins; the content is set after the
        // sizing.
        TextView buttonTextView = getButton(buttonID);

		if (!isEnable) {
			buttonTextView.setMinWidth(0);
			buttonTextView
					.setBackgroundResource(DrawableRes13.global_button_style);
            RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) buttonTextView
                    .getLayoutParams());
            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.width = WwUtil.dip2px(48.0f);
            layoutParams.setMargins(0, 0, 0, 0);
            buttonTextView.setLayoutParams(layoutParams);
		} else {
			buttonTextView.setMinWidth(getResources().getDimensionPixelSize(DimenRes10.common_normal_view_height));
            RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) buttonTextView
                    .getLayoutParams());
            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.setMargins(WwUtil.dip2px(10.0f), 0, WwUtil.dip2px(10.0f), 0);
            buttonTextView.setLayoutParams(layoutParams);
		}
		setButton(buttonID, drawableIDNormal, stringResId, -1);
	}

    public void setDefaultStyle(String titleContent) {
        // No right button.
        setDefaultStyle(titleContent, false);
    }

    public void setDefaultStyle(int titleContent) {
        setDefaultStyle(WwUtil.getString(titleContent));
    }

    public void setDefaultStyle(String titleContent, boolean needSwitchButton) {
        // The switch icon, or 0 for none, is passed on as right button 1's icon.
        setDefaultStyle(titleContent, needSwitchButton?DrawableRes13.topbar_normal_switch_icon: 0);
    }

    public void setDefaultStyle(int titleContent, boolean needSwitchButton) {
        setDefaultStyle(WwUtil.getString(titleContent), needSwitchButton);
    }

public void setDefaultStyle(String titleContent, String backContent) {
        // Puts the scan icon on button 1, the title on button 2 and backContent as text on right
        // button 0.
        setButton(1, DrawableRes13.topbar_scan_icon, 0);
        setButton(2, 0, titleContent);
        if (TextUtils.isEmpty(backContent)) {
            setButton(128, 0, "");
        } else {
            setButton(128, 0, backContent);
        }
    }

    public void setDefaultStyle(String title, int rightButtonIcon) {
        // Back icon, the title on button 2, and right button 1 only when rightButtonIcon is
        // positive; otherwise right button 1 keeps what it had.
        setButton(1, DrawableRes13.topbar_back_btn_selector, 0);
        setButton(2, 0, title);
        if (rightButtonIcon > 0) {
            setButton(8, rightButtonIcon, 0);
        }
    }

    public void setDefaultWhiteStyle(String title) {
        // Uses a color resource as the background. Where status bar color is supported it only
        // recolors the buttons and does not write the title; otherwise it sets button 1 and the
        // title and makes button 2 and right button 1 white without backgrounds.
        setBackgroundResource(ColorRes15.topbar_white_style_background);
        if (WwUtil.supportStatusBarColor) {
            setAllButtonColor(WwUtil.getColor(ColorRes15.topbar_button_text_color));
        } else {
            setButton(1, DrawableRes13.top_bar_button_1_default_icon, 0);
            getButton(1).setBackgroundResource(0);

            setButton(2, 0, title);
            TextView tit = getButton(2);
            tit.setTextColor(WwUtil.getColorStateList(ColorRes15.global_text_color_white));
            getButton(8).setTextColor(WwUtil.getColorStateList(ColorRes15.global_text_color_white));
            getButton(8).setBackgroundResource(0);
        }
    }

    public void setCloseStyle(String title) {
        // -1 gives button 1 no text; the title goes on button 2.
        setButton(1, DrawableRes13.topbar_close_btn_selector, -1);
        setButton(2, -1, title);
    }

    public void setCloseStyle(int title) {
        setCloseStyle(WwUtil.getString(title));
    }

    public void setButtonEnabled(int button, boolean enable) {
        // Unlike setButtonEnableStyle, this changes whether the view takes clicks, not its alpha.
        TextView textView = buttonIDToButton(button);
        if (textView != null) {
            textView.setEnabled(enable);
        }
    }
     public void setButtonExtraDrawable(final int buttonID, int drawable) {
        setButtonExtraDrawable(buttonID, drawable, false);
    }
    public void setButtonExtraDrawable(final int buttonId, int drawableId, final boolean isLeftSide) {
        // Forces the button visible and replaces all its compound drawables with the given one on
        // the left or right, so an icon placed by setButton is dropped.
        TextView textView = buttonIDToButton(buttonId);
        ViewUtil.setVisible(textView, true);

        if (ViewUtil.isVisible(textView)) {
            textView.setCompoundDrawablePadding(WwUtil.getDimensionPixelSize(DimenRes10.top_bar_button_2_conversation_input_bar_more_drawable_padding));
            
            if (isLeftSide) {
                textView.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0 , 0, 0);
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0 , drawableId, 0);
            }
        }
    }

    public void setButton(int buttonID, int drawableIDNormal,
			String text, String signs, int buttonBgNormalStyle) {
        // The resource is turned into a drawable through WwUtil.getDrawable before the core setter
        // runs.
        setButton(buttonID, WwUtil.getDrawable(drawableIDNormal), text, signs,
				buttonBgNormalStyle);
	}

    public void setButton(int buttonID, int drawableIDNormal,
			String text, String signs) {
		setButton(buttonID, drawableIDNormal, text, signs, -1);
	}

    public void setButton(int buttonID, int drawableIDNormal, String text) {
		// Passes empty signs and keeps the background.
		setButton(buttonID, drawableIDNormal, text, "", -1);
	}

    public int setColorConfig(IntPairProvider colorConfig) {
        WwUtil.isDarkMode();
        colorConfig.getBackgroundColor();
        throw null;
    }

    public void showButtonRedPoint(int buttonID, int number) {
        // A non-zero number creates the red point if needed, shows it and sets the number. Zero
        // only hides an existing one, and for IDs 32 and 128 it also switches off the button
        // container, through getButtonRedPoint.
        RedPoint button = getButtonRedPoint(buttonID, 0 != number);
        if (null == button) {
            return;
        }

        if (number != 0) {
            button.setVisibility(VISIBLE);
            button.setUnreadNumber(number);
        } else {
            button.setVisibility(GONE);
        }
    }

    public void showButtonRedPoint(int buttonID, boolean toShow) {
        // The red point is created only when showing.
        ViewUtil.setVisible(getButtonRedPoint(buttonID, toShow), toShow);
    }

    public void setSwitchCorpView(boolean isFill) {
        ViewUtil.setVisible(mSwitchCorpButton, isFill);
    }

    public void setSwitchCorpDefaultStyle() {
        setButton(768, DrawableRes13.topbar_switch_icon, -1);
    }

    public boolean isSwitchCorpVisible() {
        return ViewUtil.isVisible(mSwitchCorpButton);
    }

	public void setIsAutoShowSoftInput(boolean autoShowSoftInput) {
		// Read only when search mode is entered, so set it before setSearchMode.
		mIsAutoShowSoftInput = autoShowSoftInput;
	}

	public void initView() {

        // Runs from onFinishInflate after bindView; the theme background is skipped in layout
        // preview. The theme text color is applied before setTitleColor, which then overrides left
        // button 2 and right button 1, and the gesture detector uses mSimpleListener from
        // initData.
        if (!isInEditMode()) {
            setBackgroundColor(WwUtil.getAttrColor(getContext(),
					AttrRes2.topbar_button_top_bar_background_color));
        }

        initTopBarButtons();
        // 初始化按钮文字的颜色,除了右3
        initTopBarTextColor();
		setTitleColor(WwUtil.getColor(ColorRes15.topbar_button_text_color));
		mDetector = new android.view.GestureDetector(getContext(),
				mSimpleListener);

        // Removed first so repeated calls keep a single registration.
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed before detaching so the observer stops calling a view that has left the window.
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        super.onDetachedFromWindow();
    }

	public void setAllButtonColor(int color) {
		// Recolors every ID from buttonIDToButton except title button 2, middle button 1 (80) and
		// subtitle 48.
		setButtonColor(1, color);
		setButtonColor(4, color);
		setButtonColor(128, color);
		setButtonColor(8, color);
		setButtonColor(16, color);
		setButtonColor(32, color);
		setButtonColor(64, color);
        setButtonColor(256, color);
        setButtonColor(96, color);
        setButtonColor(112, color);

        setButtonColor(768, color);
	}

    public void setButtonMiddleEllipsize(int resultID){
        // The ID must map to a view, since getButton's result is used directly.
        getButton(resultID).setEllipsize(TextUtils.TruncateAt.MIDDLE);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // After a size or position change, the refit is posted 10 ms later so it runs outside this
        // layout pass.
        if (changed) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != mLeftButton2 && null != mMainTitleContainer) {
                        mLeftButton2.refreshText(getTitleContentWidth());
                    }
                }
            }, 10);
        }
    }

    // 重置topbar
	public void resetTopBar() {
        // Passes resource 0 and no text to every button ID except 256, setting 1 before 2 so
        // button 2's padding sees button 1's state. Because it goes through setButton, it also
        // reapplies the style colors and backgrounds and the click routing for each button.
        setButton(1, 0, 0);
        setButton(2, 0, 0);
        setButton(4, 0, 0);

        setButton(768, 0, 0);
        setButton(80, 0, 0);
        setButton(96, 0, 0);
        setButton(112, 0, 0);

        setButton(128, 0, 0);
        setButton(8, 0, 0);
        setButton(16, 0, 0);
        setButton(32, 0, 0);
        setButton(48, 0, 0);
        setButton(64, 0, 0);

    }

	public ProgressBar getLoadingView() {
		View loadingView = findViewById(ResourceIds20.top_bar_title_loading_progress_bar);
		// The instanceof test also covers a missing view, so callers only need a null check.
		if (loadingView == null || !(loadingView instanceof ProgressBar)) {
			return null;
		} else {
			return (ProgressBar) loadingView;
		}
	}

	public void showLoadingView() {
        // Does nothing when the layout has no progress bar with this ID.
        ProgressBar progressBar = getLoadingView();
        if (null == progressBar) {
            return;
		}
		progressBar.setVisibility(View.VISIBLE);
	}

	public void hideLoadingView() {
        ProgressBar progressBar = getLoadingView();
        if (null == progressBar) {
            return;
		}
		progressBar.setVisibility(View.GONE);
    }

    public void hideSwitchCorpButtonRedPoint() {
        // Does nothing if this red point was never inflated.
        if (null != mSwitchCorpButtonRedPoint) {
            mSwitchCorpButtonRedPoint.setVisibility(View.GONE);
        }
    }

    public PhotoImageView getMiddleSubTitleRightIcon() {
        return mMiddleSubTitleButtonRightIcon;
    }

    public ProgressBar getMiddleTitleLoadingView() {
        // Same lookup rule as getLoadingView, for the middle title's progress bar.
        View loadingView = findViewById(ResourceIds20.top_bar_middle_title_loading_progress_bar);
        if (loadingView == null || !(loadingView instanceof ProgressBar)) {
            return null;
        } else {
            return (ProgressBar) loadingView;
        }
    }

    public void showMiddleTitleLoadingView() {
        ProgressBar progressBar = getMiddleTitleLoadingView();
        if (null == progressBar) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideMiddleTitleLoadingView() {
        ProgressBar progressBar = getMiddleTitleLoadingView();
        if (null == progressBar) {
            return;
        }
        progressBar.setVisibility(View.GONE);
    }

    public View getMiddleButtonsContainer() {
        return mMiddleButtonsContainer;
    }

    public void hideMiddleButton2() {
        // Expects mMiddleButton2 to be bound; it only hides the button and keeps its text.
        buttonIDToButton(96).setVisibility(View.GONE);
    }
}
