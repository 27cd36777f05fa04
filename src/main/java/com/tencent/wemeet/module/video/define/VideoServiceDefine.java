package com.tencent.wemeet.module.video.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class VideoServiceDefine {
    /**
     * 测试接口
     */

    @Retention(RetentionPolicy.SOURCE)
    public @interface ServiceTestCallFunc {
    }

    /**
     * 测试事件
     */

    @Retention(RetentionPolicy.SOURCE)
    public @interface ServiceTestEvent {
    }
}
