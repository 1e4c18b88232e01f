/*
 * Maps a boolean to ToggleState: true gives On, false gives Off.
 */
package unnamed;

public abstract class ToggleStateMapper {
    public static final ToggleState toToggleState(boolean isDisabled) {
        return isDisabled ? ToggleState.On : ToggleState.Off;
    }
}
