package com.tencent.wework.launch.api;

import unnamed.StringUtils3;

public final class TestDefines {
    public enum TestKeys {
        DEFAULT("\u9ed8\u8ba4\u503c"),
        SEARCH_FRIEND_USE_DEFAULT_CASE("\u4ece\u641c\u7d22\u624b\u673a\u53f7\u6dfb\u52a0\u5916\u90e8\u8054\u7cfb\u4eba\u91c7\u7528\u9ed8\u8ba4\u8def\u5f84"),
        SHOW_OPERATE_CONTACT_SOURCE_TYPE("\u663e\u793a\u6dfb\u52a0\u5916\u90e8\u8054\u7cfb\u4eba\u4f7f\u7528\u7684SourceType");

        public final String desc;

        /**
         * Each description is passed through StringUtils3.normalize before being stored.
         */
        TestKeys(String desc) {
            this.desc = StringUtils3.normalize(desc);
        }
    }
}
