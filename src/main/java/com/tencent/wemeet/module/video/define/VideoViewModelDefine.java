package com.tencent.wemeet.module.video.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class VideoViewModelDefine {
    /**
     * Unconnected视频格子的动作
     */


    @Retention(RetentionPolicy.SOURCE)
    public @interface VideoUnconnectItemAction {
    }

    /**
     * Unconnected视频格子的属性
     */

    @Retention(RetentionPolicy.SOURCE)
    public @interface VideoUnconnectItemProp {
    }
}
