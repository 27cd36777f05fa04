/*
 * Shows an empty-state screen for a conversation's auto-reply, with a back button and an action
 * that depends on whether the user is an enterprise admin. start launches it for a result with a
 * local conversation id. initData finishes the activity before the base setup when the id is not
 * positive or the item holds no conversation. initView then builds the top bar and the empty view
 * and makes that view visible. In the empty view an admin's tap calls openAutoReply and closes the
 * screen on its reply, while other users get an admin list.
 */
package com.tencent.wework.customerservice.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.EmptyViewStub;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.model.Conversation;

import unnamed.ConversationItem2;
import unnamed.FriendsProvider;
import unnamed.BaseStringUtil;
import unnamed.DrawableRes7;
import unnamed.IdRes6;
import unnamed.ResourceIds13;
import unnamed.StringRes8;
import unnamed.EnterpriseMgrProvider;
import unnamed.CrmRoomServiceHelper;
import unnamed.AccountProvider;
import unnamed.ConversationManager2;

public class EnterpriseAutoReplyWWBActivity extends CommonActivity {
  /**
   * Intent extra key for the local conversation id read in initData.
   */
  public static final String KEY_CONV_LOCALID = "KEY_CONV_LOCALID";
  private Conversation mConversation;
  private EmptyViewStub mEmptyView;
  /**
   * Set in initData to whether the conversation owner's vid equals the current user's.
   */
  private boolean mIsGroupAdmin = false;
  private boolean mIsEdit = false;

  /**
   * Non-positive ids are rejected here without launching anything.
   */
  public static void start(Context context, int requestCode, long convId) {
    if (convId <= 0) {
      return;
    }

    Intent starter =
        new Intent(context, EnterpriseAutoReplyWWBActivity.class);
    starter.putExtra(KEY_CONV_LOCALID, convId);
    WwUtil.startActivityForResult(context, requestCode, starter);
  }

  /**
   * Admin status is read once, when the view is built, and captured by the click listener, so a
   * later role change does not alter what a tap does.
   */
  public final void setupEmptyView() {
    mEmptyView.trySetLayoutResource(EmptyViewStub.EIGHTH_LAYOUT_RES);
    int title = StringRes8.autoReplyEmptyTitle;
    boolean isAdmin = EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin();
    int info = isAdmin ? StringRes8.autoReplyEmptyAdminInfo : StringRes8.autoReplyEmptyMemberInfo;
    mEmptyView.inflateNow();
    mEmptyView.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID,
        DrawableRes7.autoReplyEmptyImage);
    mEmptyView.setTextById(EmptyViewStub.TEXT_VIEW_ID,
        BaseStringUtil.getText(title));
    mEmptyView.setTextResById(EmptyViewStub.SUB_TEXT_VIEW_ID, info);
    mEmptyView.setTextById(EmptyViewStub.ACTION_VIEW_ID,
        WwUtil.getString(StringRes8.autoReplyEmptyAction));

    // TextView.setLineHeight exists only from API 28, so older devices keep the title's default
    // line height.
    if (Build.VERSION.SDK_INT >= 28) {
      TextView descTextView =
          (TextView)mEmptyView.findCachedView(EmptyViewStub.TEXT_VIEW_ID);
      descTextView.setLineHeight(WwUtil.dip2px(26.0F));
    }
    // The handler goes on the sub-text view, whose text depends on admin status, and that view is
    // explicitly enabled afterward.
    mEmptyView.setClickListenerById(EmptyViewStub.SUB_TEXT_VIEW_ID,
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (isAdmin) {
              showProgress(WwUtil.getString(StringRes8.autoReplyLoading));
              // The progress indicator stays until the callback; the activity then closes whatever
              // errCode arrives.
              CrmRoomServiceHelper.getInstance().openAutoReply(
                  new ICommonResultCallback() {
                    @Override
                    public void onResult(int errCode) {
                      dismissProgress();
                      finish();
                    }
                  });
            } else {
              FriendsProvider.get().openSelectAdminList(
                  EnterpriseAutoReplyWWBActivity.this,
                  3, "");
            }
          }
        });
    mEmptyView.setViewEnabled(EmptyViewStub.SUB_TEXT_VIEW_ID, true);
  }

  /**
   * Button 1 is the back icon and finishes the activity; button 2 only shows text, and the
   * listener ignores other ids.
   */
  public final void setupTopBar() {
    getTopBar().setButton(1, DrawableRes7.iconBack, 0);
    getTopBar().setButton(2, 0,
        WwUtil.getString(StringRes8.autoReplyTopBarText));
    getTopBar().setOnButtonClickedListener(new TopBarView.OnButtonClickListener() {
      @Override
      public void onTopBarViewButtonClicked(View view, int i) {
        switch (i) {
          case 1:
            finish();
            break;
        }
      }
    });
  }

  @Override
  public int baseContentLayout() {
    return ResourceIds13.autoReplyWwbLayout;
  }

  @Override
  public void bindView() {
    super.bindView();
    mEmptyView = (EmptyViewStub) findViewById(IdRes6.emptyView);
  }

  @Override
  public void initData(Context context, AttributeSet attributeSet) {
    // Checks run before super.initData, so an invalid id or a missing conversation finishes the
    // activity without the base initialisation.
    long convId = getIntent().getLongExtra(KEY_CONV_LOCALID, 0);
    if (convId <= 0) {
      finish();
      return;
    }
    ConversationItem2 conversationItem = ConversationManager2.get().getConversationItem(convId);
    mIsGroupAdmin = conversationItem.getOwnerVid() == AccountProvider.get().getCurrentVid();
    mConversation = conversationItem.getConversation();
    if (mConversation == null) {
      finish();
      return;
    }
    super.initData(context, attributeSet);
  }

  @Override
  public void initView() {
    super.initView();
    setupTopBar();
    setupEmptyView();
    mEmptyView.setVisibility(View.VISIBLE);
  }

  @Override
  public String logTag() {
    return "EnterpriseAutoReplyWWBActivity";
  }
}
