/*
 * Starts the detail screen for a user being added: startAddContactDetail wraps the raw addType in
 * a FriendAddType and passes it to ContactDetailActivity.startWithFriendAddTypeAndClass. The
 * source, scene type, params and this class go along with it.
 */
package com.tencent.wework.contact.controller;

import android.content.Context;

import com.tencent.wework.common.model.FriendAddType;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.contact.api.ContactDetailActivity_Params;
import com.tencent.weworklocal.foundation.model.User;

public class ExternalAddContactDetailActivity extends ExternalApplyContactDetailActivity {
  private static final String TAG = "ExternalAddContactDetailActivity";
  public static void startAddContactDetail(final Context context, final User user, int addType, int contactDetailFrom, UserSceneType userSceneType, ContactDetailActivity_Params params) {
    ContactDetailActivity.startWithFriendAddTypeAndClass(context, user, new FriendAddType(addType), contactDetailFrom, ExternalAddContactDetailActivity.class, userSceneType, params);
  }
}
