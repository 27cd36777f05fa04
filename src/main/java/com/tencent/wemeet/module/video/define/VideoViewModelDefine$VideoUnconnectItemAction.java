package com.tencent.wemeet.module.video.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Unconnected视频格子的动作
 */


@Retention(RetentionPolicy.SOURCE)
public @interface VideoViewModelDefine$VideoUnconnectItemAction {
}
