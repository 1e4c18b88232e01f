/*
 * Listener contract that receives long timer ticks and TimerEvent notifications.
 */
package unnamed;

public interface TimerCallback extends BaseListener {
    void onTick(long tick);
    void onEvent(TimerEvent event);
}
