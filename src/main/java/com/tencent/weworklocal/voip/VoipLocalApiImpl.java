/*
 * Implements IVoipLocal: interior checks go to VoipUtil2, registration installs a fresh
 * VoipServiceImpl into VoipInjector, and startRing only reports audio state to the listener.
 */
package com.tencent.weworklocal.voip;

import com.tencent.wework.audio.MMAudioManager;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.voip.api.IVoipLocal;

import unnamed.VoipManager;
import unnamed.VoipServiceImpl;
import unnamed.StateListener;
import unnamed.VoipInjector;
import unnamed.VoipUtil2;

public class VoipLocalApiImpl implements IVoipLocal {
    @Override
    public boolean isLocalInterior(User[] userList) {
        return VoipUtil2.isLocalInterior(userList);
    }

    @Override
    public void registerVoipInjectInterface() {
        VoipInjector.INSTANCE.setVoipInterface(new VoipServiceImpl());
    }

    @Override
    public void startRing(StateListener listener, int tone) {
        // The loudspeaker counts as on only when neither a wired nor a Bluetooth headset is
        // connected; the listener gets this before onUpdate with the tone.
        boolean isLoudspeakerOn = !VoipManager.getInstance().isHeadsetPlugged()
                && !MMAudioManager.isConnectBluetoothHeadset2();
        listener.onEnabledChanged(isLoudspeakerOn);
        listener.onUpdate(tone, false, false, true);
    }
}
