/*
 * Lays out a verification-code input with a "get code" button that becomes a countdown, an error
 * line and a separator drawn under the input. A main-looper Handler posts mCodeTimer every 1000
 * ms. Each run lowers mResendTime by one and reposts until the count hits 0, then
 * resetGetVerifyCode brings the button back and restores 60. init starts a countdown right away,
 * so the button is hidden from creation. The separator's color and thickness depend on mIsError
 * and mIsFocused, with error winning, and both setError and focus changes call invalidate to
 * redraw it.
 */
package com.tencent.wework.enterprisemgr.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ClearableEditText;

import unnamed.ColorCompat;
import unnamed.ColorIds;
import unnamed.DensityUtil;
import unnamed.IdRes2;
import unnamed.LayoutIds5;
import unnamed.StringRes5;

public class VerifyInputLayout extends LinearLayout {

    public interface ActionListener {
        void onClickGetCode();
    }
    /**
     * Starting tick count. At one tick per update interval, a full countdown lasts about 60
     * seconds.
     */
    public static final int VERIFY_CODE_TIMER_TICKER_DUARATION = 60;
    private final int VERIFY_CODE_TIMER_UPDATE_INTERVAL = 1000;

    public LinearLayout mInputWrapper;
    public ClearableEditText mInputView;
    public TextView mGetCodeTv;
    public TextView mCountDownTv;
    public TextView mErrorView;

    private ActionListener mActionListener;

    private int mNormalSeparatorHeight;
    private int mNormalSeparatorColor;
    private int mHighlightSeparatorHeight;
    private int mHighlightSeparatorColor;
    private int mErrorSeparatorColor;
    private Paint mPaint;

    private boolean mIsError;
    private boolean mIsFocused = false;
    /**
     * Holds the ticks left. A value equal to the start count means no tick has passed yet, which
     * needSaveSentTime relies on.
     */
    private int mResendTime = VERIFY_CODE_TIMER_TICKER_DUARATION;

    /**
     * Bound to the main looper so each tick updates the views on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mCodeTimer = new Runnable() {
        @Override
        public void run() {
            // Trace from 60: the first tick shows 59, and the 59th tick shows 1. The 60th tick
            // reaches 0 and takes the reset branch instead of reposting.
            mResendTime--;
            if (mResendTime > 0) {
                mCountDownTv.setText(WwUtil
                        .getString(StringRes5.count_down_format, mResendTime));
                updateTimeCount();
            } else {
                resetGetVerifyCode();
            }
        }
    };

    public VerifyInputLayout(Context context) {
        super(context);
        init(context);
    }

    public VerifyInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(LayoutIds5.verify_input_layout, this);
        mInputWrapper = (LinearLayout) findViewById(IdRes2.input_wrapper);
        mInputView = (ClearableEditText) findViewById(IdRes2.input_view);
        mGetCodeTv = (TextView) findViewById(IdRes2.get_code_tv);
        mCountDownTv = (TextView) findViewById(IdRes2.count_down_tv);
        mErrorView = (TextView) findViewById(IdRes2.error_view);

        mGetCodeTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickGetCode();
            }
        });

        setWillNotDraw(false);
        setOrientation(LinearLayout.VERTICAL);

        mNormalSeparatorColor = ColorCompat.getColor(context, ColorIds.separator_normal);
        mHighlightSeparatorColor = ColorCompat.getColor(context, ColorIds.separator_highlight);
        mErrorSeparatorColor = ColorCompat.getColor(context, ColorIds.separator_error);

        // Normal separator is 1dp thick. Focus and error both use the 2dp height.
        mNormalSeparatorHeight = DensityUtil.dpToPx(context,
            1);

        mHighlightSeparatorHeight = DensityUtil.dpToPx(context,
            2);

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);

        mInputView.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Redraws only when focus actually changes, not on repeated callbacks with the
                // same state.
                if (mIsFocused != hasFocus) {
                    mIsFocused = hasFocus;
                    invalidate();
                }
            }
        });
        // Countdown begins as soon as the view is built, starting from 60.
        startCountDown();
    }

    /**
     * Cancels any pending tick and swaps the button back in, but leaves mResendTime as it was. A
     * detach mid-countdown therefore keeps the remaining count.
     */
    private void stopCountDown() {
        mHandler.removeCallbacks(mCodeTimer);
        mCountDownTv.setVisibility(View.GONE);
        mGetCodeTv.setVisibility(View.VISIBLE);
        mGetCodeTv.setEnabled(true);
    }

    private void updateTimeCount() {
        mHandler.postDelayed(mCodeTimer, VERIFY_CODE_TIMER_UPDATE_INTERVAL);
    }

    // Draws the separator line at the bottom of the input wrapper
    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The wrapper's height serves as the y of the line's bottom edge. For example, a 100px
        // wrapper with a 6px highlight gives a rectangle from y 94 to 100 across the full width.
        int top = mInputWrapper.getHeight();
        int left = 0;
        int right = getWidth();
        int bottom = top;
        int height = 0;

        if (mIsError) {
            mPaint.setColor(mErrorSeparatorColor);
            height = mHighlightSeparatorHeight;
        } else if (mIsFocused) {
            mPaint.setColor(mHighlightSeparatorColor);
            height = mHighlightSeparatorHeight;
        } else {
            mPaint.setColor(mNormalSeparatorColor);
            height = mNormalSeparatorHeight;
        }

        top -= height;
        canvas.drawRect(left, top, right, bottom, mPaint);
    }

    public ClearableEditText getInputView() {
        return mInputView;
    }

    public int getResendTime() {
        return mResendTime;
    }

    /**
     * True once at least one tick has run, or after setResendTime lowered the count.
     */
    public boolean needSaveSentTime() {
        return mResendTime < VERIFY_CODE_TIMER_TICKER_DUARATION;
    }

    /**
     * The listener is always notified, but the countdown only starts when the network is
     * connected.
     */
    public void onClickGetCode() {
        if (null != mActionListener) {
            mActionListener.onClickGetCode();
        }
        if (NetworkUtil.isNetworkConnected()) {
            startCountDown();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopCountDown();
    }

    public void resetGetVerifyCode() {
        mGetCodeTv.setText(StringRes5.get_verify_code);
        stopCountDown();
        // Runs after stopCountDown so the next countdown starts from the full count.
        mResendTime = VERIFY_CODE_TIMER_TICKER_DUARATION;
    }

    public void setActionListener(ActionListener listener) {
        mActionListener = listener;
    }

    public void setError(CharSequence text) {
        // Any non-empty text sets error mode, which switches the separator to the error color at
        // highlight height.
        if (text != null && text.length() > 0) {
            mIsError = true;
            mErrorView.setText(text);
            mErrorView.setVisibility(View.VISIBLE);
        } else {
            mIsError = false;
            mErrorView.setText(text);
            mErrorView.setVisibility(View.GONE);
        }
        invalidate();
    }

    /**
     * Changes only the enabled state. During a countdown the button is GONE, and startCountDown
     * disables it again.
     */
    public void setGetVerityCodeEnable(boolean enable) {
        mGetCodeTv.setEnabled(enable);
    }

    /**
     * Returns this for chaining. The next startCountDown uses the value, but replaces a 0 with 60.
     */
    public VerifyInputLayout setResendTime(int time) {
        mResendTime = time;
        return this;
    }

    public void startCountDown() {
        // Removes a pending tick first so a restart during a running countdown doesn't queue two
        // ticks per interval.
        mHandler.removeCallbacks(mCodeTimer);
        // Resumes from a count left by a stop or setResendTime. For example, 42 restarts at 42,
        // while 0 becomes 60.
        mResendTime = (mResendTime == 0 ? VERIFY_CODE_TIMER_TICKER_DUARATION
            : mResendTime);
        mCountDownTv.setText(WwUtil.getString(StringRes5.count_down_format,
            mResendTime));
        mCountDownTv.setVisibility(View.VISIBLE);
        mGetCodeTv.setVisibility(View.GONE);
        mGetCodeTv.setEnabled(false);
        updateTimeCount();
    }
}
