/*
 * Carries a message payload with its remote address, handler, wrapped message and secure flag.
 */
package unnamed;

import java.net.SocketAddress;

public interface NetworkMessage {
    Object getMessage();

    SocketAddress getRemoteAddress();

    ResultCallback12 getHandler();

    NetworkMessage getWrapped();

    boolean isSecure();
}
