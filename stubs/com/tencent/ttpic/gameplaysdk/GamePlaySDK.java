// Stand-in for the camera effects SDK's game-play engine (com.tencent.ttpic.gameplaysdk), a renderer that is not
// rebuilt: called members only. It notes which images of which item were asked for and renders nothing.
package com.tencent.ttpic.gameplaysdk;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class GamePlaySDK {
    private static final GamePlaySDK INSTANCE = new GamePlaySDK();

    private final Map<String, Set<String>> loadedImages = new ConcurrentHashMap<>();

    public static GamePlaySDK getInstance() {
        return INSTANCE;
    }

    public void loadItemImage(String itemName, String imageName, boolean flag) {
        loadedImages.computeIfAbsent(itemName, k -> ConcurrentHashMap.newKeySet()).add(imageName);
    }
}
