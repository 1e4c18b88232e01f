/*
 * Passes a long unchanged to ComposeStateUtils to make a parcelable long state.
 */
package unnamed;

abstract class DurationFactory {
  public static final LongState fromMillis(long value) {
    return ComposeStateUtils.createParcelableLongState(value);
  }
}
