/*
 * Handles one file-menu choice for a message's file. onCreate parses the message context from the
 * thirdCtx JSON extra into the fields, picks the file path, and runs the action chosen by the
 * menuId extra. Most actions finish the activity at once, but forward (menuId 2) and share (menuId
 * 6) leave it open. A later result with request code 0 then goes through onActivityResult, which
 * applies the forward result and finishes.
 */
package com.tencent.wework.common.controller;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.tencent.wework.common.utils.FileUtil;

import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.FileActions;
import unnamed.Logger7;
import unnamed.MailManager;
import unnamed.ResourceIds11;
import unnamed.ToastUtil2;

/**
 * 专为TBS而生
 */
public class TbsClickListenerActivity extends SuperActivity {
    public static String TAG = "TbsClickListenerActivity";
    private Context mContext;
    public String mFilePath = "";
    public String mOriginalPath = "";
    public long mConversationId;
    public long mMessageId;
    public int mMessageSubId;
    public int mFromType;

    public static class ExtraKeys {
        public static String FROM_TYPE = "FromType";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancelled forward, just closes the activity
        // without using the returned data.
        if (resultCode != RESULT_OK) {
            finish();
            return;
        }

        if (requestCode == 0) {
            FileActions.handleForwardResult(TbsClickListenerActivity.this, mConversationId, mFilePath, mMessageId, data);
            ToastUtil2.showToast(ResourceIds11.result_toast);
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = TbsClickListenerActivity.this;
        final String thirdCtx = getIntent().getStringExtra("thirdCtx");
        // Each id arrives as a JSON string and is parsed to a number; if a JSONException is
        // thrown, it is logged, and fields not yet set keep their defaults (empty path, zero ids).
        try {
            final JSONObject jsonObject = new JSONObject(thirdCtx);

            mOriginalPath = jsonObject.getString("originalPath");
            mConversationId = Long.parseLong(jsonObject.getString("conversationId"));
            mMessageId = Long.parseLong(jsonObject.getString("messageId"));
            mMessageSubId = Integer.parseInt(jsonObject.getString("messageSubId"));
            mFromType = Integer.parseInt(jsonObject.getString(ExtraKeys.FROM_TYPE));
        } catch (JSONException e) {
            Logger7.v(TAG, e.getMessage());
        }

        // The original path wins when that file exists; otherwise the filePath extra is used, so
        // mFilePath is null if that extra is absent.
        if (FileUtil.fileExists(mOriginalPath)) {
            mFilePath = mOriginalPath;
        } else {
            mFilePath = getIntent().getStringExtra("filePath");
        }

        // The default is -1 when the extra is missing; that value, 5 and any other unlisted value
        // match no branch, so nothing runs and the activity stays open.
        final int menuId = getIntent().getIntExtra("menuId", -1);

        if (menuId == 0) {
            FileActions.openWithOtherApp(this, mFilePath);
            finish();
        } else if (menuId == 1) {
            FileActions.saveToDisk(mFilePath);
            finish();
        } else if (menuId == 2) {
            // Unlike most branches this one does not finish, so the activity stays to receive a
            // result in onActivityResult.
            FileActions.forwardFile(mContext, mFilePath, mFromType, 0, mConversationId, mMessageId);
        } else if (menuId == 3) {
            MailManager.getInstance().sendMail(this, null, null, null,
                    null, null, Collections.singletonList(mFilePath));
            finish();
        } else if (menuId == 4) {
            FileActions.collectFile(mContext, mFilePath, mConversationId, mMessageId, mMessageSubId);
            finish();
        } else if (menuId == 6) {
            FileActions.shareFile(mContext, mFilePath, true);
        } else if (menuId == 7) {
            FileActions.saveToDrive(mContext, mConversationId, mFilePath, mFromType, mMessageId);
            finish();
        }
    }

    /**
     * Lets rotation follow the user's orientation setting instead of a fixed one;
     * isOrientationUser answers true to match.
     */
    @Override
    public void updateOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    }

    @Override
    public boolean isOrientationUser() {
        return true;
    }

}
