package unnamed;

import android.view.MotionEvent;

import java.util.List;

/**
 * A container for the state of pointers and other input devices.
 */
public final class PointerInputState {
    private final List items;
    private final TouchTracker source;
    private final int buttons;
    private final int modifiers;
    private int state;

    /**
     * A container for the state of pointers and other input devices.
     *
     * @param items  the ordered list of input device data for this pointer event.
     * @param source the [TouchTracker] instance holder of original motion event, if available
     */
    public PointerInputState(List items, TouchTracker source) {
        super();
        this.items = items;
        this.source = source;
        MotionEvent motionEvent;
        // getMotionEvent reads source, so source must be assigned first. Without a motion event,
        // buttons and modifiers both come from state 0.
        this.buttons = ButtonStates.fromButtonState((motionEvent = this.getMotionEvent()) != null ? motionEvent.getButtonState() : 0);
        this.modifiers = MetaStates.fromMetaState((motionEvent = this.getMotionEvent()) != null ? motionEvent.getMetaState() : 0);
        // Resolved last because it reads both items and the motion event.
        this.state = this.resolveInitialState();
    }

    public PointerInputState(List items) {
        this(items, null);
    }

    public final int getButtons() {
        return this.buttons;
    }

    public final List getItems() {
        return this.items;
    }

    public final TouchTracker getSource() {
        return this.source;
    }

    public final MotionEvent getMotionEvent() {
        TouchTracker source = this.source;
        return source != null ? source.getMotionEvent() : null;
    }

    public final int getState() {
        return this.state;
    }

    public final void setState(int value) {
        this.state = value;
    }

    // Uses the motion event's action when there is one, else the first pointer that was released or pressed.
    private final int resolveInitialState() {
        MotionEvent motionEvent = this.getMotionEvent();
        if (motionEvent != null) {
            int actionMasked = motionEvent.getActionMasked();

            // Maps MotionEvent action codes: down and pointer-down to press, up and pointer-up to
            // release, move and hover-move to move, 8 to scroll, and 9 and 10 to hover enter and
            // exit. Any other action becomes cancel.
            return actionMasked != 0 ? (actionMasked != 1 ? (actionMasked != 2 ? (actionMasked != 5 ? (actionMasked != 6 ? (actionMasked != 7 ? (actionMasked != 8 ? (actionMasked != 9 ? (actionMasked != 10 ? PointerEventTypes.INSTANCE.cancel() : PointerEventTypes.INSTANCE.hoverExit()) : PointerEventTypes.INSTANCE.hoverEnter()) : PointerEventTypes.INSTANCE.scroll()) : PointerEventTypes.INSTANCE.move()) : PointerEventTypes.INSTANCE.release()) : PointerEventTypes.INSTANCE.press()) : PointerEventTypes.INSTANCE.move()) : PointerEventTypes.INSTANCE.release()) : PointerEventTypes.INSTANCE.press();
        } else {
            List items = this.items;
            int size = items.size();

            // Pointers are checked in list order, and release wins over press for the same
            // pointer. An empty list gives move.
            for (int i = 0; i < size; i++) {
                PointerInputData p = (PointerInputData) items.get(i);
                if (PointerInputs.isReleased(p)) {
                    return PointerEventTypes.INSTANCE.release();
                }

                if (PointerInputs.isPressed(p)) {
                    return PointerEventTypes.INSTANCE.press();
                }
            }

            return PointerEventTypes.INSTANCE.move();
        }
    }
}
