/*
 * Immutable value holding four network flags. equals and hashCode use all four, so states with the
 * same flags compare equal and hash alike.
 */
package unnamed;

public final class NetworkState {

    private final boolean isConnected;
    private final boolean isValidated;
    private final boolean isMetered;
    private final boolean isNotRoaming;

    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    public final boolean isConnected() {
        return this.isConnected;
    }

    public final boolean isValidated() {
        return this.isValidated;
    }

    public final boolean isMetered() {
        return this.isMetered;
    }

    public final boolean isNotRoaming() {
        return this.isNotRoaming;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkState)) {
            return false;
        }
        NetworkState networkState = (NetworkState) other;
        // Two states are equal only when all four flags match.
        return this.isConnected == networkState.isConnected && this.isValidated == networkState.isValidated && this.isMetered == networkState.isMetered && this.isNotRoaming == networkState.isNotRoaming;
    }

    @Override
    public int hashCode() {
        // Builds the hash in base 31 with one 0-or-1 digit per flag, so each of the 16
        // combinations gets a different hash. All true gives ((31+1)*31+1)*31+1 = 30784, only
        // isConnected gives 29791, and all false gives 0.
        int i = (this.isConnected ? 1 : 0) * 31;
        int i1 = (i + (this.isValidated ? 1 : 0)) * 31;
        int i2 = (i1 + (this.isMetered ? 1 : 0)) * 31;
        return i2 + (this.isNotRoaming ? 1 : 0);
    }

    @Override
    public String toString() {
        // Every flag is printed by name, so states that differ only in one flag still show that
        // difference in logs.
        return "NetworkState(isConnected=" + this.isConnected + ", isValidated=" + this.isValidated + ", isMetered=" + this.isMetered + ", isNotRoaming=" + this.isNotRoaming + ")";
    }
}
