/*
 * Renders a tappable card with a main picture, a title and a description, shown either alone or
 * above a vertical list of linked sub items. setContentWithNoSub and setContentWithSub each switch
 * which sections are visible, store the URL, auth value, title, description, picture URL and two
 * statistics values in fields, size the picture and clear the sub list; addSubItemView then
 * appends CardItemSubItemView rows. A tap on the card goes to the registered CardUrlClickListener,
 * or without one to jumpToWebWithLogin, which exchanges login keys and opens the URL with login
 * parameters. Long presses go to the CardLongClickListener. When supportEllipsize is on, text is
 * set against each view's measured width and refreshed on size changes.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.graphics.Rect;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.BaseRelativeLayout;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.foundation.model.pb.WwLoginKeys;
import com.tencent.weworklocal.foundation.callback.IExchangeStCallback;
import com.tencent.weworklocal.foundation.logic.Application;

import unnamed.DimenRes2;
import unnamed.DrawableRes2;
import unnamed.FeatureSwitch;
import unnamed.Logger7;
import unnamed.ResourceIds6;
import unnamed.StringUtils3;
import unnamed.ViewIds4;
import unnamed.ViewUtil;
import unnamed.WebNavigator;

public class MessageListPicTxtCardView extends BaseRelativeLayout implements
        View.OnClickListener, View.OnLongClickListener {

    public RelativeLayout containerLayout;
    public LinearLayout subWrapList;
    public ConfigurableTextView mainTitleView;
    public PhotoImageView mainPicView;
    public TextView subTitleView;
    public View subInfoDivider;
    public ConfigurableTextView subInfoView;
    public TextView subModeTitleView;

    public TextView footerView;
    public ConfigurableTextView descView;
    public RelativeLayout subWrapContainer;
    public View mainTitleContainer;
    public View mainPicContainer;
    public ImageView mainTitleSuffixIcon;

    /**
     * Click target stored by the last setContent call; the click listener and jumpToWebWithLogin
     * both read it.
     */
    public String url;
    /**
     * Holds the authUrl argument of the setContent calls; when it is non-empty, jumpToWebWithLogin
     * appends login parameters and this value as logintype.
     */
    public String loginType;
    public String mainTitle;
    public String picUrl;
    public String subText;
    /**
     * 是否调整文字长度
     */
    public boolean supportEllipsize = false;

    /**
     * Statistics values from the last setContent call, sent with the "expo" report on each
     * setContent and with the "click" report on a main-card jump; exposeParamA is also handed to
     * each new sub item.
     */
    public int exposeParamA;
    public int exposeParamB;

    public CardUrlClickListener urlClickListener;
    public CardLongClickListener longClickListener;

    public MessageListPicTxtCardView(Context context, AttributeSet as) {
        super(context, as);
    }

    @Override
    public void initViews() {
        containerLayout = (RelativeLayout) findViewById(ViewIds4.card_container);

        subWrapList = (LinearLayout) findViewById(ViewIds4.sub_wrap_list);
        subWrapContainer = (RelativeLayout) findViewById(ViewIds4.sub_wrap_container);
        mainTitleView = (ConfigurableTextView) findViewById(ViewIds4.main_title);
        mainTitleSuffixIcon = (ImageView) findViewById(ViewIds4.main_title_suffix_icon);
        subTitleView = (TextView) findViewById(ViewIds4.sub_title);
        subInfoView = (ConfigurableTextView) findViewById(ViewIds4.sub_info);
        subInfoDivider = findViewById(ViewIds4.sub_info_divider);
        mainPicView = (PhotoImageView) findViewById(ViewIds4.main_pic);
        subModeTitleView = (TextView) findViewById(ViewIds4.sub_mode_title);
        descView = (ConfigurableTextView) findViewById(ViewIds4.main_desc);

        footerView = (TextView) findViewById(ViewIds4.footer);

        mainTitleContainer = findViewById(ViewIds4.main_title_container);
        mainPicContainer = findViewById(ViewIds4.main_pic_container);
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(ResourceIds6.message_list_pic_txt_card_view, this);
    }

    @Override
    public void setupViews() {
        setOnClickListener(this);
        setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // When WwUtil.isTooFrequent(1500L) returns true the tap is dropped, so a quick double tap
        // does not open the target twice.
        if (WwUtil.isTooFrequent(1500L)) {
            return;
        }

        // Only clicks on the card itself are handled here; a registered listener takes over from
        // the built-in login jump.
        if (this.equals(v)) {
            if (urlClickListener == null) {
                jumpToWebWithLogin();
            } else {
                urlClickListener.onUrlClick(mainTitle, url);
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // The main card always reports sequence 0, with subText as the description and picUrl as
        // the preview; the press is consumed only when a listener is set.
        if (this.equals(v) && longClickListener != null) {
            longClickListener.onCardLongClick(0, mainTitle, url, subText, picUrl);
            return true;
        }
        return false;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Measured widths change with the size, so ellipsized text in the visible title, sub info
        // and description views is rebuilt from the new widths.
        if (supportEllipsize) {
            if (ViewUtil.isVisible(mainTitleView)) {
                mainTitleView.refreshText(mainTitleView.getMeasuredWidth());
            }
            if (ViewUtil.isVisible(subInfoView)) {
                subInfoView.refreshText(subInfoView.getMeasuredWidth());
            }
            if (ViewUtil.isVisible(descView)) {
                descView.refreshText(descView.getMeasuredWidth());
            }
        }
    }

    /**
     * 设置副列表项
     *
     * @param context        上下文
     * @param index          副列表的index
     * @param title          副列表的title
     * @param actionUrl      副列表的url
     * @param authUrl        副列表的授权链接
     * @param statItemId     统计参数
     * @param statTargetType 统计参数
     */
    public void addSubItem(Context context, int index, String title,
                           String actionUrl, String authUrl, String statItemId,
                           int statTargetType) {
        // Same as addSubItemView, but the row gets no URL listener.
        addSubItemView(context, index, title, actionUrl, authUrl, statItemId,
                statTargetType, null);
    }

    public void setCardItemMainTitleMaxLines(int maxLines) {
        // Limits the title shown in the sub-list layout, not mainTitleView.
        subModeTitleView.setMaxLines(maxLines);
    }

    /**
     * 没有副列表项只有主列表时的内容
     *
     * @param mainTitle      主列表的title
     * @param mainPicUrl     主列表的图片url
     * @param mainInfo       主列表的内容
     * @param actionUrl      主列表的url
     * @param subTitle       副标题
     * @param authUrl        主列表的授权链接
     * @param statItemId     统计参数
     * @param statTargetType 统计参数
     */
    public void setContentWithNoSub(String mainTitle, String mainPicUrl, String mainInfo,
                                    String actionUrl,
                                    String subTitle, String authUrl, int statItemId,
                                    int statTargetType) {
        // Uses the default card picture as the placeholder resource.
        setContentWithNoSub(mainTitle, mainPicUrl, DrawableRes2.pic_txt_card_default, mainInfo, actionUrl,
                subTitle, authUrl, statItemId, statTargetType);
    }

    /**
     * 没有副列表项只有主列表时的内容
     *
     * @param mainTitle      主列表的title
     * @param mainPicUrl     主列表的图片url
     * @param mainPicRes     主列表默认图片
     * @param mainInfo       主列表的内容
     * @param actionUrl      主列表的url
     * @param subTitle       副标题
     * @param authUrl        主列表的授权链接
     * @param statItemId     统计参数
     * @param statTargetType 统计参数
     */
    public void setContentWithNoSub(String mainTitle, String mainPicUrl, int mainPicRes,
                                    String mainInfo, String actionUrl, String subTitle,
                                    String authUrl, int statItemId, int statTargetType) {
        // Switches to the single-card layout: main title and footer container shown, sub list and
        // sub-mode title hidden, description shown only when mainInfo is non-empty.
        subWrapList.setVisibility(View.GONE);
        subWrapContainer.setVisibility(View.VISIBLE);
        mainTitleView.setVisibility(View.VISIBLE);
        subModeTitleView.setVisibility(View.GONE);
        descView.setVisibility(StringUtils3.isEmpty(mainInfo) ? View.GONE : View.VISIBLE);
        mainTitleContainer.setVisibility(View.VISIBLE);
        this.url = actionUrl;
        this.loginType = authUrl;
        this.mainTitle = mainTitle;
        this.exposeParamA = statItemId;
        this.exposeParamB = statTargetType;
        this.subText = mainInfo;
        this.picUrl = mainPicUrl;

        // The measured width is 0 before the first layout pass; onSizeChanged later refreshes the
        // text with the real width.
        if (supportEllipsize) {
            mainTitleView.setText(StringUtils3.nullToEmpty(mainTitle), mainTitleView.getMeasuredWidth());
        } else {
            mainTitleView.setText(StringUtils3.nullToEmpty(mainTitle));
        }

        MarginLayoutParams layoutParams = (MarginLayoutParams) mainPicView.getLayoutParams();
        int leftMargin = layoutParams.leftMargin;
        int rightMargin = layoutParams.rightMargin;
        int padding = WwUtil.getDimensionPixelSize(DimenRes2.card_padding);
        // The picture height is half the width left after margins and padding; with a 1080 px
        // screen, 30 px margins on each side and 24 px padding this gives (1080 - 60 - 48) / 2 =
        // 486 px, using integer division.
        mainPicView.getLayoutParams().height =
                (WwUtil.getScreenWidth() - leftMargin - rightMargin - 2 * padding) / 2;
        mainPicView.setImage(mainPicUrl, mainPicRes, false, true);
        // Both line-break tag forms become the platform line separator before the text reaches
        // descView.
        String text = StringUtils3.nullToEmpty(mainInfo)
                .replace("</br>", System.getProperty("line.separator"))
                .replace("<br>", System.getProperty("line.separator"));

        // descView's visibility was set above from mainInfo, so an empty description skips setting
        // text.
        if (ViewUtil.isVisible(descView)) {
            if (supportEllipsize) {
                descView.setText(text, descView.getMeasuredWidth());
            } else {
                descView.setText(text);
            }
        }
        footerView.setText(subTitle);
        // Because the list is cleared here, sub items have to be added after this call.
        subWrapList.removeAllViews();

        // The single-card layout has no bottom padding; setContentWithSub uses card_padding
        // instead.
        containerLayout.setPadding(0, 0, 0, 0);
        // An exposure is reported on every content bind, including repeated binds of the same
        // card.
        StatisticsUtil.report(80000175, "expo", exposeParamA, exposeParamB);
    }

    /**
     * 有副列表项时主列表的内容
     *
     * @param mainTitle      主列表的title
     * @param mainPicUrl     主列表的图片url
     * @param mainPicRes     主列表默认图片
     * @param footer         主列表的描述
     * @param actionUrl      主列表的url
     * @param authUrl        主列表的授权链接
     * @param statItemId     统计参数
     * @param statTargetType 统计参数
     */
    public void setContentWithSub(String mainTitle, String mainPicUrl, int mainPicRes,
                                  String footer, String actionUrl, String authUrl, int statItemId, int statTargetType) {
        // Switches to the sub-list layout: the title moves to subModeTitleView, and the
        // description and footer container are hidden.
        subWrapList.setVisibility(View.VISIBLE);
        subWrapContainer.setVisibility(View.GONE);
        mainTitleView.setVisibility(View.GONE);
        subModeTitleView.setVisibility(View.VISIBLE);
        descView.setVisibility(View.GONE);
        MarginLayoutParams layoutParams = (MarginLayoutParams) mainPicView.getLayoutParams();
        int leftMargin = layoutParams.leftMargin;
        int rightMargin = layoutParams.rightMargin;
        int padding = WwUtil.getDimensionPixelSize(DimenRes2.card_padding);
        mainPicView.getLayoutParams().height =
                (WwUtil.getScreenWidth() - leftMargin - rightMargin - 2 * padding) / 2;
        mainPicView.setImage(mainPicUrl, mainPicRes, false, true);
        subModeTitleView.setText(StringUtils3.nullToEmpty(mainTitle));

        this.url = actionUrl;
        this.loginType = authUrl;
        this.mainTitle = mainTitle;
        this.exposeParamA = statItemId;
        this.exposeParamB = statTargetType;
        // footer is stored as subText, the description passed to the long-click listener.
        this.subText = footer;
        this.picUrl = mainPicUrl;
        subWrapList.removeAllViews();
        int bottom = WwUtil.getDimensionPixelSize(DimenRes2.card_padding);
        // Leaves card_padding of space below the sub list.
        containerLayout.setPadding(0, 0, 0, bottom);
        StatisticsUtil.report(80000175, "expo", exposeParamA, exposeParamB);
    }

    public void setImageVisible(boolean visibility) {
        // The picture and the sub info line are mutually exclusive, and the divider follows
        // whatever visibility the sub info line ends up with.
        ViewUtil.setVisibleOrGone(mainPicView, visibility);

        ViewUtil.setVisibleOrGone(subInfoView, !visibility);

        ViewUtil.setVisibleOrGone(subInfoDivider,
                ViewUtil.isVisible(subInfoView));

    }

    public void setMainTitleMaxLines(int maxLines) {
        mainTitleView.setMaxLines(maxLines);
    }

    public void setMainTitleSuffixIcon(int res) {
        mainTitleSuffixIcon.setImageResource(res);
        mainTitleContainer.setVisibility(VISIBLE);

    }

    /**
     * 设置卡片长按
     */
    public void setOnLongClickListener(CardLongClickListener listener) {
        // Sub items copy this listener when they are created, so it must be set before sub items
        // are added.
        longClickListener = listener;
    }

    /**
     * 设置卡片点击跳转
     */
    public void setOnUrlClickListener(CardUrlClickListener listener) {
        urlClickListener = listener;
    }

    public void setSubInfo(CharSequence subInfo) {
        setSubInfo(subInfo, 0);
    }

    public void setSubInfo(CharSequence subInfo, int maxLines) {
        if (maxLines > 0) {
            subInfoView.setMaxLines(maxLines);
        } else {
            // A maxLines of zero or less removes the line limit in practice by using a cap of
            // 32767 lines.
            subInfoView.setMaxLines(32767);
        }
        // Null or empty sub info hides the view and leaves its previous text in place.
        ViewUtil.setVisibleOrGone(subInfoView, !TextUtils.isEmpty(subInfo));
        if (ViewUtil.isVisible(subInfoView)) {
            if (supportEllipsize) {
                subInfoView.setText(subInfo, subInfoView.getMeasuredWidth());
            } else {
                subInfoView.setText(subInfo);
            }
        }
    }

    public void setSubTitle(CharSequence subTitle) {
        ViewUtil.setVisibleOrGone(subTitleView, !TextUtils.isEmpty(subTitle));
        if (ViewUtil.isVisible(subTitleView)) {
            subTitleView.setText(subTitle);
        }
    }

    /**
     * 设置子list item布局
     *
     * @param layoutParams 文字与图片从左到右的距离
     */
    public void setSubWrapItemsLayout(Rect layoutParams) {
        if (subWrapList != null && layoutParams != null) {
            // A rect with neither left nor right above zero is ignored; only existing
            // CardItemSubItemView children are updated, so call this after the sub items are
            // added.
            if (layoutParams.left > 0 || layoutParams.right > 0) {
                int childCount = subWrapList.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = subWrapList.getChildAt(i);
                    if (child != null && child instanceof CardItemSubItemView) {
                        ((CardItemSubItemView) child).setInfoAndPicLayoutParam(layoutParams);
                    }
                }
            }
        }
    }

    public void setSupportEllipsize(boolean enable) {
        supportEllipsize = enable;
    }

    public void addSubItemView(Context context, int index, String title, String actionUrl,
                               String authUrl, String statItemId, int statTargetType,
                               CardUrlClickListener l) {
        // The row gets the title, both URLs, statItemId and statTargetType, plus exposeParamA from
        // the latest setContent call and the long-click listener current at this moment.
        CardItemSubItemView view = new CardItemSubItemView(context);
        view.setIndex(index);
        view.setContent(title, actionUrl, authUrl, statItemId, exposeParamA, statTargetType);
        view.setOnLongClickListener(longClickListener);
        view.setOnUrlClickListener(l);
        subWrapList.addView(view);
    }

    /**
     * 移除所有文本的字数限制
     */
    public void removeLengthLimits() {
        // Replaces any existing filters on the three text views with a single filter that allows
        // any length.
        InputFilter[] filters = new InputFilter[]{
                new InputFilter.LengthFilter(Integer.MAX_VALUE)
        };
        mainTitleView.setFilters(filters);
        subInfoView.setFilters(filters);
        descView.setFilters(filters);
    }

    public PhotoImageView getMainPic() {
        return mainPicView;
    }

    public View getMainPicContainer() {
        return mainPicContainer;
    }

    public View getMainTitleContainer() {
        return mainTitleContainer;
    }

    public LinearLayout getSubWrapList() {
        // Returns null when the layout has no sub wrap container.
        if (subWrapContainer != null) {
            return subWrapList;
        } else {
            return null;
        }
    }

    public interface CardUrlClickListener {
        void onUrlClick(String title, String url);
    }

    public interface CardLongClickListener {
        void onCardLongClick(int sequence, String title, String url, String desc,
                             String preview);
    }

    /**
     * Asks the login service for fresh keys and, in the asynchronous callback, reports a "click"
     * statistic and then opens the card URL. With an empty loginType the URL opens unchanged;
     * otherwise the st from the keys is appended together with platform, version, vid and
     * logintype, and when keys is null nothing opens and an error is logged.
     */
    public final void jumpToWebWithLogin() {
        Application.getInstance()
                .GetProfileManager()
                .GetCurrentProfile()
                .getServiceManager().GetLoginService()
                .ExchangeSt(new IExchangeStCallback() {
                    @Override
                    public void onResult(
                            int errorcode,
                            WwLoginKeys.LoginKeys keys,
                            Common.UserInfo userInfo
                    ) {
                        // errorcode is only logged; what happens next depends on loginType and
                        // keys alone.
                        Logger7.d("ExchangeSt errorcode", errorcode);
                        // 主卡片点击跳转链接
                        StatisticsUtil.report(
                                80000175,
                                "click",
                                exposeParamA,
                                exposeParamB
                        );
                        if (StringUtils3.isEmpty(loginType)) {
                            Logger7.info("MessageListPicTxtCardView", "onJumpWebView", "url", url);
                            WebNavigator.getInstance().startWebActivityForAuth(
                                    mainTitle,
                                    url
                            );
                        } else {
                            if (keys != null) {
                                String key = StringUtils3.bytesToString(keys.st);
                                String urlNew;
                                // url已经携带参数 ,追加st等参数
                                if (StringUtils3.contains(url, "?")) {
                                    urlNew = url.concat(
                                            String.format(
                                                    "&platform=android&version=%1$s&vid=%2$s&logintype=%3$s&st=%4$s",
                                                    WwUtil.getVersionName(),
                                                    FeatureSwitch.getVid(),
                                                    loginType,
                                                    key
                                            )
                                    );
                                } else {
                                    urlNew = url.concat(
                                            String.format(
                                                    "?platform=android&version=%1$s&vid=%2$s&logintype=%3$s&st=%4$s",
                                                    WwUtil.getVersionName(),
                                                    FeatureSwitch.getVid(),
                                                    loginType,
                                                    key
                                            )
                                    );
                                }
                                Logger7.info("MessageListPicTxtCardView", "onJumpWebView", "url", url);
                                WebNavigator.getInstance()
                                        .startWebActivityForAuth(
                                                mainTitle, urlNew
                                        );
                            } else {
                                Logger7.error(
                                        "MessageListPicTxtCardView",
                                        "onJumpWebView error"
                                );
                            }
                        }
                    }
                });
    }
}
