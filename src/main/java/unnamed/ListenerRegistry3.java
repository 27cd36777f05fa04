/*
 * Keeps two sets of ForwardSendListener objects and passes session events to those whose
 * getSessionKey equals the given key. registerListener holds a listener strongly in a HashSet and
 * sets its registered flag, while addWeakListener holds it only by WeakReference so it can still
 * be collected. Each notify pass removes cleared references as it walks. notifyStateChanged also
 * derives a flag change for valid states, so a matching listener can receive both onStateChanged
 * and onFlagChanged for one state event.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

/**
 处理 ForwardSendListener 相关
 */
public class ListenerRegistry3 {
    //单例
    public final LinkedList<WeakReference<ForwardSendListener>> weakListeners = new LinkedList<>();
    /**
     * Membership here is kept in step with each listener's registered flag by registerListener and
     * unregisterListener.
     */
    public final HashSet<ForwardSendListener> strongListeners = new HashSet<ForwardSendListener>();
    public static ListenerRegistry3 instance;

    /**
     获取单例
     @return 单例
     */
    public static ListenerRegistry3 getInstance() {
        // Checked again inside the class lock so that two threads which both saw null create only
        // one registry.
        if (instance == null) {
            synchronized (ListenerRegistry3.class) {
                if (instance == null) {
                    instance = new ListenerRegistry3();
                }
            }
        }
        return instance;
    }

    /**
     添加弱引用监听器
     */
    public void addWeakListener(ForwardSendListener listener) {
        // Refusing a strongly held listener keeps it from being reached by both notify loops. The
        // reverse case, registering a listener that was already added weakly, is not checked.
        if (listener.isRegistered()) {
            //已注册为强引用的监听器不再添加
            return;
        }
        WeakReference<ForwardSendListener> listenerRef = new WeakReference<>(listener);
        weakListeners.add(listenerRef);
    }


    /**
     注册监听器
     */
    public void registerListener(ForwardSendListener listener) {
        if (listener.isRegistered()) {
            //已注册，不重复注册
            return;
        }
        // Setting the flag first means addWeakListener refuses this listener from now on.
        listener.setRegistered(true);
        strongListeners.add(listener);
    }

    /**
     取消注册监听器
     */
    public void unregisterListener(ForwardSendListener listener) {
        if (!listener.isRegistered()) {
            //还未注册，当然不用取消注册
            return;
        }
        // Clearing the flag lets the same listener be registered again or added weakly later.
        listener.setRegistered(false);
        strongListeners.remove(listener);
    }

    /**
     通知会话的标记变化
     @param convKey 会话
     @param enable 新值
     */
    public void notifyFlagChanged(SessionKey convKey, boolean enable) {
        //先处理强引用注册的listener
        for (ForwardSendListener listener : strongListeners) {
            if (convKey.equals(listener.getSessionKey())) {
                listener.onFlagChanged(enable);
            }
        }
        //再处理弱引用的listener
        Iterator<WeakReference<ForwardSendListener>> iterator = weakListeners.iterator();
        // Pruning goes through the iterator, because removing through the list itself during the
        // walk would throw ConcurrentModificationException.
        while (iterator.hasNext()) {
            WeakReference<ForwardSendListener> listenerRef = iterator.next();
            ForwardSendListener listener = listenerRef.get();
            if (listener == null) {
                //已经被清理掉，从链表中移除它
                iterator.remove();
                continue;
            }
            if(convKey.equals(listener.getSessionKey())) {
                listener.onFlagChanged(enable);
            }
        }
    }

    /**
     通知会话的状态变化
     */
    public void notifyStateChanged(SessionKey convKey, int enableStatus) {
        //先处理强引用注册的listener
        for (ForwardSendListener listener : strongListeners) {
            if (convKey.equals(listener.getSessionKey())) {
                listener.onStateChanged(enableStatus);
            }
        }
        //再处理弱引用的listener
        Iterator<WeakReference<ForwardSendListener>> iterator = weakListeners.iterator();
        while (iterator.hasNext()) {
            WeakReference<ForwardSendListener> listenerRef = iterator.next();
            ForwardSendListener listener = listenerRef.get();
            if (listener == null) {
                //已经被清理掉，从链表中移除它
                iterator.remove();
                continue;
            }
            if(convKey.equals(listener.getSessionKey())) {
                listener.onStateChanged(enableStatus);
            }
        }

        //有效状态时同步通知标记变化
        if (ConnectionStates.isValidState(enableStatus)) {
            // Only status 1 maps to true, and any other status that isValidState accepts is
            // reported as false. For example, status 1 gives each matching listener
            // onStateChanged(1) and then onFlagChanged(true).
            boolean isConnected = (enableStatus == 1);
            notifyFlagChanged(convKey,isConnected);
        }
    }
}
