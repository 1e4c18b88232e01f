/*
 * Helpers that create a channel around an optional callback for undelivered elements and push a
 * result-wrapped value into a channel.
 */
package unnamed;

public abstract class ChannelUtils {
    public static final Channel createChannel(final Callback2 onUndeliveredElement) {
        return new ChannelImpl(onUndeliveredElement);
    }
    // bit 0 of defaultMask means the callback was left out and defaults to null
    public static Channel createChannelDefault(Callback2 callback2, int defaultMask, Object unused) {
        if ((defaultMask & 1) != 0) {
            callback2=null;
        }
        return createChannel(callback2);
    }
    public static final boolean deliverResult(Channel channel, Object result) {
        Throwable exception=Result.exceptionOrNull(result);
        // A result carrying an exception closes the channel with that exception; otherwise the
        // value is offered. The boolean returned is whatever offer or close returned.
        return exception == null ? channel.offer(result) : channel.close(exception);
    }
}
