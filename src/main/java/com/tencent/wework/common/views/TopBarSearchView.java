/*
 * Search bar that wraps an EditText and a delete icon from its own layout, and passes text changes
 * and touches on to optional outside listeners. The constructor inflates and binds the views, and
 * onFinishInflate then attaches the listeners. Gaining focus shows the soft keyboard unless
 * autoShowSoftInput is off or focusSuppressed is set; losing focus always hides it. Typing shows
 * or hides the delete icon, and tapping that icon empties the field and calls the
 * ClearClickListener.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.LayoutIds10;
import unnamed.ResIds5;

public class TopBarSearchView extends RelativeLayout implements android.view.View.OnClickListener, TextWatcher, View.OnTouchListener {

    public TextWatcher textWatcher = null;
    public EditText editText = null;
    public ImageView deleteView = null;
    public View.OnTouchListener touchListener = null;
    public ClearClickListener clearListener = null;
    /**
     * When false, neither gaining focus nor setTextWatcher opens the keyboard, but
     * requestSearchFocus still does.
     */
    public boolean autoShowSoftInput = true;
    /**
     * Set by clearSearchFocus so that the focus change it causes, and any later focus gain, do not
     * reopen the keyboard; requestSearchFocus and setTextWatcher clear it again.
     */
    public boolean focusSuppressed = false;

    public EditText getEditText() {
        return editText;
    }

    public ImageView getDeleteView() {
        return deleteView;
    }

    public TopBarSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(LayoutInflater.from(getContext()));
        bindViews();
        setupAttributes(getContext(), attrs);
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (textWatcher != null) {
            textWatcher.afterTextChanged(s);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (textWatcher != null) {
            textWatcher.beforeTextChanged(s, start, count, after);
        }
    }

    public void bindViews() {
        editText = (EditText) findViewById(ResIds5.searchInput);
        deleteView = (ImageView) findViewById(ResIds5.searchDelete);
    }

    /**
     * The outside watcher is dropped before the text is cleared, so it never sees this change,
     * while the delete icon still hides through onTextChanged.
     */
    public void clearSearchText() {
        textWatcher = null;
        if (editText != null) {
            editText.setText("");
        }
    }

    public void clearSearchFocus() {
        if (editText != null) {
            focusSuppressed = true;
            editText.clearFocus();
        }
    }

    public String getSearchKey() {
        return editText.getText().toString();
    }

    public View inflateLayout(LayoutInflater inflater) {
        inflater.inflate(LayoutIds10.topBarSearchLayout, this);
        // Always returns null; the inflated views are attached to this view and looked up later in
        // bindViews.
        return null;
    }

    public void bindListeners() {
        deleteView.setOnClickListener(this);
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!focusSuppressed && autoShowSoftInput) {
                        WwUtil.showSoftInput(editText);
                    }
                } else {
                    WwUtil.hideSoftInput(editText);
                }
            }
        });
        editText.addTextChangedListener(this);
        editText.setOnTouchListener(this);
    }

    public void requestSearchFocus() {
        if (editText != null) {
            focusSuppressed = false;
            editText.requestFocus();
            WwUtil.showSoftInput(editText);
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == ResIds5.searchDelete) {
            editText.setText("");
            if (clearListener != null) {
                clearListener.onClick();
            }
        }

    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        bindListeners();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Checks the field's current length rather than count, so the icon stays visible whenever
        // any text remains.
        if (editText.getText().length() > 0) {
            deleteView.setVisibility(View.VISIBLE);
        } else {
            deleteView.setVisibility(View.GONE);
        }
        if (textWatcher != null) {
            textWatcher.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (touchListener != null) {
            // The outside listener's result decides whether the touch is consumed; with no
            // listener it is not.
            return touchListener.onTouch(v, event);
        }
        return false;
    }

    public void setEditTextColor(int color) {
        editText.setTextColor(color);
    }

    public void setHintTextColor(int color) {
        if (editText != null) {
            editText.setHintTextColor(color);
        }
    }

    public void setInputType(int type) {
        if (editText != null) {
            editText.setInputType(type);
        }
    }

    public void setIsAutoShowSoftInput(boolean isAutoShow) {
        autoShowSoftInput = isAutoShow;
    }

    public void setOnClearClickListener(ClearClickListener clearListener) {
        this.clearListener = clearListener;
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener l) {
        if (editText != null) {
            editText.setOnEditorActionListener(l);
        }
    }

    public void setRawInputType(int type) {
        if (editText != null) {
            editText.setRawInputType(type);
        }
    }

    public void setSearchKey(String text) {
        editText.setText(text);
        // Moves the cursor to the end of the new text; for null the text is set but the cursor is
        // not moved.
        if (text != null) {
            editText.setSelection(text.length());
        }
    }

    public void setSearchTextOnTouchListener(View.OnTouchListener listener) {
        this.touchListener = listener;
    }

    /**
     * Turns keyboard display back on by clearing focusSuppressed, opens the keyboard at once when
     * the field is empty, and applies hintId as a string resource unless it is -1.
     */
    public void setTextWatcher(TextWatcher textWatcher, int hintId) {
        this.textWatcher = textWatcher;
        focusSuppressed = false;
        if (editText.getText().length() <= 0 && autoShowSoftInput) {
            WwUtil.showSoftInput(editText);
        }
        if (hintId != -1) {
            editText.setHint(hintId);
        }
    }

    public void setupAttributes(Context context, AttributeSet attrs) {

    }

    public static interface ClearClickListener {
        public void onClick();
    }
}
