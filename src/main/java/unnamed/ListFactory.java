/*
 * Reads, merges, freezes and makes writable a list stored in an object field at a raw offset, with
 * all field reads and writes going through FieldAccess.getObject and putObject. One strategy
 * handles general java.util lists and swaps in wrappers or copies when a list must change. The
 * other strategy expects every such field to hold a ProtoLite.ProtoList and uses its own
 * modifiable flag and copy method. Callers pick a strategy through the two shared static
 * instances. A caller that needs to write should go through getMutableList, because that call may
 * replace the field's value and only the returned list should be written to.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ListFactory {
    /**
     * Each strategy keeps no per-call state, so one shared instance of each is enough.
     */
    public static final ListFactory ARRAY_FACTORY = new ArrayListFactory();
    public static final ListFactory PROTOBUF_FACTORY = new ProtobufListFactory();

    public static ListFactory getArrayFactory() {
        return ARRAY_FACTORY;
    }

    public static ListFactory getProtobufFactory() {
        return PROTOBUF_FACTORY;
    }

    public ListFactory() {
    }

    /**
     * Freezes the list held in the field at offset, either in place or by writing a read-only
     * replacement back into the field.
     */
    public abstract void makeImmutable2(Object message, long offset);

    /**
     * Appends the list that other holds at the same offset onto message's list; when message's
     * list is empty, message's field is set to other's list object itself.
     */
    public abstract <L> void mergeFrom(Object message, Object other, long offset);

    /**
     * Returns a list that can be written to, first replacing the field's value when the current
     * one is read-only or empty.
     */
    public abstract <L> List<L> getMutableList(Object message, long offset);

    public static final class ArrayListFactory extends ListFactory {

        /**
         * The class of a {@link List} returned by {@link Collections#unmodifiableList(List)}.
         */
        public static final Class<?> UNMODIFIABLE_LIST_CLASS =
                Collections.unmodifiableList(Collections.emptyList()).getClass();

        public ArrayListFactory() {
            super();
        }

        @SuppressWarnings("unchecked")
        @Override
        public void makeImmutable2(Object message, long offset) {
            List<?> list = (List<?>) FieldAccess.getObject(message, offset);
            List<?> immutableList;
            // ViewableList is tested first, so such lists get their own unmodifiable view rather
            // than the generic Collections wrapper.
            if (list instanceof ViewableList) {
                immutableList = ((ViewableList) list).getUnmodifiableView();
            } else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
                return;
            } else if (list instanceof RandomAccessMarker
                       && list instanceof ProtoLite.ProtoList) {
                ProtoLite.ProtoList<?> protoList = (ProtoLite.ProtoList<?>) list;
                // The ProtoList is frozen in place, so the field keeps the same object and nothing
                // is written back.
                if (protoList.isModifiable()) {
                    protoList.makeImmutable();
                }
                return;
            } else {
                // Any other list is wrapped; the wrapper is a read-only view over the same list
                // object, not a copy.
                immutableList = Collections.unmodifiableList(list);
            }
            FieldAccess.putObject(message, offset, immutableList);
        }

        @Override
        public <E> void mergeFrom(Object message, Object other, long offset) {
            // Example: message holds [a, b] and other holds [c]; the writable list is [a, b],
            // addAll gives [a, b, c] and that list is stored. If message held [], the field ends
            // up holding other's [c] object.
            List<E> otherList = ArrayListFactory.getList(other, offset);
            List<E> mutableListWithCapacity =
                    ArrayListFactory.getMutableListWithCapacity(message, offset, otherList.size());
            // The count is taken after getMutableListWithCapacity, which has already written a
            // fresh empty list into an empty field, so 0 here means message had no elements.
            int objectCount = mutableListWithCapacity.size();
            int otherCount = otherList.size();
            if (objectCount > 0 && otherCount > 0) {
                mutableListWithCapacity.addAll(otherList);
            }
            // Only a non-empty message list is kept; otherwise other's list replaces the empty one
            // just created.
            if (objectCount > 0) {
                otherList = mutableListWithCapacity;
            }

            FieldAccess.putObject(message, offset, otherList);
        }

        @SuppressWarnings("unchecked")
        @Override
        public <L> List<L> getMutableList(Object message, long offset) {
            // The extra capacity is always 10, whatever the current size.
            return ArrayListFactory.getMutableListWithCapacity(message, offset, 10);
        }

        /** Gets the value of the list field. */
        @SuppressWarnings("unchecked")
        public static <E> List<E> getList(Object message, long offset) {
            return (List<E>) FieldAccess.getObject(message, offset);
        }

        /** Gets a mutable list that is guaranteed to be large enough for {@code additionalCapacity} additional
         * elements. */
        @SuppressWarnings("unchecked")
        public static <L> List<L> getMutableListWithCapacity(
                Object message, long offset, int additionalCapacity) {
            // The order of the checks matters: an empty list of any kind, including an empty
            // unmodifiable wrapper, takes the first branch and is replaced.
            List<L> current = ArrayListFactory.getList(message, offset);
            // The new list has room for exactly additionalCapacity elements and is written to the
            // field before it is returned.
            if (current.isEmpty()) {
                if (current instanceof ViewableList) {
                    current = (List<L>) new ViewableArrayList(additionalCapacity);
                } else if (current instanceof RandomAccessMarker
                           && current instanceof ProtoLite.ProtoList) {
                    current = ((ProtoLite.ProtoList<L>) current)
                            .mutableCopyWithCapacity(additionalCapacity);
                } else {
                    current = new ArrayList<L>(additionalCapacity);
                }
                FieldAccess.putObject(message, offset, current);
            } else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(current.getClass())) {
                List<L> newList = new ArrayList<L>(current.size() + additionalCapacity);
                newList.addAll(current);
                current = newList;
                FieldAccess.putObject(message, offset, current);
            } else if (current instanceof RandomAccessList2) {
                ViewableArrayList newList = new ViewableArrayList(current.size() + additionalCapacity);
                newList.addAll((RandomAccessList2) current);
                current = (List<L>) newList;
                FieldAccess.putObject(message, offset, current);
            } else if (current instanceof RandomAccessMarker
                       && current instanceof ProtoLite.ProtoList) {
                ProtoLite.ProtoList<L> protoList = (ProtoLite.ProtoList<L>) current;
                // A ProtoList is replaced only when it is frozen; a modifiable one is returned and
                // written to directly.
                if (!protoList.isModifiable()) {
                    current = protoList.mutableCopyWithCapacity(current.size() + additionalCapacity);
                    FieldAccess.putObject(message, offset, current);
                }
            }
            // Any other non-empty list is returned as it is, with no check that it can be written
            // to.
            return current;
        }
    }

    public static final class ProtobufListFactory extends ListFactory {

        public ProtobufListFactory() {
            super();
        }

        @Override
        @SuppressWarnings("unchecked")
        public void makeImmutable2(Object message, long offset) {
            // This strategy casts the field straight to ProtoList; a field holding any other list
            // type fails with ClassCastException.
            ProtoLite.ProtoList<?> list = ProtobufListFactory.getProtobufList(message, offset);
            list.makeImmutable();
        }

        @Override
        @SuppressWarnings("unchecked")
        public <E> void mergeFrom(Object message, Object other, long offset) {
            ProtoLite.ProtoList<E> mine = ProtobufListFactory.getProtobufList(message, offset);
            ProtoLite.ProtoList<E> otherList = ProtobufListFactory.getProtobufList(other, offset);
            int myCount = mine.size();
            int otherCount = otherList.size();
            // Example: mine holds 3 frozen elements and other holds 2; mine is copied with
            // capacity 5 and the 2 are appended to the copy.
            if (myCount > 0 && otherCount > 0) {
                if (!mine.isModifiable()) {
                    mine = mine.mutableCopyWithCapacity(myCount + otherCount);
                }
                mine.addAll(otherList);
            }

            // When mine is empty the field takes other's list object itself, whether or not that
            // list is frozen.
            FieldAccess.putObject(message, offset, (myCount > 0) ? mine : otherList);
        }

        @SuppressWarnings("unchecked")
        @Override
        public <L> List<L> getMutableList(Object message, long offset) {
            ProtoLite.ProtoList<L> mine = ProtobufListFactory.getProtobufList(message, offset);
            if (!mine.isModifiable()) {
                // A frozen list is copied with room to grow: size 0 gives capacity 10, size 4
                // gives capacity 8.
                int size = mine.size();
                mine =
                        mine.mutableCopyWithCapacity(
                                size == 0 ? 10 : size * 2);
                FieldAccess.putObject(message, offset, mine);
            }
            return mine;
        }

        /** Gets the value of the list field. */
        @SuppressWarnings("unchecked")
        public static <E> ProtoLite.ProtoList<E> getProtobufList(Object message, long offset) {
            return (ProtoLite.ProtoList<E>) FieldAccess.getObject(message, offset);
        }
    }
}
