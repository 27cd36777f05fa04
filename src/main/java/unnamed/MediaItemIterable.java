/*
 * Presents an array of MediaItems as an Iterable of their localPath strings, and each new iterator
 * starts reading the shared array from the beginning.
 */
package unnamed;

import java.util.Iterator;

/**
 * 媒体条目迭代接口
 */
public class MediaItemIterable implements Iterable<String>
{
	public final MediaPicker.MediaItem[] items;

	public MediaItemIterable(MediaPicker.MediaItem[] items)
	{
		this.items = items;
	}

	@Override
	public Iterator<String> iterator()
	{
		return new MediaItemIterator(this);
	}
}
