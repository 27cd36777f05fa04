/*
 * Turns the result of a single-image upload into one MediaItem and reports it to the selection's
 * completion. ImageSendCallback creates it after a fetch and passes the upload name as sourcePath,
 * along with the fetched ids, contents and tags. Only the first element of each array is used. The
 * progress is dismissed through MediaPicker.dismissAndRun whether the upload succeeds or fails.
 */
package unnamed;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.weworklocal.foundation.utils.UploadUtil;

public class BatchUploadCallback implements UploadUtil.IBatchUploadImageCallback
{
	public final ImageSendCallback sender;
	public final String sourcePath;
	public final String[] thumbPaths;
	public final byte[][] contents;
	public final String[] tags;

	public BatchUploadCallback(ImageSendCallback sender, String sourcePath, String[] thumbPaths, byte[][] contents, String[] tags)
	{
		this.sender = sender;
		this.sourcePath = sourcePath;
		this.thumbPaths = thumbPaths;
		this.contents = contents;
		this.tags = tags;
	}

	@Override
	public void onComplete(String[] bigImageIds,
	                       String[] urls)
	{
		if(!WwUtil.isEmptyArray(urls))
		{
			MediaPicker.MediaItem item = new MediaPicker.MediaItem();
			item.remoteUrl = urls[0];
			item.sourcePath = this.sourcePath;
			item.localPath = sender.paths[0];
			// A missing thumb, content or tag array falls back to an empty value, so a null
			// contents array or a null first entry gives a zero-length byte array rather than
			// null.
			item.thumbPath = WwUtil.isEmptyArray(this.thumbPaths) ? "" : this.thumbPaths[0];
			item.content = (WwUtil.isEmptyArray(this.contents) || this.contents[0] == null) ? new byte[0] : this.contents[0];
			item.tag = WwUtil.isEmptyArray(this.tags) ? "" : this.tags[0];

			this.sender.handler.completion.onComplete(new MediaPicker.MediaItem[]{item});
		}
		else
		{
			// No URL came back, so the completion gets error code 1 with no exception attached.
			this.sender.handler.completion.onError(1, null);
		}

		MediaPicker.dismissAndRun(this.sender.handler.executor.picker, this.sender.handler.options, this.sender.done);
	}

	@Override
	public void onError(int errorCode, UploadUtil.UploadImageResult[] uploadingImage)
	{
		this.sender.handler.completion.onError(errorCode, null);
		MediaPicker.dismissAndRun(this.sender.handler.executor.picker, this.sender.handler.options, this.sender.done);
	}
}
