/*
 * Shows a country-name-and-code selector next to a phone-number field, with the field's hint taken
 * from the layout's own attribute. It works like the line version but is smaller: no bottom line,
 * no focus background and no enable switch. The view registers itself as the edit text's watcher
 * and editor listener and as the selector's click listener, then passes each event on to whichever
 * outside listener is stored at that moment. Callers read and set the country, the number field
 * and the listeners through the inner Controller, which writes the shared fields of this view.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.content.res.TypedArray;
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

import unnamed.CountryCode;
import unnamed.IdRes2;
import unnamed.LayoutIds5;
import unnamed.ResourceIds14;
import unnamed.StringRes5;

//带国际区号的输入框控件
public final class InternationalPhoneNumberView extends RelativeLayout implements View.OnClickListener, TextWatcher, TextView.OnEditorActionListener {
    public interface CountrySelectorListener {
        void onCountrySelectorClick();
    }

    public final class ViewHolder {
        public TextView countryNameView;
        public EditText phoneEditText;
        public View countrySelectorView;
        public View dividerView;
    }

    public final class Controller {
        public String getCountryCode() {
            // Returns "" until setCountry has run.
            return country == null ? "" : country.getCode();
        }

        public EditText getPhoneEditText() {
            return getHolder().phoneEditText;
        }

        public String getPhoneNumber() {
            return holder.phoneEditText.getText().toString();
        }

        /**
         * The country must not be null. Both its name and its code fill the
         * country_name_code_format string shown in the label.
         */
        public void setCountry(CountryCode country) {
            InternationalPhoneNumberView.this.country = country;
            getHolder().countryNameView.setText(getResources().getString(StringRes5.country_name_code_format, country.getName(), country.getCode()));
        }

        public void setCountrySelectorListener(CountrySelectorListener countrySelectorListener) {
            InternationalPhoneNumberView.this.countrySelectorListener = countrySelectorListener;
        }

        /**
         * Stores a single watcher; a later call replaces it and null stops the forwarding.
         */
        public void setTextWatcher(TextWatcher textWatcher) {
            InternationalPhoneNumberView.this.textWatcher = textWatcher;
        }
    }

    public ViewHolder holder = new ViewHolder();
    public Controller controller = new Controller();
    public CountryCode country = null;

    public CountrySelectorListener countrySelectorListener = null;
    /**
     * The Controller has no setter for this one, so it is set by assigning the field directly.
     */
    public TextView.OnEditorActionListener editorActionListener = null;
    public TextWatcher textWatcher = null;

    public InternationalPhoneNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(LayoutIds5.international_phone_number_view, this);

        // The attribute set comes from the layout inflation that builds this view. The hint it
        // holds may be null, and setHint accepts a null value.
        final TypedArray typedArray = getResources().obtainAttributes(attrs, ResourceIds14.InternationalPhoneNumberView);
        final String hint = typedArray.getString(ResourceIds14.InternationalPhoneNumberView_hint);
        holder.countryNameView = (TextView) findViewById(IdRes2.country_code_text);
        holder.phoneEditText = (EditText) findViewById(IdRes2.phone_number_edit);
        holder.phoneEditText.setHint(hint);
        // The view registers itself once here. The outside watcher and editor listener are only
        // stored in fields, so they can change without touching the edit text again.
        holder.phoneEditText.addTextChangedListener(this);
        holder.phoneEditText.setOnEditorActionListener(this);
        holder.countrySelectorView = findViewById(IdRes2.country_selector);
        holder.countrySelectorView.setOnClickListener(this);
        holder.dividerView = findViewById(IdRes2.divider);
        // The typed array is recycled only after the hint has been read, since its values are no
        // longer available once it is recycled.
        typedArray.recycle();
        InternationalCodeEngine.INSTANCE.initData(getContext());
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

    public Controller getController() {
        return controller;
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

}
