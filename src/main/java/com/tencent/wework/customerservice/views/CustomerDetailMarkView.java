/*
 * A relative layout that shows a customer's marks: a client text row, an owner row and a list of
 * tag rows. bindData is the entry point. It decides whether the whole view shows, fills the client
 * and owner rows through bindContentItem and bindOwnerItem, and rebuilds the tag rows with
 * addMarkTextView. Each tag row dials its text on click and offers a copy dialog on long press.
 * bindData looks up its children by id, so a layout must already be inflated. The two-argument
 * constructor does that; the one-argument constructor leaves it to a subclass such as
 * CustomerHistoryMarkView.
 */
package com.tencent.wework.customerservice.views;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.contact.controller.CustomerBaseDetailActivity;
import com.tencent.wework.contact.model.ContactManager;
import com.tencent.wework.contact.views.CommonListImageContentItemView;

import java.util.ArrayList;

import unnamed.ColorRes16;
import unnamed.DetailInfoCallback;
import unnamed.DimenRes11;
import unnamed.DrawableRes14;
import unnamed.FontEngine;
import unnamed.IdRes9;
import unnamed.LayoutRes11;
import unnamed.Logger3;
import unnamed.MessageManager;
import unnamed.ShowMultiHeadParams;
import unnamed.StringRes13;
import unnamed.StringUtils3;

public class CustomerDetailMarkView extends RelativeLayout {
    public CustomerDetailMarkView(Context context) {
        super(context);
    }

    public CustomerDetailMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaches the inflated layout to this view, so the later findViewById calls in bindData
        // search it.
        LayoutInflater.from(getContext()).inflate(LayoutRes11.customer_detail_mark_view, this, true);
    }

    /**
     * Builds one tag row: full width, 45dp high, 16sp text, left-aligned and vertically centred.
     * It appends the row to container and returns it so the caller can add a divider background
     * and listeners.
     */
    public final TextView addMarkTextView(String tag, int tagColor, LinearLayout container) {
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        TextView text = new ConfigurableTextView(getContext());

        text.setText(tag);
        text.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        text.setTextColor(tagColor);
        text.setTextSize(16);
        int textHeight = WwUtil.dip2px(45.0f);
        text.setHeight(textHeight);
        container.addView(text, layoutParam);
        return text;
    }

    public final void bindContentItem(CommonListImageContentItemView itemView,
                                 String title, String content, String detailInfo, boolean bottomDividerVisible,
                                 boolean topDividerVisible, int dividerType) {
        // detailInfo only decides visibility here. The detail text itself is cleared below and is
        // left for a caller such as bindOwnerItem to fill in later.
        boolean hasContent = !TextUtils.isEmpty(content)
                || !TextUtils.isEmpty(detailInfo);

        if (!hasContent) {
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
            itemView.setMainInfo(title);
            // The label column width is scaled by the user's font scale, so larger system fonts
            // widen the column instead of wrapping the label.
            itemView.setMainInfoWidth((int) (FontEngine.getInstance().getFontScale() * WwUtil
                    .getDimensionPixelSize(DimenRes11.main_info_width)));
            itemView.setContentIntoWithToggle(content, false);
            itemView.setDetailInfo("", 0);
            itemView.setBottomDividerHidden(!bottomDividerVisible);
            itemView.setBottomDividerType(dividerType);
            itemView.setTopDividerHidden(!topDividerVisible);
        }
    }

    /**
     * Binds the owner row with the user id as detailInfo, so the row stays visible when an id
     * exists even if content is empty.
     */
    public final void bindOwnerItem(final CommonListImageContentItemView itemView,
                               String title, String content, final String userId) {
        bindContentItem(itemView, title, content, userId, true, true, 0);
        // The name lookup calls back later with the display name. Only then does the row get its
        // detail text and a click that opens the multi-head screen for this one user id, with the
        // popupAnimation extra set.
        ContactManager.fetchUserName("", userId, true, new DetailInfoCallback() {
            @Override
            public void onResult(CharSequence correctName) {
                itemView.setDetailInfo(correctName, 32767);
                itemView.setDetailInfoOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowMultiHeadParams params = new ShowMultiHeadParams();
                        params.userIds = new String[]{userId};

                        Intent intent = MessageManager.getInstance().obtainIntent_ShowMultiHeadActivity(getContext(), params);
                        intent.putExtra("popupAnimation", true);
                        getContext().startActivity(intent);
                    }
                });
            }
        });
    }

    public void bindData(String leftTitle, ArrayList<String> markList, String server,
                         String serverClickTag, String client, boolean addServerTitle) {
        // The whole view is shown when at least one of these is present: a non-empty mark list,
        // server text, a click tag or client text; otherwise it is GONE.
        if ((markList != null && markList.size() > 0) || !TextUtils.isEmpty(server)
                || !TextUtils.isEmpty(serverClickTag) || !TextUtils.isEmpty(client)) {
            this.setVisibility(View.VISIBLE);
        } else {
            this.setVisibility(View.GONE);
        }

        View headerClient = findViewById(IdRes9.client_mark_header);
        View footerClient = findViewById(IdRes9.client_mark_footer);
        LinearLayout clientMarkLayout = (LinearLayout) findViewById(IdRes9.client_mark_list);
        View lineView = findViewById(IdRes9.mark_line);
        TextView leftTitleView = (TextView) findViewById(IdRes9.mark_left_title);

        // Header and footer are reset to visible on each bind, because a previous bind with no
        // marks may have hidden them.
        headerClient.setVisibility(View.VISIBLE);
        footerClient.setVisibility(View.VISIBLE);


        CommonListImageContentItemView serverItem =
                (CommonListImageContentItemView) findViewById(IdRes9.owner_item);
        CommonListImageContentItemView clientItem =
                (CommonListImageContentItemView) findViewById(IdRes9.client_item);

        if (addServerTitle) {
            serverItem.setBottomDividerHidden(true);
        }

        // Client row: detailInfo is empty, so its visibility depends on the client text alone. Its
        // bottom divider is shown, its top divider hidden, and it uses divider type 1.
        bindContentItem(clientItem, WwUtil.getString(StringRes13.customer_mark_client_title),
                client, "", true, false, 1);
        bindOwnerItem(serverItem, WwUtil.getString(StringRes13.customer_mark_owner_title),
                server, serverClickTag);


        leftTitleView.setWidth((int) (FontEngine.getInstance().getFontScale() * WwUtil
                .getDimensionPixelSize(DimenRes11.main_info_width)));
        // Clears the rows from any earlier bind so that rebinding does not stack duplicate tag
        // rows.
        clientMarkLayout.removeAllViews();
        if (markList != null && markList.size() > 0) {
            int size = markList.size();
            int index = 0;
            // index counts only the non-empty tags that were added, while size counts every entry.
            // For ["a","b"], "a" gets the divider background and "b" does not. For ["a",""], "a"
            // also gets it, because index 1 is not 2.
            for (String tag : markList) {
                if (TextUtils.isEmpty(tag)) {
                    continue;
                }
                TextView textView = addMarkTextView(tag, WwUtil.getColor(ColorRes16.mark_text_color),
                        clientMarkLayout);
                index += 1;
                if (index != size) {
                    textView.setBackground(WwUtil.getDrawable(
                            DrawableRes14.mark_item_divider));
                }
                // Clicking a row dials the text that row shows through showDialPhoneDialog.
                textView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v == null || !(v instanceof TextView)) {
                            return;
                        }
                        CharSequence phone = ((TextView) v).getText();
                        showDialPhoneDialog(phone);
                    }
                });
                // A long press opens a one-item dialog that copies this row's text.
                textView.setOnLongClickListener(new PhoneLongClickListener(this, textView));
            }

            // The separator line below the tags shows only when both the server text and the click
            // tag are blank.
            lineView
                    .setVisibility((StringUtils3.isBlankString(server) &&
                            StringUtils3.isBlankString(serverClickTag)) ?
                            View.VISIBLE : View.GONE);
        } else {
            // With no marks, the header stays only if client text exists; the footer and line are
            // always hidden.
            if (TextUtils.isEmpty(client)) {
                headerClient.setVisibility(View.GONE);
            }
            footerClient.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }
    }

    /**
     * Dials phone from the hosting CustomerBaseDetailActivity, using its scene type. If the
     * context is another type or phone is null, the thrown error is caught and logged, and nothing
     * is dialled.
     */
    public final void showDialPhoneDialog(CharSequence phone) {
        try {
            CustomerBaseDetailActivity activity = (CustomerBaseDetailActivity) getContext();
            UserSceneType userSceneType = activity.mUserSceneType;
            CustomerBaseDetailActivity.startCustomCall(activity, userSceneType, phone.toString());
        } catch (Throwable e) {
            Logger3.error("CustomerDetailMarkView", "showDialPhoneDialog ", e);
        }
    }
}
