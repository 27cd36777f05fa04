/*
 * Base for NIO-backed channels. It holds the underlying Channel, the ItemPresenter returned as its
 * pool, the SelectionKey set after registration, and a DefaultPipeline built on this handler.
 * Subclasses supply the ByteChannel used for I/O.
 */
package unnamed;

import java.nio.channels.ByteChannel;
import java.nio.channels.Channel;
import java.nio.channels.SelectionKey;

public abstract class NioChannelHandler extends ChannelBase {

    public final Pipeline pipeline;
    public final Channel channel;
    public SelectionKey selectionKey;

    public final ItemPresenter<NioChannelHandler> pool;

    public NioChannelHandler(ItemPresenter<NioChannelHandler> pool, ChannelLoop loop, Channel channel) {
        super(loop);

        this.channel = channel;
        this.pool = pool;

        pipeline = new DefaultPipeline(this);
    }

    public abstract ByteChannel getByteChannel();
    @Override
    public ItemPresenter<NioChannelHandler> getPool() {
        return pool;
    }
    @Override
    public Pipeline getPipeline() {
        return pipeline;
    }
    public SelectionKey getSelectionKey() { return selectionKey; }
    public void setSelectionKey(SelectionKey key) { this.selectionKey = key; }

    @Override
    public final boolean isActive() {
        // Active means the selection key is still valid. setSelectionKey must have been called
        // first, or this throws NullPointerException.
        return selectionKey.isValid();
    }
}
