/*
 * Combines both parent contracts and adds name-keyed message receive and send.
 */
package ir.tapsell.plus;

public interface ChannelListenerRegistry extends ChannelListener, ChannelLifecycle {
    void receive(String name, ChannelMessage message);

    void send(String name, ChannelMessage message);
}
