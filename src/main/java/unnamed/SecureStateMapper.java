package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Maps a SecureMode to a boolean: off gives false, on gives true, and Inherit passes through the
 * supplied inherited value.
 */
public abstract class SecureStateMapper {
    public static final boolean resolve(SecureMode value, boolean inherited) {
        switch (value) {
            case SecureOff: {
                return false;
            }
            case SecureOn: {
                return true;
            }
            case Inherit: {
                return inherited;
            }
            // Reached only for a constant outside these three.
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
    }
}
