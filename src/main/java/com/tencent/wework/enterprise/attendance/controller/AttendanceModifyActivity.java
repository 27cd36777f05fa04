/*
 * Hosts one editor for three jobs: editing a check-in's note and images, adding a comment, or
 * reporting a reason, with the mode taken from the launch intent. onCreate runs initData to read
 * the extras into the shared ModifyState, then initUI, then updateView to fill the editor, draw up
 * to four image slots and set whether submit is enabled. Image picks, camera shots and the
 * viewer's deletions come back through onActivityResult, which rewrites the image list and redraws
 * it. In add-comment mode, submit returns the text and images directly. The other two modes run a
 * ModifyRequest that writes the images and trimmed text into the check-in data, sends it through
 * AttendanceService, and on success returns the data and finishes.
 */
package com.tencent.wework.enterprise.attendance.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableEditText;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.foundation.model.pb.WwAttendance;
import com.tencent.wework.msg.MediaSendData;
import com.tencent.weworklocal.foundation.callback.ICreateAttendanceCallBack;
import com.tencent.weworklocal.foundation.logic.AttendanceService;
import com.tencent.weworklocal.foundation.model.Attendance;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AttendanceMessageUtil;
import unnamed.AttendanceRequest;
import unnamed.ConfigFactory;
import unnamed.DialogUtil;
import unnamed.IconRes;
import unnamed.LayoutRes4;
import unnamed.Logger7;
import unnamed.MediaPathUtil;
import unnamed.StringRes4;
import unnamed.TakePhotoUtil;
import unnamed.ViewIds5;

/**
 * 添加评论、修改考勤、上报原因的页面。
 */
public class AttendanceModifyActivity extends SuperActivity implements TopBarView.OnButtonClickListener, View.OnClickListener, TextWatcher {

	/**
	 * Extras read by initData. The check-in extra holds the serialized CheckinData bytes, and the
	 * comment key is also reused for the comment in the result intents.
	 */
	public static final String INTENT_KEY_TYPE = "intent_key_type";
	public static final String INTENT_KEY_CHECK_IN_DATA = "intent_key_check_in_data";
	public static final String INTENT_KEY_COMMENT = "intent_key_comment";

	/**
	 * Read only in add-comment and report-reason modes; modify mode takes its images from the
	 * check-in data itself.
	 */
	public static final String INTENT_KEY_IMAGE_LIST_ARR = "intent_key_image_list_arr";

	private static final String LOG_TAG = "AttendanceModifyActivity:attendance";

	// type 为 2 添加评论的时候用
	public static final int TYPE_ADD_COMMENT = 2;
	/**
	 * Mode 1 and mode 3 send the check-in data to the server on submit, while mode 2 only hands
	 * the text and images back to the caller.
	 */
	public static final int TYPE_MODIFY_ATTENDANCE = 1;
	public static final int TYPE_REPORT_REASON = 3;

	private ArrayList<String> mResultImageList = new ArrayList<>();

	/**
	 * Single shared state for the screen: launch arguments, the current image list and the
	 * baseline comment that isSubmitEnabled compares against.
	 */
	private ModifyState mData = new ModifyState();
	private ViewHolder mViews = new ViewHolder();

	/**
	 * Latest submission, or null before the first submit; each new submit cancels the previous
	 * request, and onDestroy cancels it too, so onResult ignores any late reply.
	 */
	private ModifyRequest mReqModifyAttendance = null;

	/**
	 * The check-in data is serialized only when present, so add-comment launches carry no check-in
	 * extra. The comment and image array fall back to the LaunchArgs defaults of "" and an empty
	 * array.
	 */
	public static Intent createStartIntent(Context context, LaunchArgs launchArgs) {
		final Intent intent = new Intent(context, AttendanceModifyActivity.class);
		intent.putExtra(INTENT_KEY_TYPE, launchArgs.type);
		if (launchArgs.checkInData != null) {
			intent.putExtra(INTENT_KEY_CHECK_IN_DATA, MessageNano.toByteArray(launchArgs.checkInData));
		}
		intent.putExtra(INTENT_KEY_COMMENT, launchArgs.comment);
		intent.putExtra(INTENT_KEY_IMAGE_LIST_ARR, launchArgs.imageUrls);
		return intent;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		// Button 32 is the submit button, so every edit re-checks whether the text now differs
		// from the launch comment.
		mViews.topBarView.setButtonEnabled(32,
				isSubmitEnabled());
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

	}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

	}

	/**
	 * Linear search that decodes each cell's URL bytes with the platform charset and returns the
	 * first cell whose URL equals the path. It returns null for a null array or when nothing
	 * matches, which callers treat as a newly added, deletable image.
	 */
	public final WwAttendance.ImageCell findImageCell(WwAttendance.ImageCell[] cells, String fullPath) {
		if (cells == null) {
			return null;
		}
		for (WwAttendance.ImageCell e : cells) {
			String key = new String(e.imageurl);
			if (key.equals(fullPath)) {
				return e;
			}
		}
		return null;
	}

	/**
	 * Request codes that onActivityResult switches on: album pick, viewer (which may delete
	 * images) and camera capture.
	 */
	private static final int REQUEST_ADD_IMAGE = 1;
	private static final int REQUEST_LOOK_IMAGE = 2;
	private static final int REQUEST_ADD_IMAGE_BY_CAMERA = 3;

	/**
	 * 判断是否允许提交
	 */
	public final boolean isSubmitEnabled() {
		boolean canEnableSubmit = true;
		// Submit is enabled when the raw editor text differs from the comment captured at launch,
		// or when images changed.
		if (mData.launchArgs.comment.equals("")) {
			canEnableSubmit = !mViews.commentEditText.getText().toString().equals(mData.originalComment) || mData.needsImageRefresh;
		} else {
			canEnableSubmit = !mViews.commentEditText.getText().toString().equals(mData.originalComment) || mData.needsImageRefresh;
		}
		// A running submission forces submit off, so a second tap cannot start another while one
		// is in flight; updateView re-evaluates it after the result or timeout.
		if (canEnableSubmit == true &&
				mReqModifyAttendance != null &&
				mReqModifyAttendance.isRunning() == true) {
			canEnableSubmit = false;
		}
		return canEnableSubmit;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger7.log(LOG_TAG, "onActivityResult");
		// Set before the result code is checked, so even a cancelled pick leaves it true. It stays
		// set once raised, so the images still count as changed after a failed submit.
		mData.needsImageRefresh = true;
		switch (requestCode) {
			case REQUEST_ADD_IMAGE:
				// A cancelled pick or missing data leaves the list untouched, but it still counts
				// as an image change because of the flag set above.
				if (resultCode == RESULT_OK && data != null) {
					try {
						@SuppressWarnings("unchecked")
						final List<MediaSendData> datas = (List<MediaSendData>) data.getSerializableExtra(
								"album_extra_key_extra_data");
						// Paths are appended until the list holds four. For example, with 2 images
						// already shown and 3 picked, only the first 2 are added before the break.
						for (MediaSendData e : datas) {
							mData.imageList.add(e.getThumbnailPath());
							if (mData.imageList.size() == 4) {
								break;
							}
						}
						mData.imageCount = mData.imageList.size();
						mViews.topBarView.setButtonEnabled(32,
								isSubmitEnabled());
						updateImageList();
					} catch (Throwable tr) {
						Logger7.log(LOG_TAG, "onActivityResult ", tr);
					}
				}
				break;
			case REQUEST_LOOK_IMAGE:
				if (resultCode == RESULT_OK && data != null) {
					// The viewer returns the full remaining list, so it replaces the current list
					// rather than being merged into it.
					mData.imageList = data.getStringArrayListExtra(
							"INTENT_KEY_IMAGE_DATA");
					mData.imageCount = mData.imageList.size();
					mViews.topBarView.setButtonEnabled(32,
							isSubmitEnabled());
					updateImageList();
				}
				break;
			case REQUEST_ADD_IMAGE_BY_CAMERA:
				if (resultCode == RESULT_OK) {
					// The photo is read from TakePhotoUtil's shared path, turned into an image
					// path and appended as one more image.
					String imagePath = AttendanceMessageUtil.toImagePath(TakePhotoUtil.getPhotoPath());
					mData.imageList.add(imagePath);
					mData.imageCount = mData.imageList.size();
					mViews.topBarView.setButtonEnabled(32,
							isSubmitEnabled());
					updateImageList();
				}
				break;
		}
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == ViewIds5.addImage) {
			Logger7.log(LOG_TAG, "onClick add image btn");
			// Each mode decides from the ManageInfo settings whether the album is allowed. When it
			// is not, only the camera is offered, and startCamera may first show its one-time tip.
			switch (mData.launchArgs.type) {
				case TYPE_MODIFY_ATTENDANCE: {
					boolean enableImageLocal = true;
					WwAttendance.ManageInfo manageInfo = AttendanceEngine.getInstance().getManageInfo();
					if (AttendanceMessageUtil.usesGeneralSetting(
							mData.launchArgs.checkInData.checkinType)) {
						// Check-in types using the general setting allow the album when ManageInfo
						// or its general setting is missing, and otherwise follow its flag.
						enableImageLocal = manageInfo == null || manageInfo.generalSetting == null
								|| manageInfo.generalSetting.noteCanUseLocalPic;
					} else if (AttendanceMessageUtil.usesManageSetting(
							mData.launchArgs.checkInData.checkinType)
							&& manageInfo != null) {
						// Types using the manage setting follow ManageInfo's own flag. Any other
						// type, or a missing ManageInfo, keeps the default of allowing the album.
						enableImageLocal = manageInfo.noteCanUseLocalPic;
					}

					if (enableImageLocal == false) {
						startCamera();
					} else {
						final Intent intent = MediaPathUtil.createSelectImageIntent(this,
								WwUtil.getString(StringRes4.chooseImage), null, 4 - mData.imageCount, false, 0);
						intent.putExtra("extra_key_from_scence", 2);
						startActivityForResult(intent, REQUEST_ADD_IMAGE);
					}
				}
				break;
				case TYPE_ADD_COMMENT: {
					// Add-comment mode reads only the general setting, and allows the album when
					// either ManageInfo or its general setting is missing.
					WwAttendance.ManageInfo manageInfo = AttendanceEngine.getInstance().getManageInfo();
					boolean enableImageLocal = false;

					if (manageInfo != null) {
						if (manageInfo.generalSetting != null) {
							enableImageLocal = manageInfo.generalSetting.noteCanUseLocalPic;
						} else {
							enableImageLocal = true;
						}
					} else {
						enableImageLocal = true;
					}

					Logger7.log(LOG_TAG, "AttendanceModifyActivity.onClick noteCanUseLocalPhoto:",
							enableImageLocal);
					if (enableImageLocal == false) {
						// 使用拍照
						startCamera();
					} else {
						//使用相册或相机
						final Intent intent = MediaPathUtil.createSelectImageIntent(this,
								WwUtil.getString(StringRes4.chooseImage), null, 4 - mData.imageCount, false, 0);
						intent.putExtra("extra_key_from_scence", 2);
						startActivityForResult(intent, REQUEST_ADD_IMAGE);
					}
				}
				break;
				case TYPE_REPORT_REASON: {
					WwAttendance.ManageInfo manageInfo = AttendanceEngine.getInstance().getManageInfo();
					// Report-reason mode reads ManageInfo's own flag, and allows the album when
					// ManageInfo is absent.
					final boolean enableImageLocal = manageInfo == null || manageInfo.noteCanUseLocalPic;
					if (enableImageLocal == false) {
						startCamera();
					} else {
						final Intent intent = MediaPathUtil.createSelectImageIntent(this,
								WwUtil.getString(StringRes4.chooseImage), null, 4 - mData.imageCount, false, 0);
						intent.putExtra("extra_key_from_scence", 2);
						startActivityForResult(intent, REQUEST_ADD_IMAGE);
					}
					break;
				}
			}

		} else if (view.getId() == ViewIds5.imageLayout) {
		} else if (view.getId() == ViewIds5.image1
				|| view.getId() == ViewIds5.image2
				|| view.getId() == ViewIds5.image3
				|| view.getId() == ViewIds5.image4
				|| view.getId() == ViewIds5.image5
				|| view.getId() == ViewIds5.image6) {

			switch (mData.launchArgs.type) {
				case TYPE_MODIFY_ATTENDANCE:
				case TYPE_REPORT_REASON: {
					// The tag is the slot index that initUI set on each of the first four slots,
					// so it is also the index into imageList.
					final int index = (Integer) view.getTag();
					final AttendanceImageLookActivity.ImageParams2 imageParams = new AttendanceImageLookActivity.ImageParams2();
					imageParams.selectedIndex = index;
					imageParams.needDeleteAction = true;
					// Opens the viewer at the tapped image with delete enabled, passing the whole
					// current list so its result can replace it.
					imageParams.dataFrom = 3;
					imageParams.imageData = mData.imageList.toArray(new String[mData.imageList.size()]);

					boolean[] unableDelete = new boolean[imageParams.imageData.length];
					WwAttendance.ImageCell[] cellList = mData.launchArgs.checkInData.celllist;
					// Delete locks are looked up by URL in celllist, so each lock follows its
					// image; images not found there stay deletable.
					for (int i = 0; i < unableDelete.length; i++) {
						WwAttendance.ImageCell cell = findImageCell(cellList, imageParams.imageData[i]);
						unableDelete[i] = cell != null && cell.imageUnableDelete;
					}
					imageParams.unableDelete = unableDelete;
					final Intent intent = AttendanceImageLookActivity.createIntent(this, imageParams);
					startActivityForResult(intent, REQUEST_LOOK_IMAGE);
				}

				break;
				case TYPE_ADD_COMMENT: {
					final int index = (Integer) view.getTag();
					final AttendanceImageLookActivity.ImageParams2 imageParams = new AttendanceImageLookActivity.ImageParams2();
					imageParams.selectedIndex = index;
					imageParams.needDeleteAction = true;
					imageParams.dataFrom = 3;
					imageParams.imageData = mData.imageList.toArray(new String[mData.imageList.size()]);
					// Comments have no server-side cells, so the all-false array leaves every
					// image deletable.
					boolean[] unableDelete = new boolean[imageParams.imageData.length];
					imageParams.unableDelete = unableDelete;
					final Intent intent = AttendanceImageLookActivity.createIntent(this, imageParams);
					startActivityForResult(intent, REQUEST_LOOK_IMAGE);

				}

				break;
			}
		}
	}

	/**
	 * 相机提醒框已经弹出过
	 */
	private static final String KEY_IS_ONLY_DIALOG_POP_CAMERA = "attendance_key_is_only_camera_dialog_pop";

	/*
	 * 判断相机提醒框是否需要弹出（未弹出过）
	 */
	public final boolean shouldShowCameraTip() {
		// The flag defaults to false, so the camera tip shows until setOnlyCameraDialogPopped
		// stores true in the common config; after that it never shows again on this device.
		final boolean hasBeenShow = ConfigFactory.getInstance().getCommonConfig().getBoolean(KEY_IS_ONLY_DIALOG_POP_CAMERA, false);
		Logger7.log(LOG_TAG, "AttendanceModifyActivity.isNeedDialogTipOnlyCamera", !hasBeenShow);
		return !hasBeenShow;
	}

	public final void setOnlyCameraDialogPopped() {
		ConfigFactory.getInstance().getCommonConfig().putBoolean(KEY_IS_ONLY_DIALOG_POP_CAMERA, true);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger7.log(LOG_TAG, "onCreate start");
		// initData must run first, because initUI reads rightButtonTextRes and updateView reads
		// the parsed launch data and the views that initUI looks up.
		initData();
		initUI();
		updateView();

		WwUtil.showSoftInput(mViews.commentEditText);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling lets the request's onResult see isCancelled and return before it touches the
		// finished activity.
		if (mReqModifyAttendance != null) {
			mReqModifyAttendance.cancel();
		}
	}

	/**
	 * @param v
	 * @param buttonId 1 为返回按钮，32 为提交按钮
	 */
	@Override
	public void onTopBarViewButtonClicked(View v, int buttonId) {
		// Back discards all edits and returns RESULT_CANCELED with no data.
		if (buttonId == 1) {
			Logger7.log(LOG_TAG, "onTopBarViewButtonClicked 用户点击返回按钮");
			WwUtil.hideSoftInput(this);
			setResult(RESULT_CANCELED);
			finish();
		} else if (buttonId == 32) {
			switch (mData.launchArgs.type) {
				case TYPE_MODIFY_ATTENDANCE: {
					// The trimmed text is stored as the launch comment before the request is
					// built; ModifyRequest.work trims the editor text again for the notes it
					// sends.
					mData.launchArgs.comment = mViews.commentEditText.getText().toString().trim();
					requestModifyAttendance();
				}
				// Re-evaluates submit.
				updateView();

				break;
				case TYPE_ADD_COMMENT: {
					// No server call in this mode: the trimmed comment and current image paths go
					// back to the caller, with the images as a String array under
					// "intent_key_image_list".
					String comment = mViews.commentEditText.getText().toString().trim();
					WwUtil.hideSoftInput(this);
					final Intent intent = new Intent();
					intent.putExtra(INTENT_KEY_COMMENT, comment);
					intent.putExtra("intent_key_image_list", mData.imageList.toArray(new String[mData.imageList.size()]));
					setResult(RESULT_OK, intent);
					finish();
				}
				break;
				case TYPE_REPORT_REASON: {
					mData.launchArgs.comment = mViews.commentEditText.getText().toString().trim();
					requestModifyAttendance();
				}
				updateView();

				break;
			}

		}
	}

	public final void requestModifyAttendance() {
		Logger7.log(LOG_TAG, "AttendanceModifyActivity.requestModifyAttendance start");
		// Cancelling the old request first means only the newest submission's result can set the
		// result and finish the screen.
		if (mReqModifyAttendance == null) {
			mReqModifyAttendance = new ModifyRequest();
		} else {
			mReqModifyAttendance.cancel();
			mReqModifyAttendance = new ModifyRequest();
		}
		mReqModifyAttendance.start();
	}

	/**
	 * Slots 0..count-1 are shown and the rest up to index 3 are hidden. The add button stays
	 * visible while fewer than four images are shown. needsImageRefresh is left as it is, so an
	 * image change keeps submit enabled.
	 */
	public final void updateImageList() {
		Logger7.log(LOG_TAG, "updateImageList start");
		// With three images, slots 0 to 2 are shown, slot 3 is hidden and the add button stays
		// visible.
		final int count = mData.imageList.size();
		Logger7.log(LOG_TAG, "updateImageList imageCount:", mData.imageList.size());

		int i;
		for (i = 0; i < count; i++) {
			mViews.photoImageViews[i].setVisibility(View.VISIBLE);
			mViews.photoImageViews[i].setImage(mData.imageList.get(i));
			Logger7.log(LOG_TAG, "updateImageList url", mData.imageList.get(i));
		}
		if (i < 4) {
			mViews.addImageButton.setVisibility(View.VISIBLE);
		} else {
			mViews.addImageButton.setVisibility(View.GONE);
		}

		// i carries over from the first loop, so this loop hides only the slots after the last
		// image shown.
		for (; i < 4; i++) {
			mViews.photoImageViews[i].setVisibility(View.GONE);
		}
	}

	/**
	 * 初始化数据
	 */
	public final void initData() {
		// A launch without a type extra falls back to add-comment mode.
		mData.launchArgs.type = getIntent().getIntExtra(INTENT_KEY_TYPE, TYPE_ADD_COMMENT);
		switch (mData.launchArgs.type) {
			case TYPE_MODIFY_ATTENDANCE:
				try {
					mData.launchArgs.checkInData = WwAttendance.CheckinData.parseFrom(getIntent().getByteArrayExtra(INTENT_KEY_CHECK_IN_DATA));
					// The note and images both come from the parsed check-in data, so the comment
					// and image-array extras are ignored in this mode.
					mData.launchArgs.comment = new String(mData.launchArgs.checkInData.notes);
					// celllist is preferred because its cells carry the delete lock; imagelist is
					// used only when celllist is absent.
					if (mData.launchArgs.checkInData.celllist == null) {
						if (mData.launchArgs.checkInData.imagelist == null) {
							mData.imageCount = 0;
						} else {
							mData.imageCount = mData.launchArgs.checkInData.imagelist.length;
							for (byte[] e : mData.launchArgs.checkInData.imagelist) {
								mData.imageList.add(new String(e));
							}
						}
					} else {
						mData.imageCount = mData.launchArgs.checkInData.celllist.length;
						for (WwAttendance.ImageCell e : mData.launchArgs.checkInData.celllist) {
							mData.imageList.add(new String(e.imageurl));
						}
					}
				} catch (Throwable tr) {
					Logger7.log(LOG_TAG, "initData", tr);
				}
				mData.rightButtonTextRes = StringRes4.modifyTitle;
				break;
			case TYPE_ADD_COMMENT:
				// Cleared so the images always mirror exactly the caller's URL array.
				mData.imageList.clear();
				mData.rightButtonTextRes = StringRes4.addCommentTitle;
				mData.launchArgs.comment = getIntent().getStringExtra(INTENT_KEY_COMMENT);
				mData.launchArgs.imageUrls = getIntent().getStringArrayExtra(INTENT_KEY_IMAGE_LIST_ARR);
				if (mData.launchArgs.imageUrls != null && mData.launchArgs.imageUrls.length > 0) {
					Collections.addAll(mData.imageList, mData.launchArgs.imageUrls);
				}
				mData.imageCount = mData.imageList.size();
				break;
			case TYPE_REPORT_REASON:
				// Both the hint and the top-bar label use the modify title string in this mode.
				mData.hintRes = mData.rightButtonTextRes = StringRes4.modifyTitle;
				try {
					mData.launchArgs.checkInData = WwAttendance.CheckinData.parseFrom(getIntent().getByteArrayExtra(INTENT_KEY_CHECK_IN_DATA));
					mData.launchArgs.imageUrls = getIntent().getStringArrayExtra(INTENT_KEY_IMAGE_LIST_ARR);
					mData.imageCount = mData.launchArgs.imageUrls.length;
					mData.launchArgs.comment = getIntent().getStringExtra(INTENT_KEY_COMMENT);
					if (mData.launchArgs.imageUrls != null && mData.launchArgs.imageUrls.length > 0) {
						Collections.addAll(mData.imageList, mData.launchArgs.imageUrls);
					}
				} catch (Throwable e1) {
					Logger7.log(LOG_TAG, e1.toString());
					finish();
				}

				break;
		}
		// Baseline for isSubmitEnabled: submit stays off until the editor text differs from this
		// or the images change.
		mData.originalComment = mData.launchArgs.comment;
	}

	/**
	 * 初始化界面
	 */
	public final void initUI() {
		setContentView(LayoutRes4.attendanceModify);

		mViews.topBarView = (TopBarView) this.findViewById(ViewIds5.topBar);
		mViews.topBarView.setOnButtonClickedListener(this);
		// Button 1 is back and button 32 is submit; button 2 only shows the mode's label, and
		// onTopBarViewButtonClicked does nothing for it.
		mViews.topBarView.setButton(1, IconRes.topBarBack, 0);
		mViews.topBarView.setButton(2, 0, mData.rightButtonTextRes);
		mViews.topBarView.setButton(32, 0, StringRes4.submit);

		mViews.commentEditText = (ConfigurableEditText) this.findViewById(ViewIds5.commentEdit);
		mViews.commentEditText.addTextChangedListener(this);

		mViews.addImageButton = (ImageView) this.findViewById(ViewIds5.addImage);
		mViews.addImageButton.setOnClickListener(this);
		mViews.photoImageViews[0] = (PhotoImageView) this.findViewById(ViewIds5.image1);
		mViews.photoImageViews[1] = (PhotoImageView) this.findViewById(ViewIds5.image2);
		mViews.photoImageViews[2] = (PhotoImageView) this.findViewById(ViewIds5.image3);
		mViews.photoImageViews[3] = (PhotoImageView) this.findViewById(ViewIds5.image4);
		mViews.photoImageViews[4] = (PhotoImageView) this.findViewById(ViewIds5.image5);
		mViews.photoImageViews[5] = (PhotoImageView) this.findViewById(ViewIds5.image6);
		// All six slot views are looked up, but only the first four get the click listener and the
		// index tag that onClick reads.
		for (int i = 0; i < 4; i++) {
			mViews.photoImageViews[i].setOnClickListener(this);
			mViews.photoImageViews[i].setTag(i);
		}
	}

	public final void startCamera() {
		// When the tip is due, the capture starts only after the user presses the dialog's
		// positive or negative button, and only then is the tip marked as shown.
		if (shouldShowCameraTip() == true) {
			DialogUtil.showDialog(this, null,
					WwUtil.getString(StringRes4.onlyCameraTip),
					WwUtil.getString(StringRes4.onlyCameraConfirm),
					null,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Other dismissals, such as cancelling the dialog, neither start the
							// camera nor mark the tip shown, so it appears again next time.
							if (which == DialogInterface.BUTTON_NEGATIVE || which == DialogInterface.BUTTON_POSITIVE) {
								setOnlyCameraDialogPopped();
								Intent intent = TakePhotoUtil.getInstance().createCaptureIntent();
								startActivityForResult(intent, REQUEST_ADD_IMAGE_BY_CAMERA);
							}
						}
					});
		} else {
			Intent intent = TakePhotoUtil.getInstance().createCaptureIntent();
			startActivityForResult(intent, REQUEST_ADD_IMAGE_BY_CAMERA);
		}
	}

	public final void updateView() {
		switch (mData.launchArgs.type) {
			// setText fires afterTextChanged, so the submit state is already updated as the text
			// is restored.
			case TYPE_ADD_COMMENT: {
				mViews.commentEditText.setText(mData.launchArgs.comment);
				mViews.commentEditText.setHint(mData.hintRes);
				updateImageList();
			}
			break;
			case TYPE_MODIFY_ATTENDANCE: {
				// Modify mode refills from the check-in notes, not the launch comment; once work
				// has run, the notes hold the trimmed text that was sent. The cursor is put at the
				// end.
				final String comment = new String(mData.launchArgs.checkInData.notes);
				mViews.commentEditText.setText(comment);
				mViews.commentEditText.setSelection(comment.length());
				updateImageList();
			}
			break;
			case TYPE_REPORT_REASON: {
				mViews.commentEditText.setText(mData.launchArgs.comment);
				mViews.commentEditText.setHint(mData.hintRes);
				updateImageList();
			}
			break;
		}
		// Re-checked after every refill, which re-enables submit once a request has finished.
		mViews.topBarView.setButtonEnabled(32, isSubmitEnabled());
	}

	/**
	 * Arguments for createStartIntent. The non-null defaults keep the comment and image array
	 * extras from being null when the caller leaves them unset.
	 */
	public static final class LaunchArgs {
		// 启动该 Activity 界面的类型，取决于其接受参数的类型
		public int type = TYPE_ADD_COMMENT;
		public WwAttendance.CheckinData checkInData = null;
		public String comment = "";
		public String[] imageUrls = new String[0];
	}

	/**
	 * imageCount mirrors imageList's size and sets the album picker's remaining-slot limit of four
	 * minus the count.
	 */
	public static final class ModifyState {
		public LaunchArgs launchArgs = new LaunchArgs();
		public List<String> imageList = new ArrayList<>();
		public int rightButtonTextRes = StringRes4.modifyTitle;
		public int imageCount = 0;
		public int hintRes = StringRes4.commentHint;
		/**
		 * Raised by any activity result and never cleared, so one image change keeps submit
		 * available for the rest of the screen's life.
		 */
		public boolean needsImageRefresh = false; //图片列表需要更新
		public String originalComment = "";
	}

	public static final class ViewHolder {
		public TopBarView topBarView = null;
		public ConfigurableEditText commentEditText = null;
		/**
		 * Six slots are held, but updateImageList and the click wiring use only indices 0 to 3.
		 */
		public PhotoImageView[] photoImageViews = new PhotoImageView[6];
		public ImageView addImageButton = null;
	}

	/**
	 * Submission used in modify and report-reason modes. It needs launchArgs.checkInData to be
	 * non-null, and it writes into that same object, so the result intent and later updateView
	 * calls see the submitted values.
	 */
	public final class ModifyRequest extends AttendanceRequest implements ICreateAttendanceCallBack {

		@Override
		public void onTimeout() {
			Logger7.log(LOG_TAG, "ReqModifyAttendance.onTimeout start");
			// A timeout only shows a toast and refreshes the view; the screen stays open so the
			// user can submit again.
			Toast.makeText(AttendanceModifyActivity.this, StringRes4.requestTimeout, Toast.LENGTH_SHORT).show();
			updateView();
		}

		@Override
		public void work() {
			Logger7.log(LOG_TAG, "ReqModifyAttendance.work start");
			mResultImageList.clear();

			WwAttendance.ImageCell[] eData = mData.launchArgs.checkInData.celllist;

			WwAttendance.ImageCell[] resultCellList = new WwAttendance.ImageCell[mData.imageList.size()];
			byte[][] resultImageCell = new byte[mData.imageList.size()][];

			// Without existing cells, every current image becomes a new deletable cell.
			if (eData == null) {
				for (int i = 0; i < mData.imageList.size(); i++) {
					resultCellList[i] = new WwAttendance.ImageCell();
					resultCellList[i].imageurl = mData.imageList.get(i).getBytes();
					resultCellList[i].imageUnableDelete = false;
					resultImageCell[i] = resultCellList[i].imageurl;
				}
			} else {
				for (int i = 0; i < mData.imageList.size(); i++) {
					// Existing cells are reused by URL so their delete lock is kept. For example,
					// original cells A (locked) and B, with B deleted and C added, give celllist
					// [A locked, C new] and imagelist [A, C].
					WwAttendance.ImageCell imageCell = findImageCell(eData, mData.imageList.get(i));
					if (imageCell == null) {
						resultCellList[i] = new WwAttendance.ImageCell();
						resultCellList[i].imageUnableDelete = false;
						resultCellList[i].imageurl = mData.imageList.get(i).getBytes();
						// imagelist is built in step with celllist, entry by entry, holding the
						// same URL bytes in the same order.
						resultImageCell[i] = resultCellList[i].imageurl;
					} else {
						resultCellList[i] = imageCell;
						resultImageCell[i] = imageCell.imageurl;
					}
				}
			}

			final WwAttendance.CheckinData checkinData = mData.launchArgs.checkInData;
			checkinData.celllist = resultCellList;
			checkinData.imagelist = resultImageCell;
			// Notes get the trimmed editor text, matching the comment stored in
			// onTopBarViewButtonClicked.
			checkinData.notes = mViews.commentEditText.getText().toString().trim().getBytes();
			Logger7.log(LOG_TAG, "ReqModifyAttendance.work resultCheckInData:", AttendanceMessageUtil.Printer.toLogString(checkinData));
			// The reply arrives in onResult, since this request is passed as the callback.
			AttendanceService.getService().CreateAttendace(checkinData, null, this);
		}

		@Override
		public void onResult(int errCode, Attendance attendance) {
			// The debug switch turns every reply into a failure code so the error path can be
			// exercised.
			if (AttendanceMessageUtil.DebugSwitch.ModifyAttendance.mockFailure) {
				Logger7.log(LOG_TAG, "ReqModifyAttendance.onResult mock failure");
				errCode = 111;
			}

			Logger7.log(LOG_TAG, "ReqModifyAttendance.onResult start errorCode:", errCode);
			// A cancelled request returns before any UI work, including updateView.
			if (isCancelled() == true) {
				Logger7.log(LOG_TAG, "ReqModifyAttendance.onResult skip");
				return;
			}

			int errorPromptId = StringRes4.modifyFailed;
			if (mData.launchArgs.type == TYPE_REPORT_REASON) {
				errorPromptId = StringRes4.reportFailed;
			}
			// Zero means success. Only modify mode publishes the check-in event, while both server
			// modes return the data and finish.
			if (errCode == 0) {
				if (mData.launchArgs.type == TYPE_MODIFY_ATTENDANCE) {

					WwAttendance.CheckinData resultCheckInData = null;
					// The server's copy is preferred for the event; the local data is used when no
					// Attendance comes back or its bytes fail to parse.
					if (attendance == null) {
						resultCheckInData = mData.launchArgs.checkInData;
					} else {
						try {
							final byte[] buffer = attendance.nativeGetInfo();
							resultCheckInData = WwAttendance.CheckinData.parseFrom(buffer);
							Logger7.log(LOG_TAG, "ReqModifyAttendance.onResult",
									AttendanceMessageUtil.Printer.toLogString(resultCheckInData));
						} catch (Throwable e) {
							Logger7.log(LOG_TAG, "AttendanceModifyActivity.onResult exception:", e);
							resultCheckInData = mData.launchArgs.checkInData;
						}
					}
					WwUtil.getEventCenter().publish("event_topic_attendance", 0, 0, 0, resultCheckInData);
				}
				final Intent intent = new Intent();
				// The result carries the locally edited check-in data rather than the server's
				// copy, with the untrimmed editor text as the comment.
				intent.putExtra(INTENT_KEY_CHECK_IN_DATA, MessageNano.toByteArray(mData.launchArgs.checkInData));
				intent.putExtra(INTENT_KEY_COMMENT, mViews.commentEditText.getText().toString());
				intent.putExtra("intent_key_image_list", mData.imageList.toArray(new String[mData.imageList.size()]));
				setResult(RESULT_OK, intent);
				WwUtil.hideSoftInput(AttendanceModifyActivity.this);
				finish();
			} else {
				// Every failure code is reported to statistics before the user sees the error.
				StatisticsUtil.report(78502376, "attendance_checkin_errorcode", errCode);
				// Code 900 gets AttendanceEngine's own dialog; any other failure shows the mode's
				// toast, either modify failed or report failed.
				if (900 == errCode) {
					AttendanceEngine.showErrorCodeDialog(AttendanceModifyActivity.this);
				} else {
					Toast.makeText(AttendanceModifyActivity.this, errorPromptId, Toast.LENGTH_SHORT).show();
				}
			}
			// Runs after failures too, restoring the editor and re-enabling submit for a retry.
			updateView();
		}
	}
}
