/*
 * Contract for a presenter attached to a view state, given start, stop and refresh calls with that
 * state, and disposable.
 */
package unnamed;

public interface ItemPresenter<S extends ViewState> {
    void attach(S state, StateChange change);

    void dispose();

    boolean isActive();

    void onRefresh(S state);

    void onStart(S state);

    void onStop(S state);
}
