/*
 * Shared constant defaults: a timeout of 720 seconds (twelve minutes), a false flag, and zero long
 * and double values.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public interface DefaultValues {
    public static final long timeoutSeconds = TimeUnit.MINUTES.toSeconds(12L);
    public static final Boolean disabledFlag = Boolean.FALSE;
    public static final Long zeroLong = 0L;
    public static final Double zeroDouble = 0.0;
}
