/*
 * Callback told whether the network is connected after a change.
 */
package unnamed;

public interface NetworkChangeListener {
    void onNetworkChanged(boolean isConnected);
}
