package unnamed

import com.tencent.wework.msg.model.MessageItem

/**
 * The item parameter is nullable, so implementations must decide whether to show or hide a null
 * item.
 */
public interface MessageFilter4 {

    /**
     * Whether this filter accepts a message item or not.
     *
     * @param item The message item to be checked.
     * @return True if this filter wants to accept (show) this message item; False to skip this item, ie. hide from message list.
     */
    public abstract fun accept(item: MessageItem<*>?): Boolean
}
