/*
 * Implements the work-status interface with only two answers that come from WorkStatusHelper: the
 * list icon for a condition and the new-work-status switch. Every other method returns a fixed 0,
 * false or null, or has an empty body. So callers receive no status resource, span, icon, URL or
 * dialog key from this class, and its two setters store nothing.
 */
package com.tencent.wework.setting.temp;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.tencent.wework.setting.api.IWorkStatus;
import com.tencent.weworklocal.foundation.model.User;

import unnamed.ImageLoadCallback;
import unnamed.WorkStatusHelper;

public class WorkStatusApiImpl implements IWorkStatus {
    /**
     * The icon is whatever WorkStatusHelper maps the condition to. This class adds no fallback.
     */
    @Override
    public int workConditionToListIcon(int workCondition) {
        return WorkStatusHelper.workConditionToListIcon(workCondition);
    }

    @Override
    public int GetStatusRes(int workCondition) {
        return 0;
    }

    @Override
    public CharSequence buildSpan(Resources res, CharSequence text, Drawable photoIcon, CharSequence headSpanText, int fontSize, int position) {
        return null;
    }

    @Override
    public void setIsShowWorkStatusGuide(boolean enable) {

    }

    @Override
    public boolean isShowWorkStatusGuide() {
        return false;
    }

    /**
     * Only this check reads WorkStatusHelper. The debug variant below always answers false.
     */
    @Override
    public boolean isEnableNewWorkStatus_InVersion_2_5() {
        return WorkStatusHelper.isNewWorkStatusEnabled();
    }

    @Override
    public boolean isDebugEnableNewWorkStatus_InVersion_2_5() {
        return false;
    }

    @Override
    public void setDebugEnableNewWorkStatus(boolean enable) {

    }

    @Override
    public Drawable getWorkStatusIcon(User user, ImageLoadCallback callback) {
        return null;
    }

    @Override
    public boolean isNeedShowFirstEnterRestModeDialog() {
        return false;
    }

    @Override
    public String get_KEY_isNeedShowFirstEnterRestModeDialog() {
        return null;
    }

    @Override
    public int getNewLikeCardCount() {
        return 0;
    }

    @Override
    public String getIconUrl(int workCondition) {
        return null;
    }

    @Override
    public void animateHighlight(View v) {

    }
}
