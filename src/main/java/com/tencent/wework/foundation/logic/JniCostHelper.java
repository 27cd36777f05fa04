/*
 * Measures how long JNI calls and their callbacks take and publishes each measurement on the
 * message bus as a one-item result. For asynchronous work, getHandler records a start time keyed
 * weakly by the callback and wraps the callback in a dynamic proxy whose every method call reports
 * the time elapsed since that start. For synchronous calls, setStartTime and showCostTime pair up
 * through a map keyed by tag.
 */
package com.tencent.wework.foundation.logic;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WxworkBox;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.WeakHashMap;

import unnamed.EventTopics;
import unnamed.Logger3;

public class JniCostHelper {
    /**
     * Keyed by tag; calling setStartTime again with the same tag overwrites the earlier start.
     */
    private static HashMap<String, Long> syncMethodCostMap = new HashMap<>();
    private static final String TAG = "JniCostHelper";
    /**
     * Weak keys let a callback and its timing entry be collected once nothing else references the
     * callback.
     */
    private static WeakHashMap<Object, MethodTime> costMap = new WeakHashMap<>();

    public static class JniCostProcessorHandler implements InvocationHandler {
        private Object target = null;

        public JniCostProcessorHandler(Object target) {
            this.target = target;
        }

        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // The target runs first, so the reported cost includes the time spent in the callback
            // body itself.
            Object result = method.invoke(this.target, args);
            // The entry is never removed, so later calls on the same proxy measure from the
            // original start: calls 120 ms and 300 ms after getHandler report 120ms and 300ms.
            MethodTime methodTime = (MethodTime) JniCostHelper.costMap.get(this.target);
            if (methodTime != null) {
                JniCostHelper.showTimeCost(EventTopics.INSTANCE.getCallbackCostTopic(), methodTime.tag, methodTime.execTime, System.currentTimeMillis() - methodTime.execTime);
            }
            return result;
        }
    }

    public static class MethodTime {
        public long execTime;
        public String tag;

        public MethodTime(long nt, String tg) {
            this.execTime = nt;
            this.tag = tg;
        }
    }

    public static <T> T getHandler(T callback, String tag) {
        if (callback == null) {
            Logger3.info(TAG, tag + " callback is null ");
            return null;
        }
        costMap.put(callback, new MethodTime(System.currentTimeMillis(), tag));
        // The proxy implements only the interfaces the callback's concrete class declares
        // directly, so the cast to T holds only when T is one of them.
        return (T) Proxy.newProxyInstance(callback.getClass().getClassLoader(), callback.getClass().getInterfaces(), new JniCostProcessorHandler(callback));
    }

    public static void setStartTime(String tag) {
        syncMethodCostMap.put(tag, System.currentTimeMillis());
    }

    public static void showCostTime(String tag) {
        // Needs an earlier setStartTime with the same tag; the entry stays in the map afterward.
        long start = syncMethodCostMap.get(tag).longValue();
        showTimeCost(EventTopics.INSTANCE.getCallCostTopic(), tag, start, System.currentTimeMillis() - start);
    }

    private static void showTimeCost(String topic, String tag, long startTime, long costTime) {
        Logger3.info(TAG, "invoke:  cost: ", tag, costTime);
        WxworkBox.UsbSocketResult result = new WxworkBox.UsbSocketResult();
        result.key = topic;
        WxworkBox.Item item = new WxworkBox.Item();
        item.key = tag;
        StringBuilder sb = new StringBuilder();
        // A cost of 42 becomes the item value "42ms", and the start time travels alongside it as
        // raw epoch milliseconds.
        sb.append(costTime);
        sb.append("ms");
        item.value = sb.toString();
        item.startTime = startTime;
        result.data = new WxworkBox.Item[]{item};
        WwUtil.getMessageBus().sendMessage(EventTopics.INSTANCE.getUsbSendMsgTopic(), 0, 0, 0, result);
    }
}
