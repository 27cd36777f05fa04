/*
 * Callback contract whose five methods all take the shared ViewState, and only onStart declares a
 * checked exception.
 */
package unnamed;

public interface ChainHandler {
    void onStart(ViewState viewState) throws Exception;
    Object transform(ViewState viewState, Object arg1, Object arg2);
    Object resolve(ViewState viewState, Object arg1);
    Object apply(ViewState viewState, Object arg1, Object arg2);
    Object invoke(ViewState viewState, Object arg1, Object arg2);
}
