/*
 * Immutable value holding a network type and mobile subtype, created only through the nested
 * builder since the constructor is private. equals accepts any NetworkConnectionInfo and compares
 * both values null-safely through its getters, hashCode mixes the two field hashes, and toString
 * prints both.
 */
package unnamed;

final class NetworkConnectionInfoImpl extends NetworkConnectionInfo {

    private final NetworkType networkType;
    private final MobileSubtype mobileSubtype;

    private NetworkConnectionInfoImpl(NetworkType networkType, MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public MobileSubtype getMobileSubtype() {
        return mobileSubtype;
    }

    @Override
    public NetworkType getNetworkType() {
        return networkType;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof NetworkConnectionInfo) {
            NetworkConnectionInfo other = (NetworkConnectionInfo) o;
            NetworkType networkType = this.networkType;
            // Null fields match only a null getter result; non-null ones use equals, so another
            // NetworkConnectionInfo subclass with the same values compares equal.
            if (networkType == null ? other.getNetworkType() == null : networkType.equals(other.getNetworkType())) {
                MobileSubtype mobileSubtype = this.mobileSubtype;
                if (mobileSubtype == null ? other.getMobileSubtype() == null : mobileSubtype.equals(other.getMobileSubtype())) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i;
        int i2 = 0;
        NetworkType networkType = this.networkType;
        if (networkType == null) {
            i = 0;
        } else {
            i = networkType.hashCode();
        }
        // Null fields count as 0. Both null: 1000003 * 1000003 wraps in int arithmetic to
        // -721379959, and XOR with 0 leaves it unchanged.
        int hashCode = (i ^ 1000003) * 1000003;
        MobileSubtype mobileSubtype = this.mobileSubtype;
        if (mobileSubtype != null) {
            i2 = mobileSubtype.hashCode();
        }
        return hashCode ^ i2;
    }

    @Override
    public String toString() {
        return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }

    /**
     * Mutable builder; setters return this for chaining, and build copies the current values into
     * a new instance, leaving any unset field null.
     */
    static final class NetworkConnectionInfoBuilder extends Builder {
        private NetworkType networkType;
        private MobileSubtype mobileSubtype;

        @Override
        public NetworkConnectionInfo build() {
            return new NetworkConnectionInfoImpl(this.networkType, this.mobileSubtype);
        }

        @Override
        public Builder setMobileSubtype(MobileSubtype mobileSubtype2) {
            this.mobileSubtype = mobileSubtype2;
            return this;
        }

        @Override
        public Builder setNetworkType(NetworkType networkType2) {
            this.networkType = networkType2;
            return this;
        }
    }
}
