/*
 * Reports the default image upload to the selection's completion: the returned big-image ids
 * become localPath and the small-image ids become thumbPath. Progress is dismissed after success
 * or error.
 */
package unnamed;

import com.tencent.weworklocal.foundation.utils.UploadUtil;

public class UploadListCallback implements UploadUtil.IBatchUploadImageCallback
{
	public final UploadListTask task;

	public UploadListCallback(UploadListTask task)
	{
		this.task = task;
	}

	@Override
	public void onComplete(String[] bigImageIds, String[] smallImageIds)
	{
		// Items follow the big-image ids, not the selected paths, so any missing or null
		// small-image id marks its item failed.
		this.task.handler.completion.onComplete(MediaPicker.MediaItem.fromUrls(bigImageIds, smallImageIds));
		MediaPicker.dismissAndRun(this.task.handler.executor.picker, this.task.handler.options, this.task.done);
	}

	@Override
	public void onError(int errorCode, UploadUtil.UploadImageResult[] uploadingImage)
	{
		this.task.handler.completion.onError(errorCode, null);
		MediaPicker.dismissAndRun(this.task.handler.executor.picker, this.task.handler.options, this.task.done);
	}
}
