/*
 * Fills in a header view for an enterprise list. It inflates a layout into itself, finds its child
 * views and exposes setters for names, logo, a status badge and click handlers. The constructor
 * runs initData, initLayout, bindView and initView in that order, and bindView has to come after
 * initLayout because the child views only exist once the layout is inflated. Text setters go
 * through setText, which hides a field whose text is null or empty. The click setters wrap the
 * caller's listener, so it is handed the stored child field.
 */
package com.tencent.wework.enterprisemgr.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.enterprisemgr.R;

import unnamed.StringUtils3;

public class EneterpriseListHeaderView extends RelativeLayout {
    private static final String TAG = "EneterpriseListHeaderView";
    private View mMgrEnterpriseBtn = null;
    private View mEnterpriseAdminNameLayout = null;
    private TextView mEnterpriseAdminName = null;
    private TextView mEnterpriseHeaderStatTv = null;
    private TextView mEnterpriseBriefName = null;
    private ImageView mEnterpriseNameEditIcon = null;
    private View mEnterpriseEditDividerLine = null;
    private TextView mEnterpriseClaimBtn = null;
    private PhotoImageView mEnterpriseLogo = null;
    private TextView mEnterpriseFullName = null;

    /**
     * Delegates with null attributes, so both constructors go through the same four-step setup.
     */
    public EneterpriseListHeaderView(final Context context) {
        this(context, null);
    }

    public EneterpriseListHeaderView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initData(context, attrs);
        initLayout(null);
        bindView();
        initView();
    }

    /**
     * Shows or hides the view based only on length, so whitespace-only text stays visible. A null
     * element is ignored.
     */
    private static void setText(TextView element, String text) {
        if (null != element) {
            element.setText(text);
            if (null != text && text.length() > 0) {
                element.setVisibility(View.VISIBLE);
            } else {
                element.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each lookup returns null if the inflated layout lacks that id. Only the name setters check
     * for null before use.
     */
    public void bindView() {
        mMgrEnterpriseBtn = findViewById(R.id.cur_operate);

        mEnterpriseAdminNameLayout = findViewById(R.id.corp_admin_layout);
        mEnterpriseAdminName = (TextView) findViewById(R.id.corp_admin_name);
        mEnterpriseHeaderStatTv = (TextView) findViewById(R.id.cur_corp_stat);

        mEnterpriseBriefName = (TextView) findViewById(R.id.cur_brief_corpname);
        mEnterpriseNameEditIcon = (ImageView) findViewById(R.id.corp_edit_icon);
        mEnterpriseEditDividerLine = findViewById(R.id.corp_edit_divider_line);

        mEnterpriseClaimBtn = (TextView) findViewById(R.id.corp_adopt_btn);

        mEnterpriseLogo = (PhotoImageView) findViewById(R.id.cur_brief_logo);
        mEnterpriseFullName = (TextView) findViewById(R.id.cur_corp_full_name);
    }

    public void initData(final Context context, final AttributeSet attrs) {
    }

    /**
     * Ignores its parameter and inflates through the view's own context. The root is this view, so
     * the layout's children become direct children here. The return value is always null.
     */
    public View initLayout(final LayoutInflater inflater) {
        final LayoutInflater li = LayoutInflater.from(getContext());
        li.inflate(R.layout.sdk_my_enterprise_list_header_layout, this);
        return null;
    }

    public void initView() {
    }

    public void refreshView() {
    }

    public void setEnterAdminName(final String adminName) {

        // A blank name hides the whole admin row, not just the name text, and returns before the
        // text is touched.
        final boolean isBlankString = StringUtils3.isBlankString(adminName);
        if (isBlankString) {
            mEnterpriseAdminNameLayout.setVisibility(GONE);
            return;
        }
        // Makes the row visible again after an earlier blank name hid it.
        mEnterpriseAdminNameLayout.setVisibility(VISIBLE);
        if (null != mEnterpriseAdminName) {
            setText(mEnterpriseAdminName, adminName);
        }
    }

    public void setEnterpriseClaimBtnListener(final OnClickListener listener) {
        // The caller's listener gets mEnterpriseClaimBtn as its view argument.
        mEnterpriseClaimBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                listener.onClick(mEnterpriseClaimBtn);
            }
        });
    }

    public void setEnterpriseFullName(final String fullName) {
        if (null != mEnterpriseFullName) {
            setText(mEnterpriseFullName, fullName);
        }
    }

    /**
     * All three resource ids must be positive for the badge to show, and any one that is zero
     * hides it. For example, (0, bg, fg) gives GONE. The background is set from bgColorId as a
     * resource, while strColorId is resolved to a color value first.
     */
    public void setEnterpriseHeaderStat(final int strResId, final int bgColorId, final int strColorId) {
        if (strResId > 0 && bgColorId > 0 && strColorId > 0) {
            mEnterpriseHeaderStatTv.setBackgroundResource(bgColorId);
            mEnterpriseHeaderStatTv.setTextColor(getResources().getColor(strColorId));
            mEnterpriseHeaderStatTv.setText(strResId);
            mEnterpriseHeaderStatTv.setVisibility(VISIBLE);
        } else {
            mEnterpriseHeaderStatTv.setVisibility(GONE);
        }
    }

    public void setEnterpriseLogo(final String logoUrl) {
        // Uses the transparent drawable as the image resource passed along with the URL.
        mEnterpriseLogo.setImage(logoUrl, R.drawable.transparent_background, true);
    }

    public void setEnterpriseLogoVisible(final boolean isVisible) {
        mEnterpriseLogo.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setEnterpriseMgrBtnListener(final OnClickListener listener) {
        // Attaching a listener also shows the manage button. A later
        // setEnterpriseMgrBtnVisible(false) can hide it again.
        mMgrEnterpriseBtn.setVisibility(View.VISIBLE);
        mMgrEnterpriseBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                listener.onClick(mMgrEnterpriseBtn);
            }
        });
    }

    public void setEnterpriseMgrBtnVisible(final boolean isVisible) {
        mMgrEnterpriseBtn.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setEnterpriseShortName(final String shortName) {
        if (null != mEnterpriseBriefName) {
            setText(mEnterpriseBriefName, shortName);
        }
    }

    public void setNameEditIconListener(final OnClickListener listener) {
        // Unlike setEnterpriseMgrBtnListener, this leaves the icon's visibility unchanged.
        mEnterpriseNameEditIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                listener.onClick(mEnterpriseNameEditIcon);
            }
        });
    }

    public void updateData() {
    }
}
