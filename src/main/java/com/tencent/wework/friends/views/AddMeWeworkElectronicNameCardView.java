/*
 * Presents a fixed-style business card that shows a user name, company name and position next to a
 * fixed avatar icon, inflated from its own layout into this view. inflateContentView adds the
 * layout, bindViews looks up the child views into fields, and setupViews rounds the card corners
 * and sets the icon. Because setupViews dereferences avatarView, bindViews must run before it. The
 * name and position setters hide their view when the text is empty. fitToScreenWithTopBar,
 * fitToScreenNoTopBar and fitToScreenWithSpacing each shrink cardContentView to fit the screen
 * height left over by a different set of surrounding bars. Both path getters return an empty
 * string, so this card writes no thumbnail or background file.
 */
package com.tencent.wework.friends.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.uitest.RoundedRelativeLayout;

import unnamed.Logger3;
import unnamed.StringUtils3;

public class AddMeWeworkElectronicNameCardView extends ElectronicNameCardView implements View.OnClickListener
{
    public ImageView avatarView;

    public TextView userNameView;

    public TextView corpNameView;
    public TextView positionView;

    public ViewGroup containerView;

    public AddMeWeworkElectronicNameCardView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public View inflateContentView(LayoutInflater inflater)
    {
        // Passing this as the root attaches the layout to this view, and inflate then returns that
        // root rather than the layout's own top element.
        View rootView = inflater.inflate(unnamed.LayoutRes14.add_me_electronic_name_card_view, this);

        // Children and padding are not clipped, so card content that the fitToScreen methods scale
        // and translate can draw past these bounds.
        setClipChildren(false);
        setClipToPadding(false);

        return rootView;
    }

    @Override
    public void bindViews()
    {
        super.bindViews();

        containerView = findViewById(unnamed.IdRes11.add_me_card_container);

        userNameView = findViewById(unnamed.IdRes11.add_me_card_user_name);
        corpNameView = findViewById(unnamed.IdRes11.add_me_card_corp_name);
        positionView = findViewById(unnamed.IdRes11.add_me_card_position);

        avatarView = findViewById(unnamed.IdRes11.add_me_card_avatar);
    }

    @Override
    public void setupViews()
    {
        super.setupViews();

        // Corner radii are applied only when cardLayout is a RoundedRelativeLayout; all four
        // corners get 15dp converted to pixels.
        if (cardLayout instanceof RoundedRelativeLayout)
        {
            ((RoundedRelativeLayout) cardLayout).setCorners(WwUtil.dip2px(15),
                    WwUtil.dip2px(15), WwUtil.dip2px(15), WwUtil.dip2px(15));
        }

        // No setter in this class changes the avatar, so it always shows this icon.
        avatarView.setImageResource(unnamed.DrawableRes15.add_me_card_icon);
    }

    /**
     * These hold the last scale and vertical offset computed by fitToScreenWithTopBar and are read
     * back through getNormalScale and getNormalTranY. The other fit methods leave them unchanged,
     * and they start at no scale and no shift.
     */
    public float normalScale = 1.0f;
    public int normalTranY = 0;

    /**
     * Scales cardContentView down, never up, to fit the screen height minus the status bar, a 60dp
     * band, the top and bottom bars and 10dp above and below, then shifts it by the bottom bar
     * height. Example at 3px per dp: screen 2000, status bar 60, top bar 150 and bottom bar 100
     * give 2000 - (180 + 150) - 60 - 100 - 60 = 1450. A 1600px card then scales by 0.90625 and
     * gets translation 100 + (1450 - 1600) / 2 = 25. Returns 1 when cardContentView is null, and
     * needs a measured height.
     */
    public float fitToScreenWithTopBar()
    {
        if (cardContentView == null)
        {
            return 1.0f;
        }

        int ts = WwUtil.getStatusBarHeight();

        int containerHeight = cardContentView.getHeight();

        int height = WwUtil.getScreenHeight();

        int bottomHeight = WwUtil.getDimensionPixelSize(unnamed.DimenRes12.card_bottom_bar_height);
        int minMarginVertical = WwUtil.dip2px(10);

        int newHeight = height - (WwUtil.dip2px(60) + WwUtil.getDimensionPixelSize(unnamed.DimenRes12.card_top_bar_height)) -
                minMarginVertical * 2 - bottomHeight - ts;

        float newScale = 1;
        float newTranY = 0;
        if (newHeight < containerHeight)
        {
            newScale = newHeight * 1.0f / containerHeight;
            // The difference is halved in int arithmetic before it becomes a float, so an odd
            // difference rounds toward zero. With the view centre as pivot (the platform default),
            // this shift moves the scaled card's top edge back to where the unscaled top was.
            newTranY = (newHeight - containerHeight) / 2;
        }

        cardContentView.setTranslationY(bottomHeight + newTranY);
        cardContentView.setScaleX(newScale);
        cardContentView.setScaleY(newScale);

        this.normalScale = newScale;
        this.normalTranY = Math.round(bottomHeight + newTranY);

        return newScale;
    }

    public final void setSingleLineText(TextView tv, String text)
    {
        setTextWithMaxLines(tv, text, 1);
    }

    /**
     * Sets the text, then hides the view (GONE) when the text is null or empty and shows it
     * otherwise. A maxLine of 1 or less, including 0 or negative values, gives one line; larger
     * values allow wrapping up to that many lines. A null view is ignored.
     */
    public final void setTextWithMaxLines(TextView tv, String text, int maxLine)
    {
        if (tv == null)
        {
            return;
        }

        tv.setText(text);
        if (text == null || text.length() <= 0)
        {
            tv.setVisibility(View.GONE);
        } else
        {
            tv.setVisibility(View.VISIBLE);
            if (maxLine > 1)
            {
                tv.setSingleLine(false);
                tv.setMaxLines(maxLine);
            } else
            {
                tv.setSingleLine(true);
                tv.setMaxLines(1);
            }
        }
    }

    /**
     * Uses the same shrink-to-fit as fitToScreenWithTopBar but reserves a 30dp band, the action,
     * tab and indicator bar heights, and 30dp above and below. It adds no bottom-bar offset and
     * does not update normalScale or normalTranY.
     */
    public float fitToScreenNoTopBar()
    {
        if (cardContentView == null)
        {
            return 1.0f;
        }

        int containerHeight = cardContentView.getHeight();

        int height = WwUtil.getScreenHeight();

        int minMarginVertical = WwUtil.dip2px(30);

        int newHeight = height - (WwUtil.dip2px(30) + WwUtil.getDimensionPixelSize(unnamed.DimenRes12.card_action_bar_height) + WwUtil.getDimensionPixelSize(unnamed.DimenRes12.card_tab_bar_height) + WwUtil.getDimensionPixelSize(unnamed.DimenRes12.card_indicator_height)) -
                minMarginVertical * 2;
        float newScale = 1;
        float newTranY = 0;
        if (newHeight < containerHeight)
        {
            newScale = newHeight * 1.0f / containerHeight;
            newTranY = (newHeight - containerHeight) / 2;

        }

        cardContentView.setTranslationY(newTranY);
        cardContentView.setScaleX(newScale);
        cardContentView.setScaleY(newScale);

        return newScale;
    }

    /**
     * Reserves twice the button height, the action bar height, 35dp, and 20dp above and below.
     * Otherwise it matches fitToScreenNoTopBar, including leaving the stored normal values
     * untouched.
     */
    public float fitToScreenWithSpacing()
    {
        if (cardContentView == null)
        {
            return 1.0f;
        }
        int containerHeight = cardContentView.getHeight();
        int height = WwUtil.getScreenHeight();
        int minMarginVertical = WwUtil.dip2px(20);

        int newHeight = height - (WwUtil.getDimensionPixelSize(unnamed.DimenRes12.card_button_height) + WwUtil.getDimensionPixelSize(unnamed.DimenRes12.card_button_height) + WwUtil.getDimensionPixelSize(unnamed.DimenRes12.card_action_bar_height))
                - WwUtil.dip2px(35) - minMarginVertical * 2;

        float newScale = 1;
        float newTranY = 0;
        if (newHeight < containerHeight)
        {
            newScale = newHeight * 1.0f / containerHeight;
            newTranY = (newHeight - containerHeight) / 2;
        }

        cardContentView.setTranslationY(newTranY);
        cardContentView.setScaleX(newScale);
        cardContentView.setScaleY(newScale);

        return newScale;
    }

    /**
     * Unlike the other setters, this sets the text without changing visibility, so an empty
     * company name leaves the view visible but blank.
     */
    @Override
    public void setCorpName(CharSequence text)
    {
        if (corpNameView == null)
        {
            return;
        }

        Logger3.info("AddMeWeworkElectronicNameCardView",
                "setSubText",
                "text",
                text);

        corpNameView.setText(text);
    }

    @Override
    public void setPositionText(String title, int maxLine)
    {
        if (positionView == null)
        {
            return;
        }

        setTextWithMaxLines(positionView, title, maxLine);
    }

    /**
     * The isMale flag is not used here. The text is converted with StringUtils3.toStringSafe
     * before the single-line rule applies.
     */
    @Override
    public void setUserName(CharSequence text, boolean isMale)
    {
        if (userNameView == null)
        {
            return;
        }

        setSingleLineText(userNameView, StringUtils3.toStringSafe(text));
    }

    /**
     * Reports an empty path because this card stores no thumbnail file; getBgPath does the same
     * for the background.
     */
    @Override
    public String getThumbnailPath(boolean isPersonal)
    {
        return "";
    }

    @Override
    public int getCustomStyleId()
    {
        return 10;
    }

    @Override
    public String getBgPath(boolean isPersonal)
    {
        return "";
    }

    public float getNormalScale()
    {
        return normalScale;
    }

    public int getNormalTranY()
    {
        return normalTranY;
    }
}
