package com.tencent.wemeet.module.video.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 测试事件
 */

@Retention(RetentionPolicy.SOURCE)
public @interface VideoServiceDefine$ServiceTestEvent {
}
