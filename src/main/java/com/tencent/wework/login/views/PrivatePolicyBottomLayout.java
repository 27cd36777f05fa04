/*
 * Renders the bottom consent row on the login screen: a toggle image plus a text whose parts are
 * clickable. The constructors converge on init, which inflates the layout, binds the views, then
 * builds the spanned policy text. Tapping the image flips its selected state, stores the agreement
 * choice, and on agreement resets a timestamp kept in a shared multi-process store. Tapping the
 * prefix in the text toggles the checkbox by simulating a click, while the two document names open
 * their pages in an Activity.
 */
package com.tencent.wework.login.views;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.tencent.mm.sdk.platformtools.MultiProcessMMKV;
import com.tencent.wework.common.utils.WwLinkify;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;

import unnamed.ColorRes11;
import unnamed.DrawableRes8;
import unnamed.IdRes7;
import unnamed.LayoutRes7;
import unnamed.LinkMovementHelper;
import unnamed.PrivacyInitializer;
import unnamed.ResourceIds19;
import unnamed.SharedPreferenceUtil;
import unnamed.UiConstants2;

public class PrivatePolicyBottomLayout extends LinearLayout {

    /**
     * Set by inflateLayout in init before initViews looks up children through it.
     */
    public View rootView;

    public Context context;
    public ImageView checkBox;
    public ConfigurableTextView policyText;

    public PrivatePolicyBottomLayout(Context context) {
        this(context, null);
    }

    public PrivatePolicyBottomLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrivatePolicyBottomLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public PrivatePolicyBottomLayout(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        init(context);
    }

    public void onInitAttributes(Context context, AttributeSet attrs) {
    }

    public View inflateLayout(LayoutInflater inflater) {
        return inflater.inflate(LayoutRes7.private_policy_bottom_layout, this);
    }

    public void initViews() {
        this.checkBox = (ImageView) this.rootView.findViewById(IdRes7.policy_check_box);
        this.policyText = (ConfigurableTextView) this.rootView.findViewById(IdRes7.policy_text);
        this.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state is the checked state that isChecked reports; it is flipped
                // first, and the new value decides what gets persisted.
                PrivatePolicyBottomLayout.this.checkBox.setSelected(!PrivatePolicyBottomLayout.this.checkBox.isSelected());
                if (!PrivatePolicyBottomLayout.this.checkBox.isSelected()) {
                    SharedPreferenceUtil.saveAgreePrivacy(false);
                } else {
                    SharedPreferenceUtil.saveAgreePrivacy(true);
                    // Only agreeing (not revoking) writes 0 to the stored last-checked timestamp.
                    PrivatePolicyBottomLayout.setWxaPeriodTaskCheckerTs(0L);
                }
            }
        });
    }

    /**
     * initViews reads rootView and initContent writes into policyText, so inflation must come
     * first and content last.
     */
    public final void init(Context context) {
        this.context = context;
        this.rootView = inflateLayout(LayoutInflater.from(context));
        initViews();
        onInitAttributes(context, null);
        initContent();
    }

    private void onCheckBoxLinkClick(View v) {
        if (this.checkBox != null) {
            // Goes through performClick so the text link runs the same toggle-and-persist path as
            // tapping the image.
            this.checkBox.performClick();
        }
    }

    private void openServiceAgreement(View v) {
        // The context is cast to Activity, so this view must be created with an Activity context
        // or the tap throws ClassCastException.
        PrivacyInitializer.openUrl(
                (Activity) this.context,
                WwUtil.getString(ResourceIds19.service_agreement),
                WwUtil.getAgreementUrl());
    }

    private void openPrivacyPolicy(View v) {
        PrivacyInitializer.openUrl(
                (Activity) this.context,
                WwUtil.getString(ResourceIds19.privacy_policy),
                WwUtil.getPrivacyUrl());
    }

    /**
     * Each span start is the length of the text before the first occurrence of the name. For
     * "agree to A and B" with name "A", the split gives "agree to " first, so start is 9 and the
     * span covers 9 to 10. The prefix is not an argument to the format, so this relies on the
     * formatted text already containing it.
     */
    public final void setupPolicyText() {
        String privacyPolicyPrefix = WwUtil.getString(ResourceIds19.privacy_prefix);
        String serviceAgreementName = WwUtil.getString(ResourceIds19.service_agreement);
        String privacyPolicyName = WwUtil.getString(ResourceIds19.privacy_policy);
        String textContent = WwUtil.formatString(ResourceIds19.policy_agreement_format, serviceAgreementName, privacyPolicyName);
        SpannableString spannableString = new SpannableString(textContent);

        // 可点击前缀提示
        int start = textContent.split(privacyPolicyPrefix)[0].length();
        WwLinkify.addClickableSpan(
                spannableString,
                start,
                start + privacyPolicyPrefix.length(),
                WwUtil.getColor(ColorRes11.prefix_link_text),
                WwUtil.getColor(ColorRes11.prefix_link_highlight),
                (v) -> onCheckBoxLinkClick(v));

        // 服务协议链接
        start = textContent.split(serviceAgreementName)[0].length();
        WwLinkify.addLinkSpan(
                spannableString,
                start,
                start + serviceAgreementName.length(),
                WwUtil.getColor(DrawableRes8.policy_link),
                UiConstants2.colorHighlight,
                (v) -> openServiceAgreement(v));

        // 隐私政策链接
        start = textContent.split(privacyPolicyName)[0].length();
        WwLinkify.addLinkSpan(
                spannableString,
                start,
                start + privacyPolicyName.length(),
                WwUtil.getColor(DrawableRes8.policy_link),
                UiConstants2.colorHighlight,
                (v) -> openPrivacyPolicy(v));

        this.policyText.setText(spannableString);
        // The custom movement method is what makes the spans react to taps; without it the text
        // would render but not respond.
        this.policyText.setMovementMethod(LinkMovementHelper.getInstance());
    }

    public void initContent() {
        setupPolicyText();
    }

    public boolean isChecked() {
        return this.checkBox.isSelected();
    }

    public void toggleCheckBox() {
        this.checkBox.performClick();
    }

    /**
     * Static accessor that hands out the checkbox of the given instance.
     */
    public static ImageView getCheckBox(PrivatePolicyBottomLayout self) {
        return self.checkBox;
    }

    /**
     * Opened once when the class loads; the mode value and file name are passed straight to MMKV.
     */
    public static MultiProcessMMKV prefs = MultiProcessMMKV.getMMKV("WxaPeriodTaskChecker.cfg", 2);

    public static String lastCheckedTs = "Luggage.WxaHostAttrPeriodUpdateChecker__KEY_LAST_CHECKED_TIMESTAMP";
    public static void setWxaPeriodTaskCheckerTs(Long ts) {
        prefs.putLong(lastCheckedTs, ts);
    }
}
