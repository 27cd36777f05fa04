/*
 * Holds a parsed subtitle, which is a node plus style and region maps, and answers event-time
 * queries from the eventTimes array that the constructor fills. c searches that array, b and a
 * give its length and its entries, and d passes the time, styles and regions on to the node.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.ttml.TtmlStyle;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class TtmlSubtitle implements qh1 {

  public final long[] eventTimes;
  public final ki1 ttmlNode;
  public final Map<String, TtmlStyle> styles;
  public final Map<String, li1> regions;

  public TtmlSubtitle(
      ki1 ttmlNode, Map<String, TtmlStyle> styles, Map<String, li1> regions) {
    this.ttmlNode = ttmlNode;
    this.regions = regions;
    // A null style map becomes an empty map, and a given map is wrapped so callers can't change
    // it.
    this.styles =
        styles != null ? Collections.unmodifiableMap(styles) : Collections.<String, TtmlStyle>emptyMap();
    eventTimes = ttmlNode.j();
  }

  @Override
  public int c(long timeUs) {
    int index = ArrayUtil2.binarySearch(eventTimes, timeUs, false, false);
    // A search result at or past the end of the array is reported as -1.
    return index < eventTimes.length ? index : -1;
  }

  @Override
  public int b() {
    return eventTimes.length;
  }

  @Override
  public long a(int index) {
    return eventTimes[index];
  }

  @Override
  public List<Cue> d(long timeUs) {
    return ttmlNode.h(timeUs, styles, regions);
  }

}
