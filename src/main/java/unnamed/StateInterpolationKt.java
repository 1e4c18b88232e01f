/*
 * Interpolation helpers for states: lerpStateSpec always returns its first argument.
 * lerpStateValue returns a unchanged when both states match, otherwise it builds a new value from
 * a color and a boolean, each interpolated by Lerp at the given progress.
 */
package unnamed;

public abstract class StateInterpolationKt {
   public static final StateSpec lerpStateSpec(StateSpec a, StateSpec b, float progress) {
      return a;
   }

   public static final StateValue lerpStateValue(StateValue a, StateValue b, float progress) {
      return a.getState() == b.getState() ? a : new StateValue(((Color2)Lerp.interpolate(Color2.box(a.getColor()), Color2.box(b.getColor()), progress)).unbox(), ((Boolean)Lerp.interpolate(Boolean.valueOf(a.getState()), Boolean.valueOf(b.getState()), progress)).booleanValue(), null);
   }

   public static final StatePair createStatePair(StateSpec spec, StateValue value) {
      return new StatePair(spec, value);
   }
}
