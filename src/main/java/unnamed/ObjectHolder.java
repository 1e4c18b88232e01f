/*
 * Provides one shared ObjectHolder plus two marker classes, each with a single instance and a
 * private constructor; getDefaultMarker returns DefaultMarker.instance on every call.
 */
package unnamed;

public final class ObjectHolder {
	public static final class AltMarker {
		public static final AltMarker instance = new AltMarker();
		private AltMarker() {}
	}
	public static final class DefaultMarker {
		public static final DefaultMarker instance = new DefaultMarker();
		private DefaultMarker() {}
	}

	private static final DefaultMarker defaultMarker = DefaultMarker.instance;

	public static final ObjectHolder instance = new ObjectHolder();

	private ObjectHolder() {}

	public final DefaultMarker getDefaultMarker() {
		return defaultMarker;
	}
}
