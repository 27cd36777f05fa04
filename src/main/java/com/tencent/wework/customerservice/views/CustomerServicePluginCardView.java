/*
 * Shows the customer-service plugin as a card in one of several states. Each show method fills the
 * title, and in most states the description, and switches which sections are visible. The
 * logged-in and customer states load the login user's avatar, the pending state shows a
 * placeholder, and the poster state shows a head photo on a poster. Each show method sets only
 * some sections, so any section it leaves alone keeps the visibility from the previous call.
 * initViews also picks the industry icon once, from the current enterprise's industry type.
 */
package com.tencent.wework.customerservice.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.login.api.IAccount;
import com.tencent.weworklocal.foundation.model.User;

import unnamed.AccountProvider;
import unnamed.ColorRes9;
import unnamed.DrawableRes7;
import unnamed.EnterpriseMgrProvider;
import unnamed.IdRes6;
import unnamed.ResourceIds13;
import unnamed.StringRes8;

public class CustomerServicePluginCardView extends FrameLayout {

    public ImageView industryIcon;
    public TextView description;

    public ImageView checkIcon;
    public TextView title;
    public View loadingWrap;
    public PhotoImageView avatar;
    public TextView userName;
    public View adminWrap;

    public View memberWrap;
    public PhotoImageView headPhoto;
    public View guideWrap;

    public View customerWrap;
    public PhotoImageView customerAvatar;

    public View emptyWrap;
    public View posterWrap;
    public ImageView posterImage;

    public View footerWrap;

    public CustomerServicePluginCardView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public CustomerServicePluginCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CustomerServicePluginCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        // The two-argument inflate attaches the layout directly to this FrameLayout.
        LayoutInflater.from(getContext()).inflate(ResourceIds13.customer_service_plugin_card_view, this);

        title = (TextView) findViewById(IdRes6.plugin_card_title);
        loadingWrap = findViewById(IdRes6.loading_wrap);
        avatar = (PhotoImageView) findViewById(IdRes6.avatar);
        userName = (TextView) findViewById(IdRes6.user_name);
        checkIcon = (ImageView) findViewById(IdRes6.check_icon);
        // Tinted once here; the state methods later change only its visibility.
        checkIcon.setImageDrawable(WwUtil.getTintedDrawable(DrawableRes7.check_icon, WwUtil.getColor(ColorRes9.icon_tint)));
        adminWrap = findViewById(IdRes6.admin_wrap);

        memberWrap = findViewById(IdRes6.member_wrap);
        headPhoto = (PhotoImageView) findViewById(IdRes6.head_photo);
        guideWrap = findViewById(IdRes6.guide_wrap);
        description = (TextView) findViewById(IdRes6.plugin_card_description);

        customerWrap = findViewById(IdRes6.customer_wrap);
        customerAvatar = (PhotoImageView) findViewById(IdRes6.customer_avatar);
        emptyWrap = findViewById(IdRes6.empty_wrap);

        posterWrap = findViewById(IdRes6.poster_wrap);
        posterImage = (ImageView) findViewById(IdRes6.poster_image);

        footerWrap = findViewById(IdRes6.footer_wrap);
        industryIcon = (ImageView) findViewById(IdRes6.industry_icon);
        // Uses the default icon unless the current enterprise passes
        // checkCurrentCorpIndustryType(5). The choice is made once at construction, and no method
        // here updates it afterwards.
        int industryIconId = DrawableRes7.industry_icon_default;
        if (EnterpriseMgrProvider.get().checkCurrentCorpIndustryType(5)) {
            industryIconId = DrawableRes7.industry_icon_type5;
        }
        industryIcon.setImageResource(industryIconId);

        ImageView arrow = (ImageView) findViewById(IdRes6.arrow_icon);
        arrow.setImageDrawable(WwUtil.getTintedDrawable(DrawableRes7.check_icon, WwUtil.getColor(ColorRes9.icon_tint)));
    }

    /**
     * Hides the loading section and every profile section, leaving only emptyWrap shown; none of
     * the show methods change posterWrap or footerWrap.
     */
    public void showEmptyState() {
        loadingWrap.setVisibility(View.GONE);
        title.setText(StringRes8.empty_state_title);
        description.setText(StringRes8.plugin_card_description);
        checkIcon.setVisibility(View.GONE);
        adminWrap.setVisibility(View.GONE);
        memberWrap.setVisibility(View.GONE);
        headPhoto.setVisibility(View.GONE);
        customerWrap.setVisibility(View.GONE);
        guideWrap.setVisibility(View.GONE);
        emptyWrap.setVisibility(View.VISIBLE);
    }

    public void showPendingState() {
        loadingWrap.setVisibility(View.VISIBLE);
        title.setText(StringRes8.pending_state_title);
        // A fixed placeholder avatar and name stand in for the account; checkIcon is made visible
        // only in this state.
        avatar.setImageResource(DrawableRes7.pending_avatar);
        avatar.setCircularMode(true);
        checkIcon.setVisibility(View.VISIBLE);
        userName.setText(WwUtil.getString(StringRes8.pending_user_name));

        adminWrap.setVisibility(View.GONE);
        memberWrap.setVisibility(View.GONE);
        customerWrap.setVisibility(View.GONE);
        emptyWrap.setVisibility(View.GONE);
    }

    public void showLoggedInState() {
        loadingWrap.setVisibility(View.VISIBLE);
        // The avatar comes from the login user's head URL and is drawn as a circle.
        avatar.setContact(MK.service(IAccount.class).getLoginUserHeadUrl());
        avatar.setCircularMode(true);
        User user = MK.service(IAccount.class).getLoginUser();
        // Falls back to the account's plain login name when no User object is returned.
        if (user != null) {
            userName.setText(user.getExternalDisplayName("", false));
        } else {
            userName.setText(MK.service(IAccount.class).getLoginUserName());
        }
        title.setText(StringRes8.logged_in_state_title);
        checkIcon.setVisibility(View.GONE);
        adminWrap.setVisibility(View.VISIBLE);
        memberWrap.setVisibility(View.GONE);
        customerWrap.setVisibility(View.GONE);
        emptyWrap.setVisibility(View.GONE);
    }

    /**
     * Leaves checkIcon, adminWrap, guideWrap and headPhoto as the previous state set them.
     */
    public void showCustomerState() {
        customerAvatar.setContact(MK.service(IAccount.class).getLoginUserHeadUrl());
        title.setText(StringRes8.customer_state_title);
        description.setText(StringRes8.customer_state_description);
        loadingWrap.setVisibility(View.GONE);
        memberWrap.setVisibility(View.GONE);
        customerWrap.setVisibility(View.VISIBLE);
        emptyWrap.setVisibility(View.GONE);
    }

    /**
     * memberWrap is shown with the guide but without the head photo; showPosterState shows the
     * same section with the photo and without the guide.
     */
    public void showAdminState() {
        loadingWrap.setVisibility(View.GONE);
        title.setText(StringRes8.admin_state_title);
        description.setText(StringRes8.plugin_card_description);
        checkIcon.setVisibility(View.GONE);
        adminWrap.setVisibility(View.GONE);
        memberWrap.setVisibility(View.VISIBLE);
        headPhoto.setVisibility(View.GONE);
        guideWrap.setVisibility(View.VISIBLE);
        customerWrap.setVisibility(View.GONE);
        emptyWrap.setVisibility(View.GONE);
    }

    public void showPosterState(boolean showHeadPhoto) {
        loadingWrap.setVisibility(View.GONE);
        title.setText(StringRes8.poster_state_title);
        checkIcon.setVisibility(View.GONE);
        adminWrap.setVisibility(View.GONE);
        description.setText(StringRes8.plugin_card_description);
        memberWrap.setVisibility(View.VISIBLE);
        headPhoto.setVisibility(View.VISIBLE);
        // true loads the login user's head URL with the poster default as its fallback, while
        // false shows only the default image.
        if (showHeadPhoto) {
            headPhoto.setContact(AccountProvider.get().getLoginUserHeadUrl(), DrawableRes7.poster_default_head);
        } else {
            headPhoto.setImageResource(DrawableRes7.poster_default_head);
        }
        // Square, unlike the circular avatars of the pending and logged-in states.
        headPhoto.setCircularMode(false);
        customerWrap.setVisibility(View.GONE);
        emptyWrap.setVisibility(View.GONE);
        guideWrap.setVisibility(View.GONE);
    }

    public void setAdmissionsPosterSingleBitmap(Bitmap bitmap) {
        // A null bitmap is ignored, so the previous poster image stays.
        if (bitmap == null) {
            return;
        }
        posterImage.setImageBitmap(bitmap);
    }
}
