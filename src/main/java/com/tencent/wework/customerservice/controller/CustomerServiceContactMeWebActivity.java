/*
 * Shows a URL passed in the intent under KEY_URL, copies it on a long press and closes on the top
 * bar back button. onCreate calls initUI only after the base activity is created, and initUI sets
 * the layout before it looks up any view.
 */
package com.tencent.wework.customerservice.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;

import unnamed.DrawableRes7;
import unnamed.IdRes6;
import unnamed.ResourceIds13;
import unnamed.StringRes8;
import unnamed.ToastUtil2;

public class CustomerServiceContactMeWebActivity extends SuperActivity {
    public static final String KEY_URL = "CustomerServiceContactMeWebActivity_URL";
    public TextView contentUrl;

    public final void initUI() {
        setContentView(ResourceIds13.customerServiceContactMeWeb);
        this.contentUrl = (TextView) findViewById(IdRes6.contentUrl);
        this.contentUrl.setText(getIntent().getStringExtra(KEY_URL));
        this.contentUrl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Null text is passed on as null; the toast appears only when copyText reports
                // success, and returning false leaves the long press unconsumed.
                if (WwUtil.copyText("url", CustomerServiceContactMeWebActivity.this.contentUrl.getText() == null ? null : CustomerServiceContactMeWebActivity.this.contentUrl.getText().toString())) {
                    ToastUtil2.showById(StringRes8.copySuccessToast, 0);
                }
                return false;
            }
        });
        TopBarView topBarView = (TopBarView) findViewById(IdRes6.topBar);
        topBarView.setButton(1, DrawableRes7.topBarBackIcon, 0);
        topBarView.setButton(2, 0, StringRes8.contactMeWebTitle);
        topBarView.setOnButtonClickedListener(new TopBarView.OnButtonClickListener() {
            @Override
            public void onTopBarViewButtonClicked(View view, int type) {
                // Only type 1, the button given the back icon above, finishes the activity; other
                // types are ignored.
                if (type == 1) {
                    CustomerServiceContactMeWebActivity.this.finish();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUI();
    }
}
