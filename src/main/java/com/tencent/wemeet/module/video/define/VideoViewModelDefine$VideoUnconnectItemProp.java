package com.tencent.wemeet.module.video.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Unconnected视频格子的属性
 */

@Retention(RetentionPolicy.SOURCE)
public @interface VideoViewModelDefine$VideoUnconnectItemProp {
}
