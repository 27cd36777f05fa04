/*
 * A Table decorator: every read method, plus equals and hashCode, forwards to the table returned
 * by delegate(). The write methods clear, put, putAll and remove are abstract here, so a subclass
 * must implement each write itself, for example to check or record it before passing it on.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.ForwardingObject;
import com.google.common.collect.Table;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

@GwtCompatible
public abstract class ForwardingTable<R, C, V> extends ForwardingObject implements Table<R, C, V>
{
    @Override
    public Set<Cell<R, C, V>> cellSet() {
        return this.delegate().cellSet();
    }
    
    @Override
    public abstract void clear();
    
    @Override
    public Map<R, V> column(final C columnKey) {
        return this.delegate().column(columnKey);
    }
    
    @Override
    public Set<C> columnKeySet() {
        return this.delegate().columnKeySet();
    }

    @Override
    public Map<C, Map<R, V>> columnMap() {
        return this.delegate().columnMap();
    }
    
    @Override
    public boolean contains(final Object rowKey, final Object columnKey) {
        return this.delegate().contains(rowKey, columnKey);
    }
    
    @Override
    public boolean containsColumn(final Object columnKey) {
        return this.delegate().containsColumn(columnKey);
    }

    @Override
    public boolean containsRow(final Object rowKey) {
        return this.delegate().containsRow(rowKey);
    }
    
    @Override
    public boolean containsValue(final Object value) {
        return this.delegate().containsValue(value);
    }
    
    /**
     * Called afresh by every forwarded method, so each call works on whatever table this returns
     * at that moment.
     */
    @Override
    public abstract Table<R, C, V> delegate();
    
    @Override
    public boolean equals(final Object obj) {
        // Another object is equal when it is this same instance or when the delegate considers it
        // equal, which matches hashCode coming from the delegate.
        return obj == this || this.delegate().equals(obj);
    }
    
    @Override
    public V get(final Object rowKey, final Object columnKey) {
        return this.delegate().get(rowKey, columnKey);
    }
    
    @Override
    public int hashCode() {
        return this.delegate().hashCode();
    }
    
    @Override
    public boolean isEmpty() {
        return this.delegate().isEmpty();
    }
    
    /**
     * Abstract, unlike the reads, so no write reaches the delegate without subclass code.
     */
    @CanIgnoreReturnValue
    @Override
    public abstract V put(final R rowKey, final C columnKey, final V value);
    
    @Override
    public abstract void putAll(final Table<? extends R, ? extends C, ? extends V> table);
    
    @CanIgnoreReturnValue
    @Override
    public abstract V remove(final Object rowKey, final Object columnKey);
    
    @Override
    public Map<C, V> row(final R rowKey) {
        return this.delegate().row(rowKey);
    }
    
    @Override
    public Set<R> rowKeySet() {
        return this.delegate().rowKeySet();
    }
    
    @Override
    public Map<R, Map<C, V>> rowMap() {
        return this.delegate().rowMap();
    }
    
    @Override
    public int size() {
        return this.delegate().size();
    }
    
    @Override
    public Collection<V> values() {
        return this.delegate().values();
    }
}
