package unnamed;

/**
 * A time panel's listener (AppointmentTimeLayout): onTimeChanged gets the chosen time and the
 * start of its day, both in epoch seconds.
 */
public interface EventCallback2 {
    void onEvent(long eventId, String data);

    void onTimeChanged(long time, long dayStart);
}
