/*
 * Defines data shapes for performance and debug reports and a lazily filled table of debug-type
 * descriptions. ReportData records app version, SDK level, device, vid and corp id when it is
 * built, and carries a monitor type plus one detail object. Launch and message-list timings go
 * into two shared static instances. The descriptions table is filled on the first call to
 * getDescriptions or initDescriptions and reused afterwards.
 */
package com.tencent.wework.launch.api;

import android.util.LongSparseArray;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.web.IJsonData;

import unnamed.FeatureSwitch;

public class PerformanceMonitor {
    public static class ReportData implements IJsonData {
        /**
         * These values are read per instance at construction, so each report shows the state at
         * the moment it was built.
         */
        private String versionName = WwUtil.getVersionName();
        private int versionCode = WwUtil.getVersionCode();
        private int sdkVersion = WwUtil.getSdkVersion();
        private String manufacturer = WwUtil.getManufacturer();
        private String model = WwUtil.getModel();
        private long vid = FeatureSwitch.getVid();
        private long corpId = FeatureSwitch.getCorpId();
        public int monitorType = 0;
        //详情
        public Object detail = null;
    }

    public static class LaunchDetail implements IJsonData {
        public long totalTime = 0L;

        public long mainComponents = 0L;
        public long mainTasks = 0L;
        public long mainSplashActivity = 0L;
        public long mainSplashFragment = 0L;
        public long mainWwMainActivity = 0L;
        public long mainConversationListFragment = 0L;
        public long mainConversationListDataLoad = 0L;
        public long mainConversationListDataRender = 0L;
        public long mainConversationListDataDisplay = 0L;
    }

    public static class SearchDetail implements IJsonData {
        public long totalTime = 0L;

    }

    public static class SyncFirstMessageDetail implements IJsonData {
        public long totalTime = 0L;

    }

    public static class EnterMessageListDetail implements IJsonData {
        public long totalTime = 0L;
        public long enterCost = 0L;
        public long requestCost = 0L;
        public long renderCost = 0L;
        // 返回消息的条数
        public int messageCount = 0;

    }

    public static class CustomDebugInfo implements IJsonData {
        public static class TypeDesc {
            public int code;
            public String desc;

            /**
             * Building a TypeDesc, and so every CustomDebugInfo through its field initializer,
             * runs initDescriptions. code and desc keep their default values.
             */
            public TypeDesc() {
                // 仅读取默认描述，未赋给字段
                String defaultDesc = (String) PerformanceMonitor.getDescriptions().get(0L);
            }
        }

        public int debugType = 0;
        public TypeDesc debugTypeDesc = new TypeDesc();
        public long value1 = 0L;
        public long value2 = 0L;
        public String message1 = "";
        public String message2 = "";
    }

    /**
     * Keyed by debug type. After filling, keys 0 to 24 except 18 are present, so looking up 18 or
     * any key outside that range returns null.
     */
    public static LongSparseArray<String> descriptions = new LongSparseArray<>();

    /**
     * One shared mutable instance per kind; every writer in the process updates the same object.
     */
    public static LaunchDetail launchDetail = new LaunchDetail();
    public static EnterMessageListDetail enterMessageListDetail = new EnterMessageListDetail();

    /**
     * Returns the raw type, so callers must cast the values, as TypeDesc does.
     */
    public static LongSparseArray getDescriptions() {
        return initDescriptions();
    }

    /**
     * A non-empty table is returned as it is, so the puts below run only while it is empty.
     * LongSparseArray keeps its keys sorted, so putting 15 before 14 does not change lookups.
     */
    public static LongSparseArray<String> initDescriptions() {
        if (descriptions.size() > 0) {
            return descriptions;
        }
        descriptions.put(0, "未定义");
        descriptions.put(1, "合规敏感信息监测");
        descriptions.put(2, "添加联系人错误");
        descriptions.put(3, "后台上报、消息等次数");
        descriptions.put(4, "内存超阈值");
        descriptions.put(5, "线程超阈值");
        descriptions.put(6, "上下游群克隆需求的相关日志");
        descriptions.put(7, "Info数据库错误");
        descriptions.put(8, "拉取User的SceneType错误");
        descriptions.put(9, "保密文件相关");
        descriptions.put(10, "FD上报");
        descriptions.put(11, "数据库错误时FD现场");
        descriptions.put(12, "内存大盘信息");
        descriptions.put(13, "CPU占用率大盘信息");
        descriptions.put(15, "fps大盘信息");
        descriptions.put(14, "线程数量大盘信息");
        descriptions.put(16, "消息创建/MsgFragment创建时间");
        descriptions.put(17, "日志上报失败信息");
        descriptions.put(19, "AVIF转换");
        descriptions.put(20, "数据库FD复用");
        descriptions.put(21, "会话超大PB上报");
        descriptions.put(22, "新消息列表的使用上报");
        descriptions.put(23, "获取外部sd卡目录上报");
        descriptions.put(24, "蓝牙权限异常上报");
        descriptions.put(23, "获取外部sd卡目录上报");
        return descriptions;
    }
}
