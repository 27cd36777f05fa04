// Stand-in for androidx.recyclerview:recyclerview-selection's key provider (the library is not served by the
// registry): maps adapter positions to the selection keys of the items and back, within the scope it was made for.
package androidx.recyclerview.selection;

public abstract class ItemKeyProvider<K> {
    /** Which keys the provider can map: those of every item, or only of the items laid out now. */
    private final int scope;

    protected ItemKeyProvider(int scope) {
        this.scope = scope;
    }

    /** The key of the item at that position, or null. */
    public abstract K getKey(int position);

    /** The position of the item with that key, or RecyclerView.NO_POSITION. */
    public abstract int getPosition(K key);
}
