/*
 * Plain mutable holder of two longs, a draft item and two flags.
 */
package unnamed;

public class SendTiming {
    public long lastUpdate;
    public long startTime;
    public DocumentItem draft;
    public boolean active;
    public boolean paused;
}
