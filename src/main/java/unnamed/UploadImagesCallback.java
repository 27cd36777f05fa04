/*
 * Reports the default video upload to the selection's completion: the returned big-image ids
 * become localPath and the small-image ids become thumbPath. Progress is dismissed after success
 * or error.
 */
package unnamed;

import com.tencent.weworklocal.foundation.utils.UploadUtil;

public class UploadImagesCallback implements UploadUtil.IBatchUploadImageCallback
{
	public final UploadImagesTask task;

	public UploadImagesCallback(UploadImagesTask task)
	{
		this.task = task;
	}

	@Override
	public void onComplete(String[] bigImageIds, String[] smallImageIds)
	{
		// When there are fewer small-image ids than big-image ids, fromUrls marks the extra items
		// failed.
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
