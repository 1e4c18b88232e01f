/*
 * Masks an int to its low four bits, e.g. 0x2F yields 15.
 */
package unnamed;

public abstract class BitMasks {

	public static int lowNibble(int i) {
		return i & 15;
	}
}
