/*
 * Callback pair notified when a v2engine instance is attached or detached.
 */
package unnamed;

import com.tencent.mm.plugin.talkroom.component.v2engine;

public interface EngineListener {
    void onEngineAttached(v2engine engine2);

    void onEngineDetached(v2engine engine2);
}
