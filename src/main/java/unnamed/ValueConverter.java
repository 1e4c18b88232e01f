/*
 * Converts values between float and long in both directions and exposes a current float value.
 */
package unnamed;

public interface ValueConverter {

    long floatToLong(float v);

    float longToFloat(long l);

    float getCurrentFloat();
}
