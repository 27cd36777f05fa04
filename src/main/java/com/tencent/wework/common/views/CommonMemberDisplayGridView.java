/*
 * A member grid that displays conversation members through a MemberGridAdapter, passes taps on
 * member items to an OperationListener and clears pressed states shortly after a touch ends. init
 * creates the adapter and a main-thread handler before reading style attributes, because the photo
 * width, text color and text size attributes go straight to the adapter. The adapter is installed
 * and item clicks are wired only in onFinishInflate. onMeasure lets the grid take the full height
 * of its rows instead of scrolling.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.tencent.wework.msg.model.ConversationItem;

import java.util.List;

import unnamed.Logger7;
import unnamed.MessageStateStyleable;
import unnamed.WeworkMember;

public class CommonMemberDisplayGridView extends GridView
                                         implements AdapterView.OnItemClickListener, Handler.Callback {
    public static interface OperationListener {
        public void onMemberSelected (WeworkMember wm);
    }
    
    public MemberGridAdapter adapter = null;
    public OperationListener operationListener = null;
    /**
     * A main-looper handler that calls back into this view's handleMessage; it is used only for
     * the delayed message 100.
     */
    public Handler handler = null;
    
    public CommonMemberDisplayGridView (Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs);
    }
    
    public void init (Context context, AttributeSet attrs) {
        this.adapter = new MemberGridAdapter(context);
        this.handler = new Handler(Looper.getMainLooper(), this);
        if (attrs != null) {
            // Any exception while reading attributes is logged, and the attributes not yet read
            // are skipped.
            try {
                TypedArray ta = context.obtainStyledAttributes(attrs, MessageStateStyleable.CommonMemberDisplayGridView);
                for (int i = 0; i < ta.getIndexCount(); ++i) {
                    int id = ta.getIndex(i);
                    if (id == MessageStateStyleable.CommonMemberDisplayGridView_photoWidth) {
                        // Dimensions are read in pixels and rounded, for example 40.6 becomes 41;
                        // a missing value gives 0.
                        int photoWidth = Math.round(ta.getDimension(id, 0));
                        this.setPhotoWidth(photoWidth);
                        Logger7.logValue("CommonMemberDisplayGridView", "initData", "CommonMemberDisplayGridView_photoWidth", photoWidth);
                    } else if (id == MessageStateStyleable.CommonMemberDisplayGridView_textColor) {
                        int textColor = ta.getColor(id, 0);
                        this.setTextColor(textColor);
                        Logger7.logValue("CommonMemberDisplayGridView", "initData", "CommonMemberDisplayGridView_textColor", textColor);
                    } else if (id == MessageStateStyleable.CommonMemberDisplayGridView_textSize) {
                        int textSize = Math.round(ta.getDimension(id, 0));
                        this.setTextSize(textSize);
                        Logger7.logValue("CommonMemberDisplayGridView", "initData",
                                "CommonMemberDisplayGridView_textSize", textSize);
                    }
                }
                ta.recycle();
            } catch (Exception e) {
                Logger7.logError("CommonMemberDisplayGridView", "initData", e);
            }
        }
    }
    
    /**
     * Called from onFinishInflate, so a grid built only in code has no adapter or click listener
     * until this is called.
     */
    public void setupAdapter () {
        this.setOnItemClickListener(this);
        this.setAdapter(this.adapter);
    }
    
    public void setData (List<ConversationItem.MemberItem> memberItems, ConversationItem ci) {
        this.adapter.setData(memberItems, ci);
    }

    /**
     * @see android.os.Handler.Callback#handleMessage(android.os.Message)
     */
    @Override
    public boolean handleMessage(Message msg) {
        boolean handled = false;
        // Message 100 is the delayed pressed-state reset that onTouchEvent schedules; only the
        // children currently laid out are reset, and any other message returns false.
        if (msg.what == 100) {
            for (int i = 0; i < this.getChildCount(); ++i) {
                View v = this.getChildAt(i);
                v.setPressed(false);
            }
            handled = true;
        }
        return handled;
    }
    
    /**
     * @see android.widget.GridView#onFinishInflate()
     */
    @Override 
    public void onFinishInflate () {
        super.onFinishInflate();
        this.setupAdapter();
    }
    
    /**
     * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // The tapped cell's pressed state is cleared at once; only items that are WeworkMember
        // instances reach the listener, while other items and taps with no listener are ignored.
        view.setPressed(false);
        if (this.operationListener != null) {
            Object pointed = this.adapter.getItem(pos);
            if (pointed instanceof WeworkMember) {
                WeworkMember m = ((WeworkMember) pointed);
                this.operationListener.onMemberSelected(m);
            }
        }
    }
    
    /**
     * @see android.view.View#onMeasure(int, int)
     */
    @Override 
    public void onMeasure (int wSpec, int hSpec) {
        // 0x3fffffff is the largest size a MeasureSpec can hold, so AT_MOST with it lets the grid
        // measure every row and report its full height; the width spec is kept as given.
        super.onMeasure(wSpec, MeasureSpec.makeMeasureSpec(0x3fffffff, MeasureSpec.AT_MOST));
    }

    /**
     * @see android.view.View#onTouchEvent(android.view.MotionEvent)
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        int action = event.getAction();
        // On finger up or cancel, any pending reset is removed and a new one is posted 100 ms
        // later, so a quick run of touches leaves one reset after the last of them.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            this.handler.removeMessages(100);
            this.handler.sendEmptyMessageDelayed(100, 100);
        }
        return handled;
    }
    
    public void setOperationListener (OperationListener operationListener) {
        this.operationListener = operationListener;
    }
    
    /**
     * These setters forward to the adapter, so init can call them before the adapter is set on the
     * grid.
     */
    public void setPhotoWidth (int width) {
        this.adapter.setPhotoWidth(width);
    }
    
    public void setTextColor (int color) {
        this.adapter.setTextColor(color);
    }
    
    public void setTextSize (int size) {
        this.adapter.setTextSize(size);
    }
}
