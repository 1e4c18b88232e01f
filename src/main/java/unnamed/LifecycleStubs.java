/*
 * Static media lifecycle helpers: start and stop both stop playback, while shouldIntercept and
 * canBeRemoved always return false.
 */
package unnamed;

public abstract class LifecycleStubs
{
	public static boolean shouldIntercept(final MediaPlayerControls mediaPlayerControls) {
		return (boolean)false;
	}

	public static void onStart(final MediaPlayerControls mediaPlayerControls) {
		mediaPlayerControls.stopPlayback();
	}

	public static void onStop(final MediaPlayerControls mediaPlayerControls) {
		mediaPlayerControls.stopPlayback();
	}

	public static boolean canBeRemoved(final MediaPlayerControls mediaPlayerControls) {
		return (boolean)false;
	}
}
