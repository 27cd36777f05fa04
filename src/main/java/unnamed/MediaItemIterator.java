/*
 * Walks a MediaItemIterable's array in order and yields each item's localPath; a null array reads
 * as empty.
 */
package unnamed;

import java.util.Iterator;

/**
 * 媒体条目迭代器
 */
public class MediaItemIterator implements Iterator<String>
{
	public final MediaItemIterable owner;
	public final MediaPicker.MediaItem[] items;
	/**
	 * Next position to read; hasNext stays true while it is below the array length, and next
	 * advances it by one.
	 */
	public int index;

	public MediaItemIterator(MediaItemIterable owner)
	{
		this.owner = owner;
		this.items = owner.items;
		this.index = 0;
	}

	@Override
	public boolean hasNext()
	{
		if(this.items == null) return false;

		return index < items.length;
	}

	@Override
	public String next()
	{
		return items[index++].localPath;
	}

	@Override
	public void remove()
	{
	}
}
