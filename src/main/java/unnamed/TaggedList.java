/*
 * Bundles an item list, a string key and a jdeferred DeferredObject, each fixed at construction,
 * as a Task and CollectLogCallback.
 */
package unnamed;

import java.util.ArrayList;
import org.jdeferred.impl.DeferredObject;

public final class TaggedList implements Task, CollectLogCallback {
  public final DeferredObject entity;
  public final String key;
  public final ArrayList items;
  public TaggedList(ArrayList items, String key, DeferredObject entity)
  {
    this.items = items;
    this.key = key;
    this.entity = entity;
  }
}
