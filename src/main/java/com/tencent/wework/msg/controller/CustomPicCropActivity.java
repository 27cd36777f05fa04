/*
 * Shows the picture at the Uri in the launch parameter inside a crop view, lets the user crop it
 * and hands the cropped image back as a file Uri. initData reads the parameter and its callback
 * from the intent, bindView looks up the views, and initView sets the crop ratio or mask and loads
 * the picture. It first decodes the picture synchronously, rotated by its EXIF angle, and falls
 * back to asynchronous loads through the message image cache only if that fails. On confirm the
 * crop is written to disk, optionally uploaded as the user's avatar, returned as the activity
 * result and passed to the callback, and then the screen finishes.
 */
package com.tencent.wework.msg.controller;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.swipeback.widget.SwipeBackAttribute;
import com.tencent.wework.common.intent.PendingMethod;
import com.tencent.wework.common.launch.CustomPicCorp_Param;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.msg.views.SeniorCropImageView;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.IModifyAvatarCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.DepartmentService;

import java.io.File;
import java.io.IOException;

import moai.ocr.utils.BitmapUtils;

import unnamed.ExifUtil;
import unnamed.ViewIds4;
import unnamed.ResourceIds6;
import unnamed.StringUtils3;
import unnamed.ResultCallback6;
import unnamed.Logger3;
import unnamed.ResourceIds11;
import unnamed.TakePhotoUtil;
import unnamed.CallbackHolder;
import unnamed.ImageUtils;
import unnamed.ToastUtil2;
import unnamed.BitmapUtils3;
import unnamed.MessageImageCache;
import unnamed.ImageLoadCallback;
import unnamed.RealPathUtil;

/**
 * 图片裁剪界面
 */
@SwipeBackAttribute(1)
public class CustomPicCropActivity extends SuperActivity implements View.OnClickListener {

  private static final String TAG = "CustomPicCorpActivity";

  /**
   * Side length in pixels of the square image that saveAvatarBitmap writes.
   */
  private static final int USER_PHOTO_DEFAULT_SIZE = 480;

  /**
   * Result intent key under which confirmCrop puts the Uri of the saved crop.
   */
  public static final String EXTRA_KEY_CROP_URI = "extra_key_crop_uri";

  private CustomPicCorp_Param mParam;
  private SeniorCropImageView mPicImageView;
  private ViewGroup mSetButtonLayout;
  private ImageView mSetPhotoButton;
  private TextView mCancelButton;
  private TextView mConfirmButton;
  /**
   * Path of the avatar file already written by saveAvatarBitmap in this activity, so later calls
   * reuse it instead of writing again.
   */
  private String mPhotoBitmapPath;
  /**
   * Set once the large asynchronous load has delivered, so a later small-image callback cannot
   * replace the larger picture.
   */
  private boolean isLargeLoad = false;

  /**
   * The callback is wrapped and put under its own "callback" extra, and initData restores it from
   * there rather than from the parcelled parameter.
   */
  public static Intent buildStartIntent(Context context, CustomPicCorp_Param param) {
    Intent intent = new Intent(context, CustomPicCropActivity.class);
    intent.putExtra("param", param);
    if (param.callback != null) {
      intent.putExtra("callback", CallbackHolder.wrap(param.callback));
    }
    return intent;
  }

  /**
   * Returns null when decoding fails; the rotation is read from the Uri's path, so it only finds
   * EXIF data when that path names a readable file.
   */
  public final Bitmap loadRotatedBitmap() {
    Bitmap bitmap = null;
    try {
      bitmap = BitmapUtils3.decodeSampledUri(this, mParam.uri);
    } catch (IOException e) {
      e.printStackTrace();
      Logger3.warn(TAG, "fixImageOrientation,读取bitmap失败，uri:" + mParam.uri);
    }
    // 读取exif中的旋转角度，按角度旋转图片
    int degree = ExifUtil.getRotationDegree(mParam.uri.getPath());
    // Rotation is skipped for a zero angle or a failed decode, so a null bitmap is returned
    // unchanged.
    if (degree != 0 && bitmap != null) {
      bitmap = BitmapUtils.rotateBitmap(bitmap, degree);
    }
    return bitmap;
  }

  /**
   * Writes the crop to the header or crop photo file and returns its absolute path, or "" when
   * that file is missing.
   */
  public final String saveCroppedBitmap(final Bitmap srcBitmap, boolean headerPhoto) {
    int limitHeight = mParam.scaleH;
    int limitWidth = mParam.scaleW;
    Bitmap compressBitmap = srcBitmap;
    // Both limits must be positive to shrink, so for example scaleW 0 with scaleH 300 saves the
    // crop at its own size.
    if (limitHeight > 0 && limitWidth > 0) {
      // 限制输出图片的尺寸
      compressBitmap = ImageUtils.shrinkBitmap(srcBitmap, limitWidth, limitHeight);
    }

    // 写入磁盘
    File file = headerPhoto ? TakePhotoUtil.getHeaderPhotoFile() : TakePhotoUtil.getCropPhotoFile();
    // The target file must already exist here; nothing creates it, and a missing file yields ""
    // instead of a path.
    if (file != null && file.exists()) {
      final String fullImagePath = file.getAbsolutePath();
      // High quality output is lossless PNG at quality 100; otherwise JPEG at quality 90.
      if (mParam.needHighQBitmap) {
        ImageUtils.saveBitmapToDisk(compressBitmap, Bitmap.CompressFormat.PNG, 100, fullImagePath);
      } else {
        ImageUtils.saveBitmapToDisk(compressBitmap, Bitmap.CompressFormat.JPEG, 90, fullImagePath);
      }
      return fullImagePath;
    }
    Logger3.error(TAG, "onActivityResult", file == null ? "" : file.exists());
    return "";
  }

  /**
   * Scales the crop to 480 by 480 and saves it as JPEG 90, returning "" when the avatar file is
   * absent and the cached path on every later call.
   */
  public final String saveAvatarBitmap(final Bitmap srcBitmap) {
    // 已保存过头像图片时直接复用
    if (!StringUtils3.isBlankString(mPhotoBitmapPath)) {
      return mPhotoBitmapPath;
    }
    Bitmap compressBitmap = ImageUtils.scaleBitmapToSize(srcBitmap, USER_PHOTO_DEFAULT_SIZE,
        USER_PHOTO_DEFAULT_SIZE);
    // 按默认头像尺寸压缩保存图片
    File file = TakePhotoUtil.getAvatarPhotoFile();
    if (file != null && file.exists()) {
      String fullImagePath = file.getAbsolutePath();
      ImageUtils.saveBitmapToDisk(compressBitmap, Bitmap.CompressFormat.JPEG, 90, fullImagePath);
      mPhotoBitmapPath = fullImagePath;
      return fullImagePath;
    } else {
      Logger3.error(TAG, "onActivityResult", file == null ? "" : file.exists());
      return "";
    }
  }

  @Override
  public void bindView() {
    mPicImageView = (SeniorCropImageView) findViewById(ViewIds4.crop_image_view);
    mSetButtonLayout = (ViewGroup) findViewById(ViewIds4.set_photo_layout);
    mSetPhotoButton = (ImageView) findViewById(ViewIds4.set_photo_button);
    mCancelButton = (TextView) findViewById(ViewIds4.cancel_button);
    mConfirmButton = (TextView) findViewById(ViewIds4.confirm_button);

    mConfirmButton.setOnClickListener(this);
    mCancelButton.setOnClickListener(this);
    mSetButtonLayout.setOnClickListener(this);

    mSetPhotoButton.setSelected(true);
  }

  /**
   * Starts two cache loads, a small one and a large one, and shows whichever result is best
   * available, whether it comes back at once or through a callback.
   */
  public final void loadImageAsync() {
    Logger3.info(TAG, "imageAsyncLoadByPath", mParam.uri);
    Logger3.info(TAG, "imageAsyncLoadByPath", RealPathUtil.getRealPath(this, mParam.uri, FileUtil.getShareDir()));
    isLargeLoad = false;
    // 小图只在大图还没加载出来时显示
    BitmapDrawable drawable2 = MessageImageCache.getInstance().loadDrawableWithBytes(
        mParam.uri.getPath(),
        1,
        null, new ImageLoadCallback() {
          @Override
          public void onCallBack(Object id, int type, BitmapDrawable drawable) {
            Logger3.info(TAG, "imageAsyncLoadByPath onCallBack", "small", id);
            // A small image is ignored once the large one has been shown.
            if (!isLargeLoad) {
              showDrawable(drawable);
            }
          }
        });
    BitmapDrawable drawable = MessageImageCache.getInstance().loadDrawableWithBytes(
        mParam.uri.getPath(),
        3,
        null, new ImageLoadCallback() {
          @Override
          public void onCallBack(Object id, int type, BitmapDrawable drawable) {
            Logger3.info(TAG, "imageAsyncLoadByPath onCallBack", "large", id, drawable != null);
            // showDrawable ignores null, so a failed large load leaves the view as it was and
            // falls through to the default load.
            showDrawable(drawable);
            isLargeLoad = true;
            if (drawable == null) {
              loadDefaultImage();
            }
          }
        });

    // An immediately returned large drawable wins; the small one is shown only when no large
    // drawable came back.
    if (drawable != null) {
      showDrawable(drawable);
      isLargeLoad = true;
    } else if (drawable2 != null) {
      if (!isLargeLoad) {
        showDrawable(drawable2);
      }
    }
  }

  /**
   * Last fallback after the large load fails, shown both when returned at once and when delivered
   * later through its callback.
   */
  public final void loadDefaultImage() {
    BitmapDrawable drawable = MessageImageCache.getInstance().loadDrawableWithBytes(
        mParam.uri.getPath(),
        0,
        null, new ImageLoadCallback() {
          @Override
          public void onCallBack(Object id, int type, BitmapDrawable drawable) {
            Logger3.info(TAG, "imageAsyncLoadByPath onCallBack", "default", id, drawable != null);
            showDrawable(drawable);
          }
        });

    if (drawable != null) {
      showDrawable(drawable);
    }
  }

  /**
   * Uploads the saved avatar through the current profile's department service; with no network it
   * only shows a toast and returns.
   */
  public final void modifyUserAvatar(String path) {
    if (!NetworkUtil.isNetworkConnected()) {
      ToastUtil2.showResource(ResourceIds11.contacts_networkerror, 2);
      Logger3.info(TAG, "modifyUserAvatar network error");
      return;
    }

    final DepartmentService departmentService = Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService();

    Logger3.info(TAG, "modifyUserAvatar path", path);
    // An empty path, as when the avatar file could not be written, ends here without an upload.
    if (TextUtils.isEmpty(path))
      return;

    departmentService.ModifyUserAvatar(path, new IModifyAvatarCallback() {
      @Override
      public void onResult(int errorCode, String avatarUrl) {
        Logger3.error(TAG, "modifyUserAvatar onResult errorCode", errorCode, "avatarUrl", avatarUrl);
        // On success the new avatar URL and a user cache update are published as events; any other
        // code is shown in a toast.
        if (errorCode == 0) {
          WwUtil.getEventCenter().publish("topic_image_change", 0, 0, 0, avatarUrl);
          WwUtil.getEventCenter().publish("event_topic_user_abstract_cache_updata", 109, 0, 0, null);
        } else {
          ToastUtil2.showText("avatar edit error " + errorCode, 1);
        }
      }
    });
  }

  /**
   * Does nothing while the crop view has no bitmap; otherwise saves, optionally uploads, returns
   * the result and finishes.
   */
  public final void confirmCrop() {
    Bitmap bitmap = mPicImageView.getCroppedBitmap();
    if (bitmap == null) {
      return;
    }
    // The avatar is uploaded only when the set photo option is offered and still selected.
    if (mParam.needSetUserPhotoButton && mSetPhotoButton.isSelected()) {
      String avatarPath = saveAvatarBitmap(bitmap);
      modifyUserAvatar(avatarPath);
    }

    String resultPath = "";
    // Scene 2 reuses saveAvatarBitmap, so if the avatar was saved just above, the same file path
    // is returned without a second write.
    if (mParam.scene == 2){
      resultPath = saveAvatarBitmap(bitmap);
    }else if (mParam.scene == 5) {
      resultPath = saveCroppedBitmap(bitmap, true);
    } else {
      resultPath = saveCroppedBitmap(bitmap, false);
    }

    Intent result = new Intent();
    // A failed save gives "", which is still parsed and returned with RESULT_OK.
    Uri resultUri = Uri.parse(resultPath);
    result.putExtra(EXTRA_KEY_CROP_URI, resultUri);
    setResult(RESULT_OK, result);
    if (mParam.callback != null) {
      mParam.callback.onResult(resultUri);
    }
    CustomPicCropActivity.this.finish();
  }

  /**
   * Null drawables are skipped, so callers may pass load results unchecked.
   */
  public final void showDrawable(BitmapDrawable drawable) {
    if (drawable == null) {
      return;
    }

    Bitmap bitmap = drawable.getBitmap();
    mPicImageView.setImageBitmap(bitmap);
  }

  /**
   * A missing parameter is replaced by a default one, so later code can read mParam without null
   * checks.
   */
  @Override
  public void initData(Context context, AttributeSet attrs) {
    if (getIntent() != null) {
      mParam = getIntent().getParcelableExtra("param");
    }
    if (mParam == null) {
      mParam = new CustomPicCorp_Param();
    }
    if (getIntent() != null) {
      // The callback is always overwritten with the one restored from the intent's "callback"
      // extra.
      mParam.callback = (ResultCallback6<Uri>)PendingMethod.restore(getIntent(), "callback");
    }
  }

  @Override
  public View initLayout(LayoutInflater inflater) {
    setContentView(ResourceIds6.custom_pic_cropping_layout);
    return null;
  }

  @Override
  public boolean isFullScreen() {
    return true;
  }

  /**
   * Needs mParam from initData and the views from bindView.
   */
  @Override
  public void initView() {
    mSetButtonLayout.setVisibility(mParam.needSetUserPhotoButton ? View.VISIBLE : View.GONE);
    mPicImageView.setCropRectPadding(0);
    if (mParam.maskRes > 0) {
      Drawable drawable = WwUtil.getDrawable(mParam.maskRes);
      // A mask fixes the crop ratio to its drawable's shape, for example 200 by 100 pixels gives
      // 2.0; otherwise the parameter's cropRatio is used.
      float ratio = (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
      mPicImageView.setCropRatio(ratio);
      mPicImageView.setMaskImageRes(mParam.maskRes);
    } else {
      mPicImageView.setCropRatio(mParam.cropRatio);
    }

    // 先读取原尺寸显示一次
    Bitmap rotateBitmap = loadRotatedBitmap();
    // The asynchronous cache path runs only when the synchronous decode returned null.
    if (rotateBitmap != null) {
      mPicImageView.setImageBitmap(rotateBitmap);
    } else {
      // 如果读取失败异步读取一次
      loadImageAsync();
    }

    if (mParam.scene == 3) {
      SS.reportCount(
          SS.EmCountReportItem.GUIDE_FINISH_CHOOSE_PHOTO,
          1);
    }
  }

  @Override
  public boolean isLoginActivity() {
    return true;
  }

  @Override
  public void onClick(View v) {
    final int id = v.getId();
    if (id == ViewIds4.confirm_button) {
      confirmCrop();
    } else if (id == ViewIds4.cancel_button) {
      finish();
    } else if (id == ViewIds4.set_photo_layout) {
      // The layout toggles the set photo button; the counter is reported only when deselecting in
      // scenes 3 or 4.
      if (mSetPhotoButton.isSelected()) {
        mSetPhotoButton.setSelected(false);
        if (mParam.scene == 3) {
          SS.reportCount(SS.EmCountReportItem.GUIDE_CANCEL_CHANGE_HEAD, 1);
        } else if (mParam.scene == 4) {
          SS.reportCount(SS.EmCountReportItem.GUIDE_CANCEL_CHANGE_HEAD, 1);
        }
      } else {
        mSetPhotoButton.setSelected(true);
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
  }
}
