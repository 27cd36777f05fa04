/*
 * Lets the user pick a message font level, preview it, and apply it by restarting the app.
 * bindView must run before initView, because initView uses the chooser that bindView looks up.
 * Moving the chooser calls onFontSizeChanged, which stores the pending level in fontSize and
 * updates the preview. On the done button, an unchanged level just closes the screen. A changed
 * level needs confirmation; it is then written to FontEngine, the common config and
 * FontLevelConfiguration before the app reloads.
 */
package com.tencent.wework.msg.controller;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.msg.views.FontSizeExampleView;
import com.tencent.wxfun.business.configuration.FontLevelConfiguration;

import unnamed.BaseDialogUtil;
import unnamed.ConfigFactory;
import unnamed.ViewIds4;
import unnamed.ResourceIds6;
import unnamed.ViewUtil;
import unnamed.ResourceIds11;
import unnamed.ThreadUtil;
import unnamed.MessageManager;
import unnamed.FontEngine;

public class SettingFontSizeFragment extends SuperFragment
        implements TopBarView.OnButtonClickListener,
        BasicFontSizeChooserView.FontSizeChangeCallback {
    public TopBarView topBar = null;
    public BasicFontSizeChooserView fontSizeChooser = null;
    public FontSizeExampleView exampleView = null;

    /**
     * Starts at the saved engine level, so pressing done before the chooser reports any change
     * takes the "unchanged" branch and simply finishes.
     */
    public int fontSize = FontEngine.getInstance().getFontLevel();

    public final void initTopBar() {
        topBar.setDefaultStyle(ResourceIds11.setting_font_size_title);
        topBar.setOnButtonClickedListener(this);
        // Registers button id 16 with the done label; onTopBarViewButtonClicked matches the same
        // id to run the save path.
        topBar.setButton(16, 0, WwUtil.getString(ResourceIds11.top_bar_done));
    }

    @Override
    public void bindView() {
        super.bindView();
        topBar = (TopBarView) ViewUtil.findViewByIdOrNull(mRootView, ViewIds4.top_bar);
        fontSizeChooser = (BasicFontSizeChooserView) ViewUtil.findViewByIdOrNull(mRootView, ViewIds4.font_size_chooser);
        exampleView = (FontSizeExampleView) ViewUtil.findViewByIdOrNull(mRootView, ViewIds4.font_size_example);
        // Without this registration the chooser's changes would never reach fontSize or the
        // preview, and done would always see the old level.
        fontSizeChooser.setOnFontSizeSettingChangeCallback(this);
    }

    @Override
    public void onFontSizeChanged(int fontSize) {
        this.fontSize = fontSize;
        exampleView.setFontLevel(fontSize);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        return inflater.inflate(ResourceIds6.fragment_setting_font_size, null);
    }

    @Override
    public void initView() {
        super.initView();
        initTopBar();
        // The chooser is positioned from the saved engine level, not from the pending fontSize
        // field.
        fontSizeChooser.applyFontLevel(FontEngine.getInstance().getFontLevel());
    }

    @Override
    public void onTopBarViewButtonClicked(View target, int button) {
        switch (button) {
            case 1: {
                finish();
            }
            break;
            case 16: {
                // Compares the pending level with the saved one: if they are equal there is
                // nothing to apply, so no dialog and no reload.
                if (fontSize == FontEngine.getInstance().getFontLevel()) {
                    finish();
                } else {
                    BaseDialogUtil.showMessageDialog(getActivity(), WwUtil.getString(ResourceIds11.font_size_change_confirm), null,
                            WwUtil.getString(ResourceIds11.dialog_confirm), WwUtil.getString(ResourceIds11.dialog_cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Only the positive button applies the change; cancelling
                                    // leaves the fragment open with the pending level kept.
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        FontEngine.getInstance().setFontLevel(fontSize);
                                        // The web view setting is derived from the same level,
                                        // first mapped to a font size by levelToFontSize and then
                                        // formatted by toConfigValue.
                                        ConfigFactory.getInstance().getCommonConfig()
                                                .putString("web_view_font_config",
                                                        FontEngine.toConfigValue(FontEngine.levelToFontSize(fontSize)));
                                        FontLevelConfiguration.INSTANCE.setFontOffset(MessageManager.getInstance().getFunviewFontShiftValue(fontSize));
                                        // All three stores above are written before the reload is
                                        // posted; it runs 5 ms later instead of inside the
                                        // dialog's click handler.
                                        ThreadUtil.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                WwUtil.reloadApp();
                                            }
                                        }, 5L);
                                    }
                                }
                            });
                }
            }
            break;
            default:
                break;
        }
    }

}
