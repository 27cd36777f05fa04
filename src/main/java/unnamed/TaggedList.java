package unnamed;

import java.util.ArrayList;

public final class TaggedList implements Task, CollectLogCallback {
  public final Deferred2 entity;
  public final String key;
  public final ArrayList items;
  public TaggedList(ArrayList items, String key, Deferred2 entity)
  {
    // The list reference is stored as given, so later changes made by the caller show here.
    this.items = items;
    this.key = key;
    this.entity = entity;
  }
}
