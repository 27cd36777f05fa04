/*
 * Scroll-list action record that dispatches to ActionVisitor.visitScrollList and writes its index
 * and line into a JSON object.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ScrollListAction extends ViewTrackInfo {
  /**
   * Stays -1 until setIndex is called.
   */
  public int index = -1;
  public int line;
  
  public ScrollListAction() {
    super(3);
  }

  @Override
  public final boolean matchesFilter(ActionVisitor visitor) {
    return visitor.visitScrollList(this);
  }

  @Override
  public JSONObject fillExtra(JSONObject json) throws JSONException {
    // Adds a class tag and both fields to the given object and returns that same object.
    json.put("class", "ScrollListAction");
    json.put("index", index);
    json.put("line", line);
    return json;
  }

  public final void setIndex(int index) {
    this.index = index;
  }
  
  public final void setLine(int line) {
    this.line = line;
  }
}
