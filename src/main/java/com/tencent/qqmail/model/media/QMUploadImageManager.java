/*
 * Uploads media picked from the album (images, or scan files in scan mode) one request at a time
 * to a web host, as multipart POSTs whose body carries a query string and base64-style encoded
 * data, while showing progress on the current activity. init builds the endpoint and query
 * strings, and the album callback checks the total size, resets the flags and posts startUpload.
 * Each step increments currentIndex and sends one request; that request's completion calls
 * startUpload again, so the chain moves forward. The shared fields currentIndex, isError, request
 * and uploadingInfos carry the chain's state between callbacks, and uploadingInfos is also the
 * lock.
 */
package com.tencent.qqmail.model.media;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.qqmail.QMBaseActivity;
import com.tencent.qqmail.activity.aba.PushWebAttach;
import com.tencent.qqmail.attachment.model.AttachType;
import com.tencent.qqmail.model.qmdomain.AttachInfo;
import com.tencent.qqmail.utilities.log.QMLog;
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError;
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest;
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse;
import com.tencent.wework.common.utils.WwUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.MailActions;
import unnamed.StringUtil2;
import unnamed.FileUtils2;
import unnamed.ImageUtil;
import unnamed.ActivityTracker2;
import unnamed.QMNetworkCallbacks;
import unnamed.UploadFileEntity;
import unnamed.NetworkSender;
import unnamed.MainThreadExecutor;
import unnamed.ProgressActivity;
import unnamed.ProgressDialog;
import unnamed.StringRes8;

public class QMUploadImageManager {
	/**
	 * Created eagerly and handed out by sharedInstance, so every caller shares one set of upload
	 * fields.
	 */
	private static QMUploadImageManager _instance = new QMUploadImageManager();
	/**
	 * Appended to the source path to name the downscaled copy that getImagePath writes; callers
	 * delete that copy after reading it.
	 */
	private static final String tmpFileSuffix = ".mailapptmpfile";
	
	private static final String TAG = "QMUploadImageManager";
	
	public enum QMUploadState {
		QMUploadState_Sending, /* 发送中 */
		QMUploadState_Waiting, /* 等待接收或者初始化 */
		QMUploadState_Done, /* 全部完成或遇到错误无法继续执行时调用 */
	}

	private QMUploadState state = QMUploadState.QMUploadState_Waiting;

	// 上传接口url
	private String uploadPrefix = "";
	/**
	 * Base query built by init; each step appends its own parameters to a copy of it.
	 */
	private String uploadString = "";
	
	// 取消上传url
	private String stopUploadPrefix = "";
	private String stopUploadString = "";
	
	/**
	 * Sent as the Cookie header value "sid=" plus this value on upload and cancel requests.
	 */
	private String cookieSid = "";

	/**
	 * Set by the album callback and also used as the monitor for resetState and both start
	 * methods, so it must be non-null before resetState runs.
	 */
	private List<AttachInfo> uploadingInfos;
	/**
	 * -1 means no step has run yet. In image mode each item takes two steps (even for the
	 * thumbnail, odd for the full image). In the scan-file path, step 0 sends the PDFSTART marker
	 * and steps 1..n send the files.
	 */
	private int currentIndex = -1;

	// 上传容错处理
	private boolean isError = false;
	/**
	 * Compared with 0 when a chain ends to choose the success or failure tip; resetState sets it
	 * to 0.
	 */
	private int errorCount = 0;

	// 上传进度
	private int uploadProcess = 0;
	/**
	 * Progress updates from the send callback are throttled to at most one per 200 ms using this
	 * timestamp.
	 */
	private long lastUploadProcessTime = 0; 

	// 当前发送请求
	private QMNetworkRequest request;

	private boolean uploadScanFile;
	/**
	 * Default is 50 * 1024 * 1024 = 52,428,800 bytes. init replaces it in scan mode, and only scan
	 * mode checks it.
	 */
	private long allowSize = 50 * 1024 * 1024;
	
	private QMUploadImageManager() {}
	
	// 异步选择回调会使用
	public QMAlbumManager.QMAlbumCallback getCallback() {
		return new QMAlbumManager.QMAlbumCallback() {
			@Override
			public void handleSelectMedias(List<AttachInfo> selectMedias) {
				// Sums getRealSize over all picks. For example, two 30 MB scan files make 60 MB,
				// which is above the 50 MB default, so only the too-large tip is shown and nothing
				// is sent.
				uploadingInfos = selectMedias;
				long realSize = 0;
				for (AttachInfo info : uploadingInfos) {
					realSize += info.getRealSize();
				}
				QMLog.log(4, TAG, "allowSize : " + allowSize + " realSize " + realSize);
				if (uploadScanFile && realSize > allowSize) {
		        	MailActions.reportFileTooLarge();
		        	MainThreadExecutor.runOnMainThread(new Runnable() {
						@Override
						public void run() {
				        	Activity currentActivity = ActivityTracker2.getInstance().getCurrentActivity();
				    		if (currentActivity instanceof ProgressActivity) {
				    			((ProgressActivity)currentActivity).showFileTooLargeTip();
				    		}
						}
					});
				} else {
					// Interaction is disabled and the flags are cleared before the first step.
					// currentIndex is not reset here and relies on being -1 from construction or
					// from the end of the previous chain.
					showLoading();
					resetState();
					uploadProcess = 10;
					showUploadProcess(uploadProcess);
					MainThreadExecutor.post(new Runnable() {
						@Override
						public void run() {
							startUpload();
						}
					});
				}
			}
		};
	}
	
	public void setAlbumCallback() {
		QMAlbumManager.shareInstance().setCallback(getCallback());
	}
	
	public static QMUploadImageManager sharedInstance() {
	    return _instance;
	}
	
	public QMUploadState getState() {
		return this.state;
	}
	
	public void setState(QMUploadState state) {
		this.state = state;
	}
	
	public void goAlbum() {
		// The album only opens when FileUtils2.canOpenAlbum returns true; otherwise nothing
		// happens.
		if (FileUtils2.canOpenAlbum()) {
			goAlbum(getCallback());
		}
	}
	
	public void goAlbum(QMAlbumManager.QMAlbumCallback callback) {
		QMAlbumManager.shareInstance().startPushAlbum(callback);
	}
	
	public void goScanFile() {
		
	}

	private Bitmap.CompressFormat getFormat(String path) {
		// The extension check ignores case, so ".PNG" keeps PNG; every other extension is
		// re-encoded as JPEG.
		if (path.toLowerCase(Locale.getDefault()).endsWith(".png")) {
			return Bitmap.CompressFormat.PNG;
		} else {
			return Bitmap.CompressFormat.JPEG;
		}
	}
	
	// 把大图缩小，再输出到新的文件
	private String getImagePath(String source) {
		BitmapFactory.Options option = new BitmapFactory.Options();

		// The first decode with inJustDecodeBounds only fills outWidth and outHeight and allocates
		// no pixels.
		option.inJustDecodeBounds = true;

		BitmapFactory.decodeFile(source, option);

		// Images with both sides at or under 960 are returned as the source path and never copied.
		// Larger ones are decoded with a sample size, passed through prepareBitmap and written at
		// quality 100 to source plus tmpFileSuffix.
		if (option.outHeight > 960 || option.outWidth > 960) {

			option.inSampleSize = calculateInSampleSize(option);

			option.inJustDecodeBounds = false;

			FileOutputStream fileOutputStream = null;
			String result = source + tmpFileSuffix;

			Bitmap originBitmap;
			originBitmap = BitmapFactory.decodeFile(source, option);
			originBitmap = ImageUtil.prepareBitmap(originBitmap);

			try {
				fileOutputStream = new FileOutputStream(result);
				originBitmap.compress(getFormat(source), 100, fileOutputStream);

				if (!originBitmap.isRecycled()) {
					originBitmap.recycle();
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (fileOutputStream != null) {
					try {
						fileOutputStream.close();
					} catch (Exception e) {
					}
				}
			}

			return result;
		}
		return source;
	}

	/**
	 * Divides the longer side by 960 and rounds. For 3000x2000, 3000/960 = 3.125 rounds to 3; for
	 * 1000x500, 1000/960 = 1.04 rounds to 1, so the copy keeps full size but is still re-encoded.
	 */
	private int calculateInSampleSize(BitmapFactory.Options options) {
		// 预设最大宽高为 960
		final int maxSize = 960;
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;

		// 默认缩放比例
		int inSampleSize = 1;

		// 判断是否越过了预设的最大值
		if (height <= maxSize && width <= maxSize) {
			return inSampleSize;
		}

		// When width equals height the height branch runs, which gives the same ratio.
		if (width > height) {

			// 应该挑二者中大的进行缩放
			inSampleSize = Math.round((float) width / (float) maxSize);
		} else {
			inSampleSize = Math.round((float) height / (float) maxSize);
		}

		// 最终的缩放比例
		return inSampleSize;

	}
	
	// 初始化
	public void init(PushWebAttach pushWebAttach, boolean isScan) {
		// Must run before an upload starts, because every request URL, body and cookie comes from
		// these fields. In scan mode allowSize is read as kilobytes: "2048" gives 2,097,152 bytes.
		// Long.valueOf throws NumberFormatException on non-numeric text.
		uploadScanFile = isScan;
		
		if (isScan && !StringUtil2.isEmpty(pushWebAttach.getAllowSize())) {
			allowSize = Long.valueOf(pushWebAttach.getAllowSize()) * 1024;
		}
		
		StringBuilder sb = new StringBuilder();
		sb.append("https://");
		sb.append(pushWebAttach.getHost());
		sb.append("/cgi-bin/upload");
		uploadPrefix = sb.toString();

		sb.setLength(0);
		sb.append("sid=");
		sb.append(pushWebAttach.getSid());
		sb.append("&key=");
		sb.append(pushWebAttach.getKey());
		if (isScan) {
			// The two modes differ only in these fixed flags; the per-step parameters are appended
			// later.
			sb.append("&upfromapp=true&&filefrom=scan&type=base64&t=appUploadImg");
		} else {
			sb.append("&upfromapp=true&upappimg=done&type=base64&t=appUploadImg");
		}
		uploadString = sb.toString();

		sb.setLength(0);
		sb.append("https://");
		sb.append(pushWebAttach.getHost());
		sb.append("/cgi-bin/webapnscheck");
		// Endpoint and body used by cancelUpload for its cancelcheck request.
		stopUploadPrefix = sb.toString();

		sb.setLength(0);
		sb.append("sid=");
		sb.append(pushWebAttach.getSid());
		sb.append("&key=");
		sb.append(pushWebAttach.getKey());
		sb.append("&action=cancelcheck");
		stopUploadString = sb.toString();

		cookieSid = pushWebAttach.getCookie();
		
	}
	
	public boolean isUploadImage() {
		// Decided by the first item alone. An empty list gives false, and a null list throws.
		return uploadingInfos.size() > 0 && uploadingInfos.get(0).getFileType() == AttachType.IMAGE;
	}
	
	// 更新进度条并上传下一项
	public void startUpload() {
		// Scan files advance 80 points per step and are capped at 100. Images split 80 points over
		// 2n steps using integer division: with n = 2 and currentIndex = 1, the result is 10 +
		// 2*80/4 = 50.
		if (uploadScanFile && !isUploadImage()) {
			uploadProcess = 10 + (currentIndex + 1) * 80;
		} else {
			uploadProcess = 10 + (currentIndex + 1) * 80 / (uploadingInfos.size() * 2);
		}
		
		if (uploadProcess > 100) {
			uploadProcess = 100;
		}
		showUploadProcess(uploadProcess);
		
		// In scan mode, a list that starts with an image still takes the image path, where
		// uploadScanFile picks uploadScanFileData.
		if (isUploadImage()) {
			startUploadImageFile();
		} else {		
			startUploadScanFile();
		}
	}
	
	// 请求选项相同的配置
	private QMNetworkRequest getRequest(String url, String body) {
		// Each request gets the same cookie and the same four callbacks; only the URL, the body
		// and any file part differ.
		QMNetworkRequest uploadRequest = new QMNetworkRequest(url, QMNetworkRequest.QMHttpMethod.QMHttpMethod_MULTIPART);
		uploadRequest.getHeaders().put("Cookie", "sid=" + cookieSid);
		uploadRequest.setBody(body);
		QMNetworkCallbacks callBacks = new QMNetworkCallbacks();
		callBacks.setOnSuccess(new QMNetworkCallbacks.QMNetworkSuccessCallback() {
			public void run(QMNetworkRequest request, QMNetworkResponse response) {
				String reply = response.getResponseString();
				QMLog.log(4, "upload file", "success" + reply);
				// A null reply calls neither handleSucc nor handleError, so that step counts as
				// neither success nor failure.
				if (reply != null) {
					if (containString(reply, "success")
							|| containString(reply, "thumbnailSuccess")
							|| containString(reply, "originalSuccess")) {
						handleSucc();
					} else {
						handleError();
					}
				}
			}
		});
		
		callBacks.setOnSendData(new QMNetworkCallbacks.QMNetworkProgressCallback(){

			@Override
			public void run(QMNetworkRequest request, long now, long total) {
				if (uploadScanFile && !isUploadImage()) {
					// 这里是扫描件
					uploadProcess = Math.min(100, (int) (10 + 80 * (currentIndex + 1.0 * now / total)));
				} else {
					// Adds the sent fraction of the current step. With n = 2, currentIndex = 1 and
					// half of it sent: 10 + 80*1/4 + 20*0.5 = 40.
					uploadProcess = (int)(10 + 80.0 * currentIndex / (uploadingInfos.size() * 2) + 80.0 / (uploadingInfos.size() * 2) * (1.0 * now / total));
				}
				if (System.currentTimeMillis() - lastUploadProcessTime > 200) {
					lastUploadProcessTime = System.currentTimeMillis();
					showUploadProcess(uploadProcess);
				}
			}
			
		});
		
		callBacks.setOnError(new QMNetworkCallbacks.QMNetworkErrorCallback() {
			public void run(QMNetworkRequest request,
					QMNetworkResponse response, QMNetworkError error) {
				QMLog.log(6, TAG, "error: " + error);
				handleError();
			}
		});
		// Every request that is still the current one, successful or failed, advances the chain by
		// calling startUpload again.
		// Failures are only noticed through isError at the start of the next step.
		callBacks.setOnComplete(new QMNetworkCallbacks.QMNetworkCompleteCallback() {
			public void run(QMNetworkRequest request,
					QMNetworkResponse response, QMNetworkError error) {
				QMLog.log(4, TAG, "complete");
				// handleError sends its own request through upload and so replaces this field.
				// Once that happens, a completion from the failed request no longer matches, and
				// only the fallback request's completion advances the chain.
				if (request == QMUploadImageManager.this.request) {
					startUpload();
				}
			}
		});
		uploadRequest.setCallbacks(callBacks);

		return uploadRequest;
	}

	private void upload(String url, String body) {
		// The field must point to the newest request so that the onComplete identity check and
		// cancelUpload act on it.
		request = getRequest(url, body);
		
		NetworkSender.send(request);
	}
	
	// 带File上传
	private void upload(String url, String body, AttachInfo info) {
		request = getRequest(url, body);
		List<UploadFileEntity> fileList = new ArrayList<UploadFileEntity>();
		File uploadFile = new File(info.getAttachPath());
		if (uploadFile.exists()) {
			// The file is attached as a multipart part named "filedata". If the path is missing,
			// the request is still sent, with only the body.
			UploadFileEntity fileData = new UploadFileEntity(uploadFile, "application/octet-stream", "filedata");
			fileList.add(fileData);
			request.setFiles(fileList);
		} else {
			QMLog.log(6, TAG, "file not exist " + info.getAttachPath());
		}
		
		NetworkSender.send(request);
	}

	/**
	 * currentIndex here is the 1-based item number passed by the caller. It shadows the field of
	 * the same name.
	 */
	private void uploadThumbnailData(AttachInfo info, int currentIndex,
			int totalSize) {
		StringBuilder sb = new StringBuilder();
		sb.append(uploadString);

		Bitmap bmp = null;
		if (info.getThumbnailData() instanceof Bitmap) {
			bmp = (Bitmap) info.getThumbnailData();
		}

		sb.append("&thumbnail=yes");

		sb.append("&totalimgs=");
		sb.append(totalSize);
		sb.append("&currentimg=");
		sb.append(currentIndex);

		sb.append("&appuploadimg=no");

		sb.append("&imagedata=");
		if (bmp != null) {
			String name = info.getAttachNameWithoutPostFix().toLowerCase(
					Locale.getDefault());
			byte[] thumbBytes = ImageUtil.toBytes(bmp, name);
			String imageString = StringUtil2.encodeBytes(thumbBytes,
					thumbBytes.length);
			sb.append(imageString + "\r\n");
			upload(uploadPrefix, sb.toString());
		} else {
			// With no Bitmap thumbnail the step is skipped by calling startUpload directly. The
			// nested synchronized block on the same list is allowed because Java monitors are
			// reentrant.
			startUpload();
		}

	}

	private void uploadImageData(AttachInfo info, int currentIndex,
			int totalSize) {
		StringBuilder sb2 = new StringBuilder();
		StringBuilder sb = new StringBuilder();
		sb2.append(uploadString);

		// Each read of up to 1024 bytes is encoded separately and the pieces are appended in
		// order.
		byte[] buf = new byte[1024];
		String imagepath = getImagePath(info.getAttachPath());
		FileInputStream f = null;
		try {
			f = new FileInputStream(imagepath);
			int len = 0;
			while ((len = f.read(buf)) != -1) {
				sb.append(StringUtil2.encodeBytes(buf, len));
			}
		} catch (Exception e) {
		} finally {
			try {
				f.close();
			} catch (Exception e) {
			}
		}

		// A differing path means getImagePath wrote a temporary downscaled copy, so it is deleted
		// once read.
		if (!imagepath.equals(info.getAttachPath())) {
			new File(imagepath).delete();
		}
		sb2.append("&thumbnail=no");

		sb2.append("&totalimgs=");
		sb2.append(totalSize);

		sb2.append("&currentimg=");
		sb2.append(currentIndex);

		// Only the last item marks the batch done. With 3 images, currentimg 3 equals totalimgs 3.
		if (currentIndex == totalSize) {
			sb2.append("&appuploadimg=done");
		} else {
			sb2.append("&appuploadimg=no");
		}

		sb2.append("&imagedata=");
		// An empty result, whether from a failed open or read or from an empty file, sends nothing
		// and moves straight to the next step.
		if (sb.length() > 0) {
			sb.append("\r\n");
			sb2.append(sb.toString());
			upload(uploadPrefix, sb2.toString());
		} else {
			startUpload();
		}
	}

	private void uploadScanFileData(AttachInfo info, int currentIndex,
			int totalSize, boolean isThumbnail) {
		StringBuilder sb = new StringBuilder();
		sb.append(uploadString);

		sb.append("&totalfile=");
		sb.append(totalSize);

		sb.append("&currentfile=");
		sb.append(currentIndex);

		if (isThumbnail) {
			sb.append("&thumbnail=yes");
			sb.append("&filename=");
			sb.append(info.getAttachName());
			sb.append("&filedata=");
			
			if (info.getThumbnailData() != null && info.getThumbnailData() instanceof Bitmap) {
				Bitmap bmp = (Bitmap) info.getThumbnailData();
				String name = info.getAttachNameWithoutPostFix().toLowerCase(
						Locale.getDefault())
						+ "thumbnail";
				byte[] thumbBytes = ImageUtil.toBytes(bmp, name);
				String imageString = StringUtil2.encodeBytes(thumbBytes,
						thumbBytes.length);
				sb.append(imageString + "\r\n");
				upload(uploadPrefix, sb.toString());
			} else {
				startUpload();
			}
		} else {
			sb.append("&filename=");
			sb.append(info.getAttachName());
			// A full scan file travels as a multipart part, so the body carries only its name.
			upload(uploadPrefix, sb.toString(), info);
		}

	}

	private boolean containString(String src, String subStr) {
		return src != null && subStr != null && src.indexOf(subStr) != -1;
	}

	private void startUploadPdfStat() {
		// Step 0 of the scan chain sends only this marker, with no file or per-file parameters.
		upload(uploadPrefix, uploadString + "&filedata=PDFSTART");
	}

	private void startUploadScanFile() {
		if (uploadingInfos == null) {
			return;
		}
		
		synchronized (uploadingInfos) {
			// A flagged error ends the chain before any further request is sent and shows the
			// failure tip.
			if (isError) {
				state = QMUploadState.QMUploadState_Done;
				currentIndex = -1;
				showError(WwUtil.appContext.getString(StringRes8.upload_failed));
				handleDone(1000);
				return;
			}
			state = QMUploadState.QMUploadState_Sending;

			currentIndex++;
			int totalSize = uploadingInfos.size();
			// Runs steps 0..n. With 3 files: step 0 is the marker, steps 1 to 3 send files 0 to 2,
			// and step 4 ends the chain.
			if (currentIndex < totalSize + 1) {
				if (currentIndex == 0) {
					startUploadPdfStat();
				} else {
					AttachInfo attachInfo = uploadingInfos.get(currentIndex - 1);
					// 扫描件不上传缩略图
					uploadScanFileData(attachInfo, currentIndex, totalSize, false);
				}
			} else {
				state = QMUploadState.QMUploadState_Done;
				currentIndex = -1;

				if (errorCount == 0) {
					showSuccess(WwUtil.appContext.getString(StringRes8.upload_success));
				} else {
					request.abort();
					showError(WwUtil.appContext.getString(StringRes8.upload_failed));
				}

				handleDone(1000);
			}
		}
	}

	private void startUploadImageFile() {
		if (uploadingInfos == null) {
			return;
		}

		synchronized (uploadingInfos) {
			if (isError) {
				state = QMUploadState.QMUploadState_Done;
				currentIndex = -1;
				showError(WwUtil.appContext.getString(StringRes8.upload_failed));
				handleDone(1000);
				return;
			}
			this.state = QMUploadState.QMUploadState_Sending;

			this.currentIndex++;
			// 每项先传缩略图，再传原图
			int uploadIndex = currentIndex / 2;
			int totalSize = uploadingInfos.size();
			if (uploadIndex < totalSize) {
				if (uploadScanFile) {
					uploadScanFileData(uploadingInfos.get(uploadIndex), uploadIndex + 1, totalSize, this.currentIndex % 2 == 0);
				} else if (currentIndex % 2 == 0) {
					uploadThumbnailData(uploadingInfos.get(uploadIndex),
							uploadIndex + 1, totalSize);
				} else {
					uploadImageData(uploadingInfos.get(uploadIndex),
							uploadIndex + 1, totalSize);
				}
			} else {
				this.state = QMUploadState.QMUploadState_Done;
				currentIndex = -1;

				if (errorCount == 0) {
					showSuccess(WwUtil.appContext.getString(StringRes8.upload_success));
				} else {
					request.abort();
					showError(WwUtil.appContext.getString(StringRes8.upload_failed));
				}
				uploadProcess = 100;
				handleDone(1000);
			}
		}
	}

	/**
	 * Aborts the in-flight request, then hands a cancelcheck POST to NetworkSender.cancel, reusing
	 * the same cookie as the uploads.
	 */
	public void cancelUpload() {
		if (request != null) {
			request.abort();
		}
		QMNetworkRequest cancel = new QMNetworkRequest(stopUploadPrefix,
				QMNetworkRequest.QMHttpMethod.QMHttpMethod_POST);
		cancel.getHeaders().put("Cookie", "sid=" + cookieSid);
		cancel.setBody(stopUploadString);
		NetworkSender.cancel(cancel);
	}

	private void resetState() {
		// Clears only the flags. currentIndex and the progress values keep their current values.
		synchronized (uploadingInfos) {
			state = QMUploadState.QMUploadState_Waiting;
			isError = false;
			errorCount = 0;
		}
	}
	
	public void handleSucc() {
	}

	/**
	 * The delay is in milliseconds. After it passes, interaction that showLoading disabled is
	 * turned back on and the progress view is hidden, if the current activity is still a
	 * ProgressActivity.
	 */
	public void handleDone(long delay) {
		MainThreadExecutor.runOnMainThreadDelayed(new Runnable() {
		    public void run() {
		    	Activity currentActivity = ActivityTracker2.getInstance().getCurrentActivity();
		    	if (currentActivity instanceof ProgressActivity) {
		    		ProgressActivity progressActivity = ((ProgressActivity)currentActivity);
		    		progressActivity.setInteractionEnabled(true);
					progressActivity.hideUploadProgress();
		    	}
		    }
		}, delay);
	}

	private void showLoading() {
		Activity currentActivity = ActivityTracker2.getInstance().getCurrentActivity();
		if (currentActivity instanceof ProgressActivity) {
			((ProgressActivity)currentActivity).setOnProgressCancelListener(new ProgressDialog.OnCancelListener() {
				public void onCancel(ProgressDialog dialog) {
					cancelUpload();
				}
			});
			((ProgressActivity)currentActivity).setInteractionEnabled(false);
		}
	}
	
	private void showUploadProcess(final int uploadProcess) {
		MainThreadExecutor.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				Activity currentActivity = ActivityTracker2.getInstance().getCurrentActivity();
				if (currentActivity != null && currentActivity instanceof ProgressActivity) {
					((ProgressActivity)currentActivity).setUploadProgress(uploadProcess);
				}
			}
		});
	}
	
	private void showError(final String title) {
		// The failure is reported before the tip is queued for the main thread.
		MailActions.reportUploadFailed();
		MainThreadExecutor.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				Activity currentActivity = ActivityTracker2.getInstance().getCurrentActivity();
				if (currentActivity != null && currentActivity instanceof QMBaseActivity) {
					((QMBaseActivity)currentActivity).getTips().showError(title);
				}
			}
		});
	}
	
	private void showSuccess(final String title) {
		MailActions.reportUploadSucceeded();
		MainThreadExecutor.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				Activity currentActivity = ActivityTracker2.getInstance().getCurrentActivity();
				if (currentActivity != null && currentActivity instanceof QMBaseActivity) {
					((QMBaseActivity)currentActivity).getTips().showSuccess(title);
				}
			}
		});
	}

	public void handleError() {
		// Only the first error in a chain acts. In scan mode it only sets the flag. In image mode
		// it also sends one closing request marked done, which carries the first Bitmap thumbnail
		// found, or else the first item's full image data.
		if (isError) {
			return;
		}
		isError = true;

		if (uploadScanFile) {
			return;
		}

		int index = -1;

		for (int k = 0; k < uploadingInfos.size(); k++) {
			if (uploadingInfos.get(k).getThumbnailData() instanceof Bitmap) {
				index = k;
				break;
			}
		}

		AttachInfo info;
		Bitmap bmp;

		StringBuilder sb = new StringBuilder();
		sb.append(uploadString);

		StringBuilder imagedata = new StringBuilder();
		if (index != -1) {
			info = uploadingInfos.get(index);
			bmp = (Bitmap) info.getThumbnailData();
		} else {
			info = uploadingInfos.get(0);
			bmp = null;

			byte[] buf = new byte[1024];
			String imagepath = getImagePath(info.getAttachPath());
			FileInputStream f = null;
			try {
				f = new FileInputStream(imagepath);
				int len = 0;
				while ((len = f.read(buf)) != -1) {
					imagedata.append(StringUtil2.encodeBytes(buf, len));
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					f.close();
				} catch (Exception e) {
				}
			}
			if (!imagepath.equals(info.getAttachPath())) {
				new File(imagepath).delete();
			}
		}

		sb.append("&thumbnail=yes");

		sb.append("&totalimgs=");
		sb.append(uploadingInfos.size());

		sb.append("&currentimg=");
		// The closing request always names item 1, whichever item supplied its data.
		sb.append(1);

		sb.append("&appuploadimg=done");

		sb.append("&imagedata=");
		if (index != -1) {
			String name = info.getAttachNameWithoutPostFix().toLowerCase(
					Locale.getDefault());
			byte[] thumbBytes = ImageUtil.toBytes(bmp, name);
			String imageString = StringUtil2.encodeBytes(thumbBytes,
					thumbBytes.length);
			sb.append(imageString + "\r\n");
			upload(uploadPrefix, sb.toString());
		} else {
			imagedata.append("\r\n");
			sb.append(imagedata.toString());
			upload(uploadPrefix, sb.toString());
		}

	}
}
