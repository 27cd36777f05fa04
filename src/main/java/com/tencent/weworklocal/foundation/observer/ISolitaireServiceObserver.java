package com.tencent.weworklocal.foundation.observer;

/**
 * Only the id of the changed cache entry is passed, not its content.
 */
public interface ISolitaireServiceObserver {
    /**
     * 接龙缓存改变回调
     *
     * @param cacheId 缓存的id
     */
    void OnSolitaireCacheChanged(long cacheId);
}
