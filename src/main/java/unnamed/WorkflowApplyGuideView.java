/*
 * Builds a clickable guide banner, inflated with title and description text, that offers a
 * one-step trial application for an app type. shouldShowGuide decides whether to show it from the
 * debug or creator check and a per-type flag kept by DemoExperienceManager. Callers create the
 * view, attach it to a RelativeLayout and set its action with withAction, withTextAndAction or
 * withApply. withApply installs an ApplyRunnable that can report a statistics event and sends the
 * request through WorkflowApplyService. It sets the type's flag on success and then calls the
 * caller's callback.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.weworklocal.foundation.callback.SendAppDemoExperienceCallback;
import com.tencent.weworklocal.foundation.logic.WorkflowApplyService;

/**
 * 审批应用试用引导视图。
 */
public class WorkflowApplyGuideView {

    /**
     * Runs on each click set up through withApplyAndStatistics, so every click sends a new apply
     * request with the stored type.
     */
    private static class ApplyRunnable implements java.lang.Runnable {

        final private int                      applyType;
        final private boolean                  statistics;
        final private SendAppDemoExperienceCallback callback;

        private ApplyRunnable(final WorkflowApplyGuideView owner, final int applyType,
                              final boolean statistics, final SendAppDemoExperienceCallback callback) {
            this.applyType = applyType;
            this.statistics = statistics;
            this.callback = callback;
        }

        @Override
        public void run() {
            Logger.v(TAG, "withApply run applyType=", applyType);

            if (statistics) {
                // Reported only when statistics was true, which withApply always passes, with
                // applyType as the event's value.
                StatisticsUtil.reportEvent(78502254, "app_guide_bannerclick", applyType);
            }

            // 触发一键申请
            WorkflowApplyService.getService().SendAppDemoExperience(applyType, new ApplyResultCallback(this));
        }

        private class ApplyResultCallback implements SendAppDemoExperienceCallback {
            final private ApplyRunnable outer;

            ApplyResultCallback(ApplyRunnable outer) {
                this.outer = outer;
            }

            /**
             * The caller's callback runs without a null check, so withApply needs a non-null
             * callback.
             */
            @Override
            public void onResult(boolean isSuccess) {
                // The flag is set before the caller's callback runs, so shouldShowGuide already
                // returns false for this type inside that callback. On failure the flag stays 0,
                // and the guide can show again.
                if (isSuccess) {
                    setExperienceFlag(outer.applyType);
                }
                // 再触发业务方逻辑
                outer.callback.onResult(isSuccess);
            }
        }
    }

    private static final String TAG = "WorkflowApplyGuideController";

    /**
     * 根布局view
     */
    public View contentView;
    public TextView titleView;
    public TextView descView;
    public int guideType;
    /**
     * Read at click time, so it can be set before or after attachTo. A null value makes clicks do
     * nothing.
     */
    public Runnable clickAction;
    public RelativeLayout parentLayout;

    public WorkflowApplyGuideView(Activity activity, int type) {
        guideType = type;
        // Inflated with no parent, so the layout root's own layout params are dropped. attachTo
        // supplies WRAP_CONTENT params and centres the view instead.
        contentView = LayoutInflater.from(activity).inflate(R.layout.workflow_apply_guide_view, null);
        titleView = contentView.findViewById(R.id.title);
        descView = contentView.findViewById(R.id.desc);
    }

    public static boolean shouldShowGuide(int applyType) {
        if (!isWorkflowApplyGuideEnabled()) {
            return false;
        }

        // Only a flag of 0 shows the guide. setExperienceFlag stores 1, and any other non-zero
        // value hides it as well.
        int flag = DemoExperienceManager.getInstance().GetAppDemoExperienceFlag(applyType);
        // 默认为没有申请过
        if (flag == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断当前用户是否为企业创建者。
     *
     * @return true: 调试包或当前用户是企业创建者。
     */
    public static boolean isWorkflowApplyGuideEnabled() {
        // Debug builds skip the creator check and always allow the guide.
        if (BuildConfig.DEBUG) {
            return true;
        }

        boolean isAdmin = AccountProvider.getInstance().isCurrentUserEnterpriseCreator();

        Logger.v(TAG, "isWorkflowApplyGuideEnabled isCreator=", isAdmin);

        return isAdmin;
    }

    // 设置已经申请过了
    public static void setExperienceFlag(int applyType) {
        // Writing 1 makes shouldShowGuide return false for this type from then on.
        DemoExperienceManager.getInstance().SetAppDemoExperienceFlag(applyType, 1);
    }

    /**
     * 绑定到父布局上面。
     */
    public WorkflowApplyGuideView attachTo(RelativeLayout relativeLayout) {
        // A null layout leaves the view unattached with no click listener, but still returns this
        // so chained calls keep working.
        if (relativeLayout == null) {
            return this;
        }
        parentLayout = relativeLayout;

        // 绑定事件
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        parentLayout.addView(contentView, layoutParams);

        // The listener goes on the parent layout, not on contentView, so a tap anywhere on the
        // parent runs the action.
        parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getClickAction() != null) {
                    getClickAction().run();
                }
            }
        });

        // Only guide type 0 gets the arrow background with a pressed state. Other types keep the
        // parent's own background.
        if (this.guideType == 0) {
            parentLayout.setBackgroundResource(R.drawable.workflow_apply_arrow_normal_bottom);
            ViewUtil.setPressedBackground(parentLayout, R.drawable.workflow_apply_arrow_normal_bottom
                    , R.drawable.workflow_apply_arrow_pressed_bottom);
        }

        return this;
    }

    private Runnable getClickAction() {
        return this.clickAction;
    }

    /**
     * 设置点击动作，使用默认文字。
     */
    public WorkflowApplyGuideView withAction(final Runnable runnable) {
        // The default text goes into descView. The title is left as it is.
        final String text = WwUtil.getString(R.string.workflow_apply_guide_text);
        return withTextAndAction(text, runnable);
    }

    /**
     * 设置点击动作文字和点击动作。
     *
     * @param text     点击后触发的文字
     * @param runnable 点击后触发的Runnable
     */
    public WorkflowApplyGuideView withTextAndAction(final String text, final Runnable runnable) {
        // A later call replaces the earlier action and text, because only one action is kept.
        this.clickAction = runnable;
        descView.setText(text);

        return this;
    }

    /**
     * 设置申请试用应用。
     *
     * @param applyType 申请试用应用Id
     * @param callback  申请结果回调
     */
    public WorkflowApplyGuideView withApply(final int applyType, final SendAppDemoExperienceCallback callback) {
        return withApplyAndStatistics(applyType, callback, true);
    }

    public WorkflowApplyGuideView withApplyAndStatistics(final int applyType,
                                                         final SendAppDemoExperienceCallback callback,
                                                         final boolean statistics) {
        // Goes through withAction, so setting up an apply also replaces the description with the
        // default guide text.
        return withAction(new ApplyRunnable(this, applyType, statistics, callback));
    }

    /**
     * 设置标题文字。
     *
     * @param title 标题文字
     */
    public WorkflowApplyGuideView withTitle(final String title) {
        // Only the title changes. The description and the click action are left as set.
        titleView.setText(title);

        return this;
    }

}
