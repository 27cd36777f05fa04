/*
 * Final step of the flow when uploadMode is 3. After VideoUploadCallback uploads the file again
 * under its upload name, this builds one MediaItem from both uploads. The URL from the first
 * upload becomes thumbPath, the first returned big-image id becomes localPath, and urls[0] becomes
 * remoteUrl. It reaches the handler through owner.task and dismisses progress either way.
 */
package unnamed;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.weworklocal.foundation.utils.UploadUtil;

public class SingleUploadCallback implements UploadUtil.IBatchUploadImageCallback
{
	public final VideoUploadCallback owner;
	public final String uploadName;
	public final String remoteUrl;
	public final byte[] content;
	public final String tag;

	public SingleUploadCallback(VideoUploadCallback owner, String uploadName, String url, byte[] picmid, String tag)
	{
		this.owner = owner;
		this.uploadName = uploadName;
		this.remoteUrl = url;
		this.content = picmid;
		this.tag = tag;
	}

	@Override
	public void onComplete(String[] bigImageIds,
	                       String[] urls)
	{
		if(!WwUtil.isEmptyArray(urls))
		{
			MediaPicker.MediaItem item = new MediaPicker.MediaItem();
			item.remoteUrl = urls[0];
			item.sourcePath = this.uploadName;
			// bigImageIds[0] is read whenever urls is non-empty.
			item.localPath = bigImageIds[0];
			item.thumbPath = this.remoteUrl;
			// Content and tag are stored as received from the first upload, with no fallback to
			// empty values.
			item.content = this.content;
			item.tag = this.tag;

			this.owner.task.handler.completion.onComplete(new MediaPicker.MediaItem[]{item});
		}
		else
		{
			// No URL came back, so the completion gets error code 1.
			this.owner.task.handler.completion.onError(1, null);
		}

		MediaPicker.dismissAndRun(this.owner.task.handler.executor.picker, this.owner.task.handler.options, this.owner.task.done);
	}

	@Override
	public void onError(int errorCode, UploadUtil.UploadImageResult[] uploadingImage)
	{
		this.owner.task.handler.completion.onError(errorCode, null);
		MediaPicker.dismissAndRun(this.owner.task.handler.executor.picker, this.owner.task.handler.options, this.owner.task.done);
	}
}
