package unnamed;

public interface StateProvider extends StateSource {

	StateStream getState();

	/**
	 * Resolves the current state.
	 */
	Object resolveState(SuspendContinuation continuation);
	
}
