/*
 * Shows a product album landing page whose start button depends on the permission extra and the
 * current user's admin status. bindView reads the intent extras and sets the button label to match
 * its click branch. The button either opens the album and finishes, or opens an admin selection
 * list. bindView also builds the rule text with a clickable link that opens a web page, and a top
 * bar whose back button finishes the activity. The layout is set in initLayout.
 */
package com.tencent.wework.customerservice.controller;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwLinkify;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.web.JsWebLauncher;
import com.tencent.wework.customerservice.model.ProductAlbumUtil;
import com.tencent.wework.msg.views.MessageItemTextView;

import unnamed.AccountProvider;
import unnamed.BaseStringUtil;
import unnamed.DrawableRes7;
import unnamed.FriendsProvider;
import unnamed.IdRes6;
import unnamed.LinkMovementHelper;
import unnamed.ResourceIds13;
import unnamed.StringRes8;
import unnamed.UiConstants2;

public class ProductAlbumNoPermissionActivity extends SuperActivity {

    /**
     * Intent extra keys read in bindView.
     */
    private static final String PARAM_CONVERSATION_ID = "conversationId";

    /**
     * 是否可使用商品库
     */
    private static final String PARAM_HAS_PERMISSION = "has_permission";

    private static final String LOG_TAG = "ProductAlbumNoPremissionActivity";

    public TopBarView topBarView;
    public Button mStart;
    private MessageItemTextView ruleText;
    private TextView mWelcome;
    /**
     * Stays 0 when the conversation-id extra is absent.
     */
    private long mConversationId = 0;
    /**
     * Defaults to false and is also the fallback value when the permission extra is missing.
     */
    private boolean hasPermission = false;

    /**
     * Static forwarder called by the start button's click listener.
     */
    public static void dispatchStartButtonClick(ProductAlbumNoPermissionActivity pInst) {
        pInst.onStartButtonClicked();
    }

    /**
     * Static forwarder called by the clickable span in the rule text.
     */
    public static void openRuleFromLink(ProductAlbumNoPermissionActivity pInst) {
        pInst.openRulePage();
    }

    public final void openRulePage() {
        JsWebLauncher.open(this, "", "https://work.example/admin/productAlbum/proto");
    }

    public final void onStartButtonClicked() {
        // An admin opens the album even without the permission extra.
        if (hasPermission || AccountProvider.get().isCurrentUserEnterpriseAdmin()) {
            // The activity finishes after opening the album, so going back skips this page.
            ProductAlbumUtil.Companion.openProductAlbum(ProductAlbumNoPermissionActivity.this);
            finish();
        } else if (!AccountProvider.get().isCurrentUserEnterpriseAdmin()){
            FriendsProvider.get().openSelectAdminList
                    (this, 12, "");
        }
    }

    @Override
    public void bindView() {
        super.bindView();

        if (getIntent().hasExtra(PARAM_CONVERSATION_ID)) {
            mConversationId = getIntent().getLongExtra(PARAM_CONVERSATION_ID, 0);
        }

        hasPermission = getIntent().getBooleanExtra(PARAM_HAS_PERMISSION, hasPermission);

        mStart = (Button) findViewById(IdRes6.start_button);
        // Uses the same condition as onStartButtonClicked, so the label always matches what a
        // click does.
        mStart.setText(AccountProvider.get().isCurrentUserEnterpriseAdmin() || hasPermission
                ? StringRes8.product_album_start_use : StringRes8.product_album_ask_admin);
        mStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductAlbumNoPermissionActivity.dispatchStartButtonClick(ProductAlbumNoPermissionActivity.this);
            }
        });

        topBarView = (TopBarView) findViewById(IdRes6.top_bar);
        // Slot 1 gets a back icon, and the listener reacts only to id 1. The text button in slot 2
        // has no click action here.
        topBarView.setButton(1, DrawableRes7.top_bar_back_icon, 0);
        topBarView.setButton(2, 0, StringRes8.product_album_top_bar_text);
        topBarView.setOnButtonClickedListener(new TopBarView.OnButtonClickListener() {
            @Override
            public void onTopBarViewButtonClicked(View v, int id) {
                if (id == 1) {
                    finish();
                }
            }
        });


        ruleText = (MessageItemTextView) findViewById(IdRes6.rule_text);
        String text1 = WwUtil.getString(StringRes8.product_album_rule_prefix);
        String text2 = WwUtil.getString(StringRes8.product_album_rule_link);

        // The span starts after the prefix and one space and covers text2.length() characters.
        // With a 10-character prefix it starts at 11. The span assumes toLinkText keeps text2 at
        // that length.
        SpannableString message = new SpannableString(text1 + " " + WwUtil.toLinkText(text2));
        WwLinkify.addClickableSpan(
                message,
                text1.length() + 1,
                text1.length() + 1 + text2.length(),
                WwUtil.getColor(DrawableRes7.link_text_color),
                UiConstants2.colorHighlight,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openRuleFromLink(ProductAlbumNoPermissionActivity.this);
                    }
                });
        ruleText.setText(message);
        // The movement method lets taps on the clickable span reach its listener.
        ruleText.setMovementMethod(LinkMovementHelper.getInstance());

        mWelcome = (TextView) findViewById(IdRes6.welcome_text);
        mWelcome.setText(BaseStringUtil.getString(StringRes8.product_album_welcome));
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // The layout is set on the activity directly, and null is returned instead of an inflated
        // view.
        setContentView(ResourceIds13.product_album_no_permission_activity);
        return null;
    }

    @Override
    public void initView() {
        super.initView();
    }
}
