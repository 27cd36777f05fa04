/*
 * Shows a phone-number row made of a tappable country-code label, a number field, a divider and a
 * bottom line, and reports user actions through listeners that can be swapped at any time. Callers
 * work through the inner Controller, which reads and writes the shared fields of this view: the
 * chosen country, the listeners, the line state and the cached focus flag. The view registers
 * itself on the edit text, so text changes, editor actions and selector taps pass through its own
 * callbacks and go on to whichever listener is set. An optional line is drawn over the children in
 * dispatchDraw once setLineVisible has created its paint. The focus background only follows focus
 * after bindFocusChangeListener has been called.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.controller.InternationalCodeEngine;

import unnamed.ColorCompat;
import unnamed.ColorIds;
import unnamed.CountryCode;
import unnamed.DensityUtil;
import unnamed.DrawableRes3;
import unnamed.IdRes2;
import unnamed.LayoutIds5;
import unnamed.StringRes5;
import unnamed.StringUtils3;

//带国际区号的输入框控件
public final class InternationalPhoneNumberLineView extends RelativeLayout implements View.OnClickListener, TextWatcher, TextView.OnEditorActionListener {
    public interface CountrySelectorListener {
        void onCountrySelectorClick();
    }

    public final class ViewHolder {
        public TextView countryNameView;
        public ClearableEditText phoneEditText;
        public View countrySelectorView;
        public View dividerView;
        public View bottomView;
    }

    public final class Controller {

        /**
         * Replaces any focus listener already on the edit text. The cached flag is compared first,
         * so a repeated event with the same state does not reload the background drawable.
         */
        public void bindFocusChangeListener() {
            getHolder().phoneEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (InternationalPhoneNumberLineView.this.hasFocus != hasFocus) {
                        InternationalPhoneNumberLineView.this.hasFocus = hasFocus;
                        applyBackgroundState();
                    }
                }
            });
        }

        public String getCountryCode() {
            // Returns "" until setCountry has run.
            return country == null ? "" : country.getCode();
        }

        public View getCountryView() {
            return getHolder().countrySelectorView;
        }

        public EditText getPhoneEditText() {
            return getHolder().phoneEditText;
        }

        public String getPhoneNumber() {
            return holder.phoneEditText.getText().toString();
        }

        /**
         * The country must not be null, because its code is read right away to fill the label
         * through the country_code_format string.
         */
        public void setCountry(CountryCode country) {
            InternationalPhoneNumberLineView.this.country = country;
            getHolder().countryNameView.setText(getResources().getString(StringRes5.country_code_format, country.getCode()));
        }

        /** The same as setCountry, as the contact editor names it. */
        public void setCountryCode(CountryCode country) {
            setCountry(country);
        }

        /** The code as text, "" before a country is set (getCountryCode). */
        public String getCountryCodeText() {
            return getCountryCode();
        }

        /** The view that shows the country code. */
        public View getCountryCodeView() {
            return getHolder().countryNameView;
        }

        public void setCountrySelectorListener(CountrySelectorListener countrySelectorListener) {
            InternationalPhoneNumberLineView.this.countrySelectorListener = countrySelectorListener;
        }

        public void setEditorActionListener(TextView.OnEditorActionListener editorActionListener) {
            InternationalPhoneNumberLineView.this.editorActionListener = editorActionListener;
        }

        /**
         * The paint and the 2dp height are made once, on the first call that shows the line.
         * Hiding keeps them, so showing the line again reuses them. invalidate makes dispatchDraw
         * run again with the new flag.
         */
        public void setLineVisible(boolean visible) {
            InternationalPhoneNumberLineView.this.showLine = visible;
            if (visible && linePaint == null) {
                InternationalPhoneNumberLineView.this.linePaint = new Paint();
                linePaint.setStyle(Paint.Style.FILL);
                linePaint.setColor(ColorCompat.getColor(getContext(), ColorIds.line_color));
                InternationalPhoneNumberLineView.this.lineHeight = DensityUtil.dp2px(getContext(), 2);
            }
            invalidate();
        }

        /**
         * A disabled selector view does not deliver clicks, so onClick and the selector listener
         * stay silent while input is off.
         */
        public void setInputEnabled(boolean enabled) {
            getHolder().countrySelectorView.setEnabled(enabled);
            getHolder().countryNameView.setEnabled(enabled);
            getHolder().phoneEditText.setEnabled(enabled);
        }

        /** Locks or unlocks the number and its country (setInputEnabled). */
        public void setEditable(boolean editable) {
            setInputEnabled(editable);
        }

        public void setPhoneNumber(String phoneNumber) {
            // Null or empty input clears the field. setText fires the text callbacks this view
            // registered, so a watcher set through setTextWatcher sees the change too.
            getHolder().phoneEditText.setText(StringUtils3.isEmpty(phoneNumber) ? "" : phoneNumber);
        }

        /**
         * Only one watcher is held, and setting another replaces it. Passing null stops the
         * forwarding but leaves this view registered on the edit text.
         */
        public void setTextWatcher(TextWatcher watcher) {
            InternationalPhoneNumberLineView.this.textWatcher = watcher;
        }

        public View getDividerView() {
            return getHolder().dividerView;
        }

        /** The line under the number (bottom_view). */
        public View getBottomDivider() {
            return getHolder().bottomView;
        }

        /**
         * Marks the number as wrong (the line under it turns red) or clears the mark (the line's
         * grey of the layout again).
         */
        public void setErrorState(boolean error) {
            getHolder().bottomView.setBackgroundColor(error ? LINE_COLOR_ERROR : LINE_COLOR_NORMAL);
        }

        public View getBottomView() {
            // Looked up by id on every call rather than kept in the holder.
            return findViewById(IdRes2.bottom_container);
        }
    }

    /** The line under the number: the layout's grey, and red in the error state. */
    private static final int LINE_COLOR_NORMAL = 0xFFDDDDDD;
    private static final int LINE_COLOR_ERROR = 0xFFFA5151;

    /**
     * Each field is filled once in the constructor, right after the layout is inflated.
     */
    public ViewHolder holder = new ViewHolder();
    public Controller controller = new Controller();
    public CountryCode country = null;

    public CountrySelectorListener countrySelectorListener = null;
    public TextView.OnEditorActionListener editorActionListener = null;
    public TextWatcher textWatcher = null;

    public int lineHeight = 0;
    public Paint linePaint;
    public boolean showLine = false;
    /**
     * Last focus state seen by the focus listener, used to skip redundant background updates.
     */
    public boolean hasFocus = false;

    public InternationalPhoneNumberLineView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(LayoutIds5.international_phone_number_line_view, this);
        holder.countryNameView = (TextView) findViewById(IdRes2.country_code_text);
        holder.phoneEditText = (ClearableEditText) findViewById(IdRes2.phone_number_edit);
        // Each child gets its own copy of this layout's background, so drawable state changes on
        // one do not show on the other or on the parent.
        holder.phoneEditText.setBackground(copyOfBackground());
        // The view registers itself once here. The outside watcher and editor listener are only
        // stored in fields, so they can change without touching the edit text again.
        holder.phoneEditText.addTextChangedListener(this);
        holder.phoneEditText.setOnEditorActionListener(this);
        holder.countrySelectorView = findViewById(IdRes2.country_selector);
        holder.countrySelectorView.setBackground(copyOfBackground());
        holder.bottomView = findViewById(IdRes2.bottom_view);
        holder.countrySelectorView.setOnClickListener(this);
        holder.dividerView = findViewById(IdRes2.divider);
        InternationalCodeEngine.INSTANCE.initData(getContext());
        // ViewGroups skip their own drawing by default. Clearing that flag lets this view take
        // part in drawing, which the bottom line relies on.
        setWillNotDraw(false);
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

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!showLine || linePaint == null) {
            return;
        }

        final int width = getWidth();
        final int height = getHeight();

        canvas.drawRect(0, height - lineHeight, width, height, linePaint);
    }

    public Controller getController() {
        return controller;
    }

    /**
     * Swaps in a drawable resource, which replaces the copied background that the constructor gave
     * the edit text.
     */
    public final void applyBackgroundState() {
        if (hasFocus) {
            holder.phoneEditText.setBackgroundResource(DrawableRes3.input_bg_focused);
        } else {
            holder.phoneEditText.setBackgroundResource(DrawableRes3.input_bg_normal);
        }
    }

    @Override
    public void onClick(View v) {
        if (countrySelectorListener != null) {
            countrySelectorListener.onCountrySelectorClick();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // With no listener set, it returns false, so the edit text falls back to its default
        // handling of the action.
        return editorActionListener != null ? editorActionListener.onEditorAction(v, actionId, event) : false;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (textWatcher != null) {
            textWatcher.onTextChanged(s, start, before, count);
        }
    }

    private ViewHolder getHolder() {
        return holder;
    }

    /**
     * A ConstantState copy that has been mutated is a separate instance. When there is no
     * background, or it cannot be copied, the same drawable (or null) is returned and is shared.
     */
    private Drawable copyOfBackground() {
        final Drawable background = getBackground();
        if (background == null || background.getConstantState() == null) {
            return background;
        }
        return background.getConstantState().newDrawable(getResources()).mutate();
    }

}
