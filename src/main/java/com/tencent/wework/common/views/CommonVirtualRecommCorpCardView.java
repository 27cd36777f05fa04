/*
 * A card for a recommended organization. It shows the name, up to two description lines, a friend
 * description, a row of head images, a join button, two dividers and a text watermark. initLayout
 * inflates the card into this view, and bindView then finds its children, so bindView must follow
 * initLayout. The text setters hide their view when given blank text, and the head image setter
 * rebuilds its row on each non-empty call. The spacing and padding values are computed once, in
 * pixels, when the class loads.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;

import java.util.List;

import unnamed.DimenRes;
import unnamed.IdRes;
import unnamed.LayoutIds;
import unnamed.StringUtils;
import unnamed.ViewUtil;

/**
 * 虚拟企业推荐卡片
 */
public class CommonVirtualRecommCorpCardView extends BaseFrameLayout {

    /**
     * Pixel values shared by every card: 14dp watermark padding and 5dp spacing between head
     * images.
     */
    public static final int waterMaskPadding;
    public static final int headImageSpacing;

    static {
        headImageSpacing = WwUtil.dip2px(5.0F);
        WwUtil.dip2px(DimenRes.SMALL_MARGIN);
        waterMaskPadding = WwUtil
                .dip2px(14.0F);
    }

    /**
     * 水印Layout
     */
    public WaterMaskRelativeLayout watermarkLayout;
    /**
     * 公司名称
     */
    public TextView corpNameView;
    /**
     * 加入按钮
     */
    public TextView joinBtn;
    /**
     * Desc。第1行
     */
    public TextView joinDescLine1View;
    /**
     * Desc。第2行。有可能为空。
     */
    public TextView joinDescLine2View;
    /**
     * 微信好友描述
     */
    public TextView wxFriendDescView;
    /**
     * 头像列表
     */
    public LinearLayout headImageLayout;
    /**
     * 分隔线
     */
    public View divider0View;
    /**
     * 空分隔栏
     */
    public View dividerEmptyView;

    public CommonVirtualRecommCorpCardView(Context context) {
        this(context, null);
    }

    public CommonVirtualRecommCorpCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bindView() {
        // Typed findViewById lookups; each field is null if the layout lacks that id.
        watermarkLayout = findViewById(IdRes.recomm_corp_watermark_layout);
        corpNameView = findViewById(IdRes.recomm_corp_name_tv);

        joinDescLine1View = findViewById(IdRes.recomm_corp_join_desc_line1_tv);
        joinDescLine2View = findViewById(IdRes.recomm_corp_join_desc_line2_tv);
        wxFriendDescView = findViewById(IdRes.recomm_corp_wx_friend_desc_tv);
        headImageLayout = findViewById(IdRes.recomm_corp_head_image_layout);

        joinBtn = findViewById(IdRes.recomm_corp_join_btn);

        this.divider0View = findViewById(IdRes.recomm_corp_divider0);
        this.dividerEmptyView = findViewById(IdRes.recomm_corp_divider_empty);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // The layout is attached to this view during inflation, so null is returned instead of a
        // separate content view.
        LayoutInflater.from(getContext()).inflate(
                LayoutIds.COMMON_VIRTUAL_RECOMM_CORP_CARD_LAYOUT, this, true);
        return null;
    }

    /**
     * Each item is inflated with no parent. It gets its layout params when it is added to the head
     * image row.
     */
    public final View createHeadImageView(String imageUrl) {
        View headImageItem = LayoutInflater.from(getContext()).inflate(LayoutIds.COMMON_VIRTUAL_RECOMM_HEAD_IMAGE_ITEM, null);
        ((PhotoImageView) headImageItem.findViewById(IdRes.head_image_photo))
                .setContact(imageUrl);
        return headImageItem;
    }

    public void setCorpJoinDescLine1Text(String corpJoinDesc) {
        // For blank text the line is hidden with GONE. Any earlier text stays in the view but is
        // not shown.
        if (StringUtils.isBlankString(corpJoinDesc)) {
            joinDescLine1View.setVisibility(GONE);
        } else {
            joinDescLine1View.setText(corpJoinDesc);
            joinDescLine1View.setVisibility(VISIBLE);
        }
    }

    public void setCorpJoinDescLine2Text(String corpJoinDesc) {
        if (StringUtils.isBlankString(corpJoinDesc)) {
            joinDescLine2View.setVisibility(GONE);
        } else {
            joinDescLine2View.setText(corpJoinDesc);
            joinDescLine2View.setVisibility(VISIBLE);
        }
    }

    public void setCorpName(String corpName) {
        corpNameView.setText(corpName);
    }

    public void setDivider0Visible(boolean visible) {
        this.divider0View.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setDividerEmptyVisible(boolean visible) {
        this.dividerEmptyView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * A non-empty list clears the row and adds one item per URL, in list order, each with a right
     * margin of headImageSpacing. A null or empty list only hides the row and leaves the old items
     * in it.
     */
    public void setHeadImageLayou(List<String> headImageUrlList) {
        if (headImageUrlList != null && headImageUrlList.size() > 0) {
            headImageLayout.removeAllViews();
            for (String headImageUrl : headImageUrlList) {
                final View headImageView = createHeadImageView(headImageUrl);
                headImageLayout.addView(headImageView);
                // The margin is applied after addView, once the item has the LinearLayout's
                // default layout params.
                ViewUtil.setMargins(headImageView, 0, 0, headImageSpacing, 0);
            }
            headImageLayout.setVisibility(VISIBLE);
        } else {
            headImageLayout.setVisibility(GONE);
        }
    }

    public void setJoinBtnEnable(boolean enable) {
        joinBtn.setEnabled(enable);
    }

    public void setJoinBtnOnClickListener(OnClickListener listener) {
        joinBtn.setOnClickListener(listener);
    }

    public void setJoinBtnText(String joinBtnText) {
        joinBtn.setText(joinBtnText);
    }

    public void setJoinBtnVisible(boolean visible) {
        joinBtn.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Left, top and right padding are waterMaskPadding, and the bottom is double that. For
     * example, at 3x density 14dp is 42px, giving 42, 42, 42, 84. A new Rect is made on each call.
     */
    public void setWaterMaskSeq(CharSequence[][] waterMarkSeq) {
        final Rect padding = new Rect(waterMaskPadding, waterMaskPadding,
                waterMaskPadding, waterMaskPadding * 2);
        watermarkLayout.setTextWaterMaskSeq(waterMarkSeq,
                padding);
    }

    public void setWxFriendJoinDesc(String desc) {
        // The opposite test order from the description setters has the same effect: blank text
        // hides the view, and other text is shown.
        if (!StringUtils.isBlankString(desc)) {
            wxFriendDescView.setText(desc);
            wxFriendDescView.setVisibility(VISIBLE);
        } else {
            wxFriendDescView.setVisibility(GONE);
        }
    }
}
