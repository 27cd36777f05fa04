/*
 * Middle step of the flow when uploadMode is 3: after FileDownloadHelper uploads the file, it
 * uploads the first path again through UploadUtil under a name built from its disk-cache hash key.
 * SingleUploadCallback then reports both results.
 */
package unnamed;

import com.tencent.wework.common.imgcache.ImageCache;
import com.tencent.weworklocal.foundation.utils.UploadUtil;

public class VideoUploadCallback implements FileDownloadHelper.UploadCallback
{
	public final SendImageTask task;

	public VideoUploadCallback(SendImageTask task)
	{
		this.task = task;
	}

	@Override
	public void onProgressChanged(int totalSize, int leftSize)
	{

	}

	@Override
	public void onUploadCompleted(int errorCode, String url, byte[] picmid, String tag)
	{
		// A nonzero code or a blank URL ends the flow: the error is reported, progress is
		// dismissed and no second upload starts.
		if(errorCode != 0 || StringUtils3.isBlankString(url))
		{
			this.task.handler.completion.onError(errorCode, null);
			MediaPicker.dismissAndRun(this.task.handler.executor.picker, this.task.handler.options, this.task.done);

			return;
		}

		String uploadName = FileSelector.buildUploadName(ImageCache.hashKeyForDisk(this.task.paths[0]), this.task.paths[0]);
		UploadUtil.uploadImage(new String[]{uploadName},
			new SingleUploadCallback(this, uploadName, url, picmid, tag),
			this.task.handler.options.retryOnFail);
	}
}
