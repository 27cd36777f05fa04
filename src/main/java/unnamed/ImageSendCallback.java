/*
 * First step of the video flow when uploadMode is 2: once FileDownloadHelper has fetched the
 * selection, it uploads the first path again under a name built from that path's disk-cache hash
 * key. BatchUploadCallback then reports the result, reading this object's handler, paths and done
 * runnable.
 */
package unnamed;

import com.tencent.wework.common.imgcache.ImageCache;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.weworklocal.foundation.utils.UploadUtil;

public class ImageSendCallback implements FileDownloadHelper.FetchListener
{
	public final SelectionHandler handler;
	public final String[] paths;
	public final Runnable done;

	public ImageSendCallback(SelectionHandler handler, String[] paths, Runnable done)
	{
		this.handler = handler;
		this.paths = paths;
		this.done = done;
	}

	@Override
	public void onFetched(int errorCode, String[] smallImageIds, byte[][] picmids, String[] tags)
	{
		// A failure or an empty id list ends the flow here: the error is reported, progress is
		// dismissed and no upload is started.
		if(errorCode != 0 || WwUtil.isEmptyArray(smallImageIds))
		{
			this.handler.completion.onError(errorCode, null);
			MediaPicker.dismissAndRun(this.handler.executor.picker, this.handler.options, this.done);

			return;
		}

		String uploadName = FileSelector.buildUploadName(ImageCache.hashKeyForDisk(paths[0]), paths[0]);
		UploadUtil.uploadImage(new String[]{uploadName},
			new BatchUploadCallback(this, uploadName, smallImageIds, picmids, tags), this.handler.options.retryOnFail);
	}
}
