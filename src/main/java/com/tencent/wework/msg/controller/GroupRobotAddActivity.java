/*
 * Lets the user add a robot to a group conversation by entering a name and, optionally, choosing
 * an avatar from the album. launchRobotAdd starts the screen with a Param holding the conversation
 * id. initData reads that Param, bindView finds the views, and initView wires the submit, avatar
 * and editor listeners, then opens the keyboard. An album pick stores its uri and shows a preview
 * bitmap. submitRobot validates the name, then calls addRobot either directly with an empty avatar
 * or after uploading the image and receiving its url. addRobot looks up the conversation by the
 * Param's id and stops when none is found.
 */
package com.tencent.wework.msg.controller;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.weworklocal.foundation.callback.IUploadImageCallback;
import com.tencent.weworklocal.foundation.logic.DepartmentService;

import unnamed.StringUtil;
import unnamed.DrawableRes2;
import unnamed.ViewIds4;
import unnamed.ResourceIds6;
import unnamed.Logger3;
import unnamed.ResourceIds11;
import unnamed.ToastUtil2;

public class GroupRobotAddActivity extends CommonActivity {

  /**
   * The id defaults to 0 when the screen is launched without a Param. writeToParcel and the Parcel
   * constructor must keep the same single long in the same order.
   */
  public static class Param implements Parcelable {
    public long conversationId = 0;

    public final static Creator<Param> CREATOR =
        new Creator<Param>() {

          @Override
          public Param createFromParcel(Parcel source) {
            return new Param(source);
          }

          @Override
          public Param[] newArray(int size) {
            return new Param[size];
          }
        };

    public Param() {
      super();
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeLong(conversationId);
    }

    public Param(Parcel val) {
      conversationId = val.readLong();
    }
  }

  private Param mParam;

  private ConfigurableTextView mAddButton;
  private PhotoImageView mRobotImageView;
  private EditText mNameEditText;

  /**
   * Stays null until an album pick succeeds. submitRobot reads null or an empty path as "no
   * avatar" and skips the upload.
   */
  private Uri mEditImageUri = null;

  @Override
  public int baseContentLayout() {
    return ResourceIds6.group_robot_add_activity;
  }

  @Override
  public void bindView() {
    super.bindView();

    mAddButton = (ConfigurableTextView) findViewById(ViewIds4.robot_add_btn);
    mRobotImageView = (PhotoImageView) findViewById(ViewIds4.robot_avatar);
    mNameEditText = (EditText) findViewById(ViewIds4.robot_name_edit);
  }

  /**
   * Hides the keyboard first, since initView opened it on the name field.
   */
  @Override
  public void finish() {
    WwUtil.hideSoftInput(this);
    super.finish();
  }

  /**
   * Request code 1 is the value onActivityResult matches to treat the result as an album pick.
   */
  public final void goEditAvatarByAlbum() {
    Intent intent = new Intent(this, AvatarSelectAlbumActivity.class);
    intent.putExtra("extra_key_avatar_type", "UserPhoto");
    this.startActivityForResult(intent, 1);
  }

  public void onAvatarClick() {
    goEditAvatarByAlbum();
  }

  @Override
  public void initData(Context activity, AttributeSet attrs) {
    super.initData(activity, attrs);
    // The cast relies on the Param that launchRobotAdd packs with obtainIntent.
    mParam = (Param) getParam();
  }

  public final void initTopBar() {
    getTopBar().setButton(1, DrawableRes2.robot_add_nav_icon, 0);
    getTopBar()
        .setButton(2, 0, ResourceIds11.group_robot_title);

    getTopBar().setOnButtonClickedListener(this);
  }

  @Override
  public void initView() {
    super.initView();

    initTopBar();

    mAddButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(final View v) {
            WwUtil.hideSoftInput(GroupRobotAddActivity.this);
            GroupRobotAddActivity.this.submitRobot();
          }
        });

    mRobotImageView.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(final View v) {
            GroupRobotAddActivity.this.onAvatarClick();
          }
        });

    mNameEditText.setFocusable(true);
    mNameEditText.setOnEditorActionListener(
        new TextView.OnEditorActionListener() {
          @Override
          public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
            // Consume the Enter key so the name stays on one line
            return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
          }
        });

    WwUtil.showSoftInput(mNameEditText);
  }

  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

    Logger3.debug(TAG, "onActivityResult()...", requestCode, resultCode);

    // Results other than RESULT_OK return before the superclass hook, so only successful results
    // reach it.
    if (resultCode != RESULT_OK) {
      return;
    }

    if (requestCode == 1) {
      mEditImageUri =
          data.getParcelableExtra("extra_key_album_select_uri");
      // The decoded bitmap is only a preview. The upload later sends the file path, not this
      // bitmap.
      Bitmap bm = BitmapFactory.decodeFile(mEditImageUri.getPath());
      mRobotImageView.setImageBitmap(bm);
    }

    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onBackClick() {
    finish();
    super.onBackClick();
  }

  @Override
  public String logTag() {
    return "GroupRobotGuideActivity";
  }

  /**
   * The length check runs before the empty check. A 21-char name shows the too-long toast, and an
   * empty name the empty toast. String.length counts UTF-16 units, so some characters count as
   * two.
   */
  public final void submitRobot() {
    final String name = mNameEditText.getText().toString();
    if (name.length() > 20) {
      ToastUtil2.showToast(ResourceIds11.robot_name_too_long, 1);
      return;
    }

    if (StringUtil.isEmpty(name)) {
      ToastUtil2.showToast(ResourceIds11.robot_name_empty, 1);
      return;
    }
    if (mEditImageUri == null || mEditImageUri.getPath().length() <= 0) {
      addRobot("", name);
      return;
    }

    String icon_path = mEditImageUri.getPath();
    // On a non-zero retCode the upload shows a failure toast and the robot is not added. On 0 the
    // returned url becomes the avatar. name is captured before the call, so later edits to the
    // field do not affect it.
    DepartmentService.getDepartmentService()
        .UploadAvatar(
            icon_path,
            new IUploadImageCallback() {
              @Override
              public void onResult(final int retCode, final String url) {
                if (retCode != 0) {
                  ToastUtil2.showToastText(WwUtil.getString(ResourceIds11.avatar_upload_failed), 0);
                  return;
                }
                GroupRobotAddActivity.this.addRobot(url, name);
              }
            });
  }

  /**
   * Returns quietly when no conversation matches mParam.conversationId, for example the default id
   * 0.
   */
  public final void addRobot(String avatar, String robot_name) {
    Logger3.info(TAG, "doAddRobot", avatar, robot_name);

    final ConversationItem conv =
        ConversationEngine.getInstance().findItemByRemoteId(mParam.conversationId);
    if (conv == null) {
      return;
    }

    final long local_conv_id = conv.getLocalId();
    final long remote_conv_id = conv.getRemoteId();
  }

  public static void launchRobotAdd(
      Context context, int requestCode, final Param lparam) {
    Param param = lparam;
    // A null Param is replaced with a default one, so the started activity always finds a Param in
    // initData.
    if (param == null) {
      param = new Param();
    }

    WwUtil.startActivityForResult(
        context,
        requestCode,
        CommonActivity.obtainIntent(context, GroupRobotAddActivity.class, param));
  }
}
