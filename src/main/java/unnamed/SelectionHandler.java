/*
 * Receives the paths picked through MediaPathUtil and chooses how to upload them. Videos and
 * images take separate routes picked by uploadMode or uploadType, and each route is a task or
 * callback holding this handler. The handler gives that task the completion, the options and the
 * executor's picker. Results and errors reach the completion, and progress is dismissed when a
 * route ends.
 */
package unnamed;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 媒体选中结果处理者
 *
 */
public class SelectionHandler extends MediaPathUtil.MediaSendListener
{
	public final PickExecutor executor;
	public final Completion<MediaPicker.MediaItem[]> completion;
	public final MediaPicker.PickOptions options;

	public SelectionHandler(PickExecutor picker, Completion<MediaPicker.MediaItem[]> callback, MediaPicker.PickOptions options)
	{
		this.executor = picker;
		this.completion = callback;
		this.options = options;
	}

	@Override
	public void onSelected(String[] filePaths)
	{
		// A null or empty selection counts as a cancel.
		if(filePaths == null || filePaths.length <= 0)
		{
			this.completion.onCancel();

			return;
		}

		if(!this.options.showPicker)
		{
			// With no thumbnail array, every item comes back with failed set to true and an empty
			// thumbPath.
			this.completion.onComplete(MediaPicker.MediaItem.fromUrls(filePaths, null));

			return;
		}

		// 显示加载进度
		Runnable showProgress = new ProgressRunnable(this);
		// Progress is scheduled only when it is enabled and the activity is a SuperActivity, with
		// a delay of 750.
		if(options.showProgress && options.activityRef.get() instanceof SuperActivity)
		{
			ThreadUtil.postDelayed(showProgress, 750);
		}

		// Only the first path is tested, so that one file decides the route for the whole
		// selection.
		if(MediaPicker.checkVideoFile(this.executor.picker, filePaths[0]))
		{
			if(this.options.uploadMode == 2)
			{
				FileDownloadHelper.getInstance()
					.fetch(101, filePaths,new ImageSendCallback(this, filePaths, showProgress), options.retryOnFail);
			}
			else if(this.options.uploadMode == 3)
			{
				ThreadUtil.execute(new SendImageTask(this, filePaths, showProgress));
			}
			else
			{
				ThreadUtil.execute(new UploadImagesTask(this, filePaths, showProgress));
			}

			return;
		}

		List<String> imgList = new ArrayList<String>();
		// Keeps files no larger than the limit: with a limit of 100 and sizes of 50 and 150, only
		// the first file stays.
		if(this.options.sizeLimit > 0)
		{
			for(String s : filePaths)
			{
				if(FileUtil.getFileSize(s) <= this.options.sizeLimit)
				{
					imgList.add(s);
				}
			}
		}
		else
		{
			imgList.addAll(WwUtil.arrayToList(filePaths));
		}

		// Every file was dropped: a dialog shows toastText, onSkipped runs, progress is dismissed,
		// and the method returns without calling the completion.
		if(WwUtil.isEmptyList(imgList))
		{
			ThreadUtil.execute(new Runnable()
			{
				@Override
				public void run()
				{
					BaseDialogUtil.showSimpleMessageDialog(options.activityRef.get(), null, options.toastText,
						WwUtil.getStr(R.string.ok), null);
				}
			});

			if(this.options.onSkipped != null)
				this.options.onSkipped.run();
			MediaPicker.dismissAndRun(this.executor.picker, this.options, showProgress);

			return;
		}
		else if(imgList.size() < filePaths.length)
		{
			ThreadUtil.execute(new Runnable()
			{
				@Override
				public void run()
				{
					BaseDialogUtil.showSimpleMessageDialog(options.activityRef.get(), null,
						WwUtil.getStr(R.string.str_partial_successful) + options.toastText, WwUtil.getStr(R.string.ok), null);
				}
			});

			if(this.options.onSkipped != null)
				this.options.onSkipped.run();
		}

		// Tasks run through ThreadUtil.execute, and each one later reports to the completion
		// through its own callback.
		if(this.options.uploadType == 2)
		{
			ThreadUtil.execute(new FetchTask(this, imgList, showProgress));
		}
		else if(this.options.uploadType == 3)
		{
			ThreadUtil.execute(new TypedFetchTask(this, imgList, showProgress));
		}
		else
		{
			ThreadUtil.execute(new UploadListTask(this, imgList, showProgress));
		}
	}

	@Override
	public void onCancel()
	{
		// The picker's cancel is passed straight to the completion.
		this.completion.onCancel();
	}
}
