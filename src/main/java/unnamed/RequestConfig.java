/*
 * Mutable settings holder with public fields: the lists start empty, maxCount at 50, startTime and
 * endTime at Long.MIN_VALUE, autoPlay on, loop and muted off.
 */
package unnamed;

import java.util.LinkedList;

public final class RequestConfig {
    public String source;
    public String path;
    public String extra;
    public String title;
    public String subtitle;
    public String tag;
    public LinkedList<String> tags = new LinkedList<>();
    public int maxCount = 50;
    public boolean enabled;
    public CalEventItem entry;
    public long startTime = Long.MIN_VALUE;
    public long endTime = Long.MIN_VALUE;
    public LinkedList<CalEventItem> items = new LinkedList<>();
    public boolean autoPlay = true;
    public boolean loop = false;
    public boolean muted = false;
}
