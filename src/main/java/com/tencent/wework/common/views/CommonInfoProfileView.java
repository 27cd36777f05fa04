/*
 * A profile-card variant of CommonInfoCardView that inflates its own layout, sends taps on the
 * photo, title, subtitles, share icon, arrow, footer and invite button to itemClickListener, and
 * sizes the photo and footer spacing from how many title lines are shown. findViews adds the photo
 * view on top of the base lookups. After the first self-layout pass, updateTitlePhotoLayout counts
 * the visible lines, then calls setTitlePhotoParams, adjustTitleLayout and setFooterMargin in that
 * order. Several base hooks (subtitle 3, QR footer, corner marks) are overridden with empty
 * bodies, so they have no effect on this card.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;

import unnamed.IdRes2;
import unnamed.LayoutIds5;
import unnamed.ViewUtil;

public class CommonInfoProfileView extends CommonInfoCardView {
    public ImageView photoView;
    /**
     * Set after the first onSelfLayoutFinished so that the line-count layout runs only once for
     * each view instance; nothing here resets it.
     */
    public boolean layoutDone = false;

    public CommonInfoProfileView(Context context) {
        super(context);
    }

    public CommonInfoProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // The layout is attached straight into this view, so the children are already in place,
        // and the method returns null rather than the inflated root.
        LayoutInflater.from(getContext()).inflate(LayoutIds5.common_info_profile_view, this, true);
        return null;
    }

    public TextView getTitleTextView() {
        return titleText;
    }

    @Override
    public void setMyQrcodeFooterViewVisible(boolean visible) {

    }

    @Override
    public void setBottomLeftMarkVisible(boolean visible) {
    }

    @Override
    public void setTopLeftMarksVisible(boolean visible) {

    }

    /**
     * Every handler except the question icon and the container checks itemClickListener for null,
     * so those taps are dropped while no listener is set.
     */
    @Override
    public void bindClickListeners() {
        photoImageView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onPhotoClick(v);
                }
            }
        });

        titleText.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (itemClickListener != null) {
                    itemClickListener.onTitleClick(arg0);
                }
            }
        });

        subTitle1.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (itemClickListener != null) {
                    itemClickListener.onSubTitle1Click(arg0);
                }
            }
        });

        subTitle2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (itemClickListener != null) {
                    itemClickListener.onSubTitle2Click(arg0);
                }
            }
        });
        shareIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (itemClickListener != null) {
                    itemClickListener.onShareClick(arg0);
                }
            }
        });
        titleRightArrow.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (itemClickListener != null) {
                    itemClickListener.onRightArrowClick(arg0);
                }
            }
        });

        qusIcon.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The question icon does not go through itemClickListener. It reports a count and
                // shows the tip, so it works even when no listener is set.
                StatisticsUtil.reportCount(78502730, "ExternalContact_profile_notNameVerify", 1);
                showTipsTemporarily();
            }
        });

        bottomLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onFooterClick(v);
                }
            }
        });

        inviteBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onContentClick(v);
                }
            }
        });

        // A tap anywhere on the container closes a visible tip by calling setTips(false, 0); while
        // the tip is hidden the tap does nothing here.
        setContainerClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ViewUtil.isVisible(tipsText)) {
                    setTips(false, 0);
                }
            }
        });
    }

    @Override
    public void setSubTitle3(int resId) {

    }

    @Override
    public void setSubTitle3(String content) {

    }

    @Override
    public void setSubTitle3ArrowVisible(boolean value) {

    }

    @Override
    public void setmSubtitle3TextViewDrawable(int resId) {

    }

    @Override
    public void findViews() {
        super.findViews();
        // Looked up after super.findViews so the base fields are already set; setPhotoVisible
        // needs this to have run, or photoView is still null.
        this.photoView = (ImageView) findViewById(IdRes2.profile_photo_view);

    }

    // Counts the visible title lines and adjusts photo and footer spacing to match.
    @Override
    public void updateTitlePhotoLayout() {

        // Each of the eight title and subtitle views adds one only when VISIBLE; INVISIBLE and
        // GONE both count as zero.
        int titleLineCount = 0;

        if (titleText.getVisibility() == View.VISIBLE) {
            titleLineCount++;
        }
        if (subTitle0.getVisibility() == View.VISIBLE) {
            ++titleLineCount;
        }
        if (subTitle01.getVisibility() == View.VISIBLE) {
            ++titleLineCount;
        }
        if (subTitle1.getVisibility() == View.VISIBLE) {
            ++titleLineCount;
        }
        if (subTitle2.getVisibility() == View.VISIBLE) {
            ++titleLineCount;
        }
        if (subTitle4.getVisibility() == View.VISIBLE) {
            ++titleLineCount;
        }

        if (subTitle5.getVisibility() == View.VISIBLE) {
            ++titleLineCount;
        }

        if (subTitle6.getVisibility() == View.VISIBLE) {
            ++titleLineCount;
        }

        // One line or none gives 20, two lines give 13, and three or more give 0; for example, a
        // visible title plus subTitle1 makes 2, which gives 13.
        if (titleLineCount <= 1) {
            setTitlePhotoParams(20);
        } else if (titleLineCount <= 2) {
            setTitlePhotoParams(13);
        } else {
            setTitlePhotoParams(0);
        }

        // Runs after the photo params are set; setFooterMargin reuses the same count to choose
        // where the footer is anchored.
        adjustTitleLayout();
        setFooterMargin(titleLineCount);
    }

    @Override
    public void onSelfLayoutFinished() {
        super.onSelfLayoutFinished();
        // Later layout passes skip the recount, so visibility changes after the first pass are
        // reflected only if updateTitlePhotoLayout is called directly.
        if (!layoutDone) {
            updateTitlePhotoLayout();
            layoutDone = true;
        }
    }

    /**
     * Acts only while inviteBtn is visible. The title area gets a 16.5dp bottom margin when
     * neither star icon is visible and 0 otherwise, and a visible subTitle2 is capped at 240dp
     * wide; with the invite button hidden, earlier margins stay as they were.
     */
    public final void adjustTitleLayout() {
        if (inviteBtn != null && inviteBtn.getVisibility() == VISIBLE) {
            if (starPersonNewIcon != null && starPersonNewIcon.getVisibility() != VISIBLE
                    && startPersonIcon != null && startPersonIcon.getVisibility() != VISIBLE) {
                ((RelativeLayout.LayoutParams) findViewById(IdRes2.title_area).getLayoutParams())
                        .bottomMargin = WwUtil.dip2px(16.5f);
            } else {
                ((RelativeLayout.LayoutParams) findViewById(IdRes2.title_area).getLayoutParams()).bottomMargin = WwUtil.dip2px(0f);
            }
            if (subTitle2 != null && subTitle2.getVisibility() == VISIBLE) {
                subTitle2.setMaxWidth(WwUtil.dip2px(240f));
            }

        }

    }

    public void setContainerTopBottomMargin(int top, int bottom) {
        // The cast requires the watermark layout's params to be margin params; both margins are in
        // pixels and are reapplied so a new layout is requested.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) waterMaskLayout
                .getLayoutParams();
        lp.topMargin = top;
        lp.bottomMargin = bottom;
        waterMaskLayout.setLayoutParams(lp);
    }

    public void setFooterMargin(int titleCount) {
        // Any exception while finding views or casting their params is caught and dropped, leaving
        // the footer params as they were.
        try {
            // Height is read in pixels, so it means something only after the title view has been
            // laid out; before that it is 0 and counts as short.
            int titleViewHeight = findViewById(IdRes2.title_view).getHeight();
            boolean singleLine = titleViewHeight <= WwUtil.dip2px(65f);

            // A short title block puts the footer below the anchor view, otherwise below the title view.
            if (titleCount <= 3 && singleLine) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) findViewById(IdRes2.footer_layout)
                        .getLayoutParams();
                // Rule 3 is RelativeLayout.BELOW, so the footer sits under footer_anchor with a
                // 16.5dp gap.
                params.addRule(3, IdRes2.footer_anchor);
                params.topMargin = WwUtil.dip2px(16.5f);

            } else {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) findViewById(IdRes2.footer_layout)
                        .getLayoutParams();
                // Four or more lines always take this branch whatever the height, placing the
                // footer under title_view with a 14.5dp gap.
                params.addRule(3, IdRes2.title_view);
                params.topMargin = WwUtil.dip2px(14.5f);
            }
        } catch (Throwable e) {

        }
    }

    public void setWaterMaskSeq(CharSequence[][] content) {
        waterMaskLayout.setTextWaterMaskSeq(content, new Rect(0, 0, 0, 0));
    }

    public void setPhotoVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden photo gives up its space in the layout.
        photoView.setVisibility(visible ? VISIBLE : GONE);
    }

}
