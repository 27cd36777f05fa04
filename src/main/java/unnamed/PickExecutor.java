/*
 * Runs one pick for a PickOptions: it checks the options, signals start, then opens the media
 * picker through MediaPathUtil. A SelectionHandler passes the completion and options on to the
 * upload flow.
 */
package unnamed;

import com.tencent.wework.common.views.menu.RequiredParameterException;

public class PickExecutor implements ResultFiller<MediaPicker.PickOptions, MediaPicker.MediaItem[]>
{
	public final MediaPicker picker;

	public PickExecutor(MediaPicker picker)
	{
		this.picker = picker;
	}

	@Override
	public void fill(final MediaPicker.PickOptions options, final Completion<MediaPicker.MediaItem[]> callback)
	{
		if(options.activityRef.get() == null)
		{
			// Fails with error code 3 and a RequiredParameterException, and onStart is never
			// called.
			callback.onError(3, new RequiredParameterException("activityRef MUST be NonNull"));

			return;
		}

		if(options.maxCount <= 0)
		{
			// A maxCount of zero or less cancels without opening the picker.
			callback.onCancel();
			return;
		}

		callback.onStart();

		MediaPathUtil.pick(options.activityRef.get(), options.maxCount, options.pickMode, options.compress,
			options.allowCamera, options.allowVideo, options.maxSize, options.showPreview, options.allowMulti,
			options.allowEdit, options.confirmText, null, options.title, new SelectionHandler(this, callback, options),
			new ResultCallback6<Long>()
			{
				@Override
				public void onResult(Long result)
				{
					// The Long result is ignored; the callback only runs onDone, and only when one
					// is set.
					if(options.onDone != null)
					{
						options.onDone.run();
					}
				}
			});
	}

}
