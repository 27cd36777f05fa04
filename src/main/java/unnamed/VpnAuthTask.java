/*
 * Runnable that StartVpnOAuthCallback submits. On the scheduler it asks the VPN SDK whether the
 * tunnel for the built config is online and routes the answer to VpnStatusListener.
 */
package unnamed;

import com.sangfor.newminisdk.MiniSDKManager;
import com.sangfor.newminisdk.SFVpnAuthBuilder;

public class VpnAuthTask implements Runnable {
    public final StartVpnOAuthCallback owner;
    public final SFVpnAuthBuilder builder;

    public VpnAuthTask(StartVpnOAuthCallback owner, SFVpnAuthBuilder builder) {
        this.owner = owner;
        this.builder = builder;
    }

    @Override
    public void run() {
        Logger6.info("StartVPN", "background vpn sdk logic start");
        MiniSDKManager.getInstance().isVpnOnline(builder, new VpnStatusListener(this));
    }
}
