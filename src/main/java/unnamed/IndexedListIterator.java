/*
 * Read-only list iterator over positions 0 to size, with subclasses supplying get(index); the
 * cursor sits between elements, so next reads at index and then advances, while previous steps
 * back and then reads.
 */
package unnamed;

import java.util.NoSuchElementException;

public abstract class IndexedListIterator<E> extends ReadOnlyListIterator<E> {
   public final int size;
   public int index;

   public IndexedListIterator(int size, int index) {
      super();
      CollectionsHelper.checkPositionIndex(index, size);
      this.size = size;
      this.index = index;
   }

   public abstract E get(int index);

   @Override
   public final boolean hasNext() {
      return this.index < this.size;
   }

   @Override
   public final boolean hasPrevious() {
      return this.index > 0;
   }

   @Override
   public final E next() {
      if(!this.hasNext()) {
         throw new NoSuchElementException();
      }

      // Post-increment: with index 2 this returns get(2) and leaves index at 3.
      return this.get(this.index++);
   }

   @Override
   public final int nextIndex() {
      return this.index;
   }

   @Override
   public final E previous() {
      if(!this.hasPrevious()) {
         throw new NoSuchElementException();
      }

      return this.get(--this.index);
   }

   @Override
   public final int previousIndex() {
      // Returns -1 at the start, as ListIterator requires.
      return this.index - 1;
   }
}
