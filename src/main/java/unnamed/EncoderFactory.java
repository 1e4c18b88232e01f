/*
 * Supplies a system Clock and an elapsed-realtime Clock.
 */
package unnamed;

public abstract class EncoderFactory {

	static Clock createPrimaryEncoder() {
		return new SystemClock();
	}

	static Clock createSecondaryEncoder() {
		return new ElapsedRealtimeClock();
	}

}
