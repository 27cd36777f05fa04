/*
 * Menu item factory for picking media and uploading it. PickOptions holds the settings for one
 * pick, MediaItem describes one picked or uploaded file, and PickExecutor, built here around this
 * picker, runs the pick. The shown callbacks reach back through the executor to this picker to
 * test for video files and to dismiss progress when a step ends.
 */
package unnamed;

import android.app.Activity;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.FileUtil;

public class MediaPicker implements ListMenuItem.MenuItemFactory<MediaPicker.PickOptions>
{
	public static class PickOptions extends MenuBuilder2<PickOptions, MediaItem[]>
	{
		/**
		 * Starts with no activity, so PickExecutor rejects the pick with error 3 until the caller
		 * sets one.
		 */
		public ActivityRef<Activity> activityRef = new ActivityRef<Activity>(null);
		/**
		 * When false, SelectionHandler skips every upload and completes at once with the local
		 * paths.
		 */
		public boolean showPicker = true; // 是否上传所选文件
		public boolean retryOnFail = true; // 是否retryOnFail
		public boolean keepOriginal = true; // 是否保持原图
		public int pickMode = 1; // 选图模式
		public boolean allowCamera = false; // 是否允许拍摄
		public boolean allowVideo = true; // 是否允许选择视频
		/**
		 * A value of zero or below makes PickExecutor cancel before the picker opens.
		 */
		public int maxCount = 9;
		public boolean showPreview = true;
		public boolean allowMulti = true; // 是否允许多选
		public boolean allowEdit = true;
		public String title = "";
		public String confirmText = "";
		/**
		 * SelectionHandler sends 2 to FetchTask, 3 to TypedFetchTask and any other value to
		 * UploadListTask.
		 */
		public int uploadType = 1; // 非视频文件的上传方式
		/**
		 * For videos, 2 fetches and then uploads through ImageSendCallback, 3 runs SendImageTask,
		 * and any other value runs UploadImagesTask.
		 */
		public int uploadMode = 1; // 视频文件的上传方式
		public boolean showProgress = false; // 是否显示加载进度
		/**
		 * 104857600 is 100 × 1024 × 1024, that is 100 MiB, and is handed to the picker as its size
		 * cap.
		 */
		public long maxSize = 104857600L; // 限制最大文件大小,单位:字节
		/**
		 * SelectionHandler filters only when this is positive, so the default -1 keeps every
		 * selected file.
		 */
		public long sizeLimit = -1; // 单个文件大小,单位:字节
		public String toastText = ""; // 单个文件大小超过限制后的提示
		/**
		 * Runs when the picker's result callback fires; onSkipped runs when the size limit drops
		 * one or more files.
		 */
		public Runnable onDone;
		public Runnable onSkipped;
		public boolean compress = true; // 是否压缩所选图片
		/** The pick's extra option bits; 0 sets none. */
		public int flags = 0;
	}

	public static class MediaItem
	{
		public String sourcePath;
		public String localPath = "";
		public String remoteUrl; // 远程地址, 可能为空
		public String thumbPath = ""; // 缩略图路径
		public boolean failed = false; // 是否失败
		public byte[] content = new byte[0];
		public String tag = "";

		public static Iterable<String> toPathIterable(MediaItem[] items)
		{
			return new MediaItemIterable(items);
		}

		/**
		 * 从图片路径+缩略图路径转换
		 *
		 * @param localPaths 本地路径组
		 * @param thumbPaths 缩略图路径组
		 * @return 转换后对象组
		 */
		public static MediaItem[] fromUrls(String[] localPaths, String[] thumbPaths)
		{
			// Null or empty input gives an empty array, never null.
			if(localPaths == null || localPaths.length == 0)
			{
				return new MediaItem[0];
			}

			MediaItem[] items = new MediaItem[localPaths.length];
			for(int i = 0, len = items.length; i < len; ++i)
			{
				items[i] = new MediaItem();
				try{
					items[i].localPath = localPaths[i];
					items[i].thumbPath = thumbPaths == null ? "" : thumbPaths[i];
					// Failed is true with no thumbnail array or a null entry. An index past the
					// end of the thumbnail array throws, and the catch marks the item failed: with
					// 3 paths and 2 thumbs, item 2 keeps its path, gets an empty thumbPath and has
					// failed set to true.
					items[i].failed = thumbPaths == null || thumbPaths[i] == null;
				}
				catch(Exception ignored)
				{
					items[i].failed = true;
				}
			}
			return items;
		}
		/**
		 * 从上传返回值转换
		 *
		 * @param localPaths 本地图片id组
		 * @param thumbPaths 缩略图路径组
		 * @param contents 实际二进制内容
		 * @return 转换后对象组
		 */
		public static MediaItem[] fromUploadResults(String[] localPaths, String[] thumbPaths, byte[][] contents, String[] tags)
		{
			if(localPaths == null || localPaths.length == 0)
			{
				return new MediaItem[0];
			}

			MediaItem[] items = new MediaItem[localPaths.length];
			for(int i = 0, len = items.length; i < len; ++i)
			{
				items[i] = new MediaItem();
				try{
					items[i].localPath = localPaths[i];
					items[i].thumbPath = thumbPaths == null ? "" : thumbPaths[i];
					items[i].failed = thumbPaths == null || thumbPaths[i] == null;
					items[i].content = (contents == null || contents[i] == null) ? new byte[0] : contents[i];
					// Fields are assigned in order, so a short tags array throws only after path,
					// thumb and content are set, and that item ends up failed.
					items[i].tag = tags == null ? "" : tags[i];
				}
				catch(Exception ignored)
				{
					items[i].failed = true;
				}
			}
			return items;
		}
	}

	// ==============================================================================================

	public MenuBuilder2.BuilderFactory<PickOptions> optionsPool = new MenuBuilder2.BuilderFactory<PickOptions>()
	{
		@Override
		public PickOptions build()
		{
			// Each call makes a fresh PickOptions holding the defaults above.
			return new PickOptions();
		}
	};

	/**
	 * Shared by every menu item this factory creates, and callbacks reach this picker through its
	 * picker field.
	 */
	public ResultFiller<PickOptions, MediaItem[]> executor = new PickExecutor(this);

	public static boolean checkVideoFile(MediaPicker picker, String filePath)
	{
		return picker.isVideoFile(filePath);
	}

	public static void dismissAndRun(MediaPicker picker, PickOptions options, Runnable action)
	{
		picker.dismissProgressAndRun(options, action);
	}

	@Override
	public ListMenuItem<PickOptions> create(ConfigCallback<PickOptions> callback)
	{
		// Every created item shares this picker's options pool and executor, and the caller's
		// callback configures the options.
		return new MediaPickerMenuItem(optionsPool, callback, this.executor);
	}

	// ==============================================================================================

	public final boolean isVideoFile(String filePath)
	{
		// A path counts as video only when FileUtil classifies its file type as video.
		return FileUtil.FileType.video == FileUtil.getFileType(filePath);
	}

	public final void dismissProgressAndRun(final PickOptions options, Runnable action)
	{
		// Does nothing, not even run the action, when progress display is off or the activity is
		// not a SuperActivity; otherwise it dismisses the progress and posts the action through
		// ThreadUtil.
		if(!options.showProgress || !(options.activityRef.get() instanceof SuperActivity))
		{
			return;
		}

		((SuperActivity) options.activityRef.get()).dismissProgress();

		ThreadUtil.post(action);
	}
}
