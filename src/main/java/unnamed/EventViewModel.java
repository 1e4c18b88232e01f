/*
 * View model that publishes every event to its state live data and reports category events to the
 * shared tracker.
 */
package unnamed;

public class EventViewModel implements EventContract {
    private final MutableStateLiveData stateLiveData = new MutableStateLiveData();

    private final EventTracker tracker;

    /**
     * The tracker is assigned before the first onEvent call, so the initial tab-triggered state is
     * published as soon as the object exists.
     */
    public EventViewModel() {
        this.tracker = EventTracker.getInstance();
        onEvent(EventContract.EventState.OnEventTabTriggered.INSTANCE);
    }

    public void onEvent(EventContract.EventState eventState) {
        // The state is set before any tracking. Events other than the two category types only
        // update the state.
        this.stateLiveData.setState(eventState);
        if (eventState instanceof EventContract.EventState.OnCategorySelectionChanged) {
            EventContract.EventState.OnCategorySelectionChanged selectionChangedEvent =
                    (EventContract.EventState.OnCategorySelectionChanged) eventState;
            tracker.trackCategorySelection(selectionChangedEvent);
        } else if (eventState instanceof EventContract.EventState.OnEventCategoryTriggered) {
            EventContract.EventState.OnEventCategoryTriggered eventTriggered =
                    (EventContract.EventState.OnEventCategoryTriggered) eventState;
            tracker.trackEventCategory(eventTriggered.getCategory());
        }
    }

}
