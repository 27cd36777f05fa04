/*
 * Receives the result of TypedFetchTask's typed fetch, reports it to the selection's completion,
 * then dismisses progress. A nonzero code or no returned ids counts as an error; otherwise one
 * MediaItem is built per path in the task's list, pairing path i with returned id i.
 */
package unnamed;

import com.tencent.wework.common.utils.WwUtil;

public class TypedFetchCallback implements FileDownloadHelper.TypedFetchListener
{
	public final TypedFetchTask task;

	public TypedFetchCallback(TypedFetchTask task)
	{
		this.task = task;
	}
	
	@Override
	public void onTypedFetched(int errorCode, String[] smallImageIds, byte[][] picmids, String[] tags)
	{
		if(errorCode != 0 || WwUtil.isEmptyArray(smallImageIds))
		{
			this.task.handler.completion.onError(errorCode, null);
			MediaPicker.dismissAndRun(this.task.handler.executor.picker, this.task.handler.options, this.task.done);

			return;
		}

		// The item count follows the task's paths, so any path without a matching id is marked
		// failed.
		this.task.handler.completion.onComplete(MediaPicker.MediaItem.fromUploadResults(
			WwUtil.listToArray(this.task.paths), smallImageIds, picmids, tags));
		MediaPicker.dismissAndRun(this.task.handler.executor.picker, this.task.handler.options, this.task.done);
	}
}
