/*
 * Value object holding a clear byte array and an encrypted byte array, created through the nested
 * builder. Equality and hashing go by array contents. The arrays are stored and returned as given,
 * without copying, so changing one after build also changes equals and hashCode.
 */
package unnamed;

import java.util.Arrays;

final class ExperimentIds extends ExperimentIdsBase {
    private final byte[] clearBlob;
    private final byte[] encryptedBlob;

    @Override
    public byte[] getClearBlob() {
        return this.clearBlob;
    }

    @Override
    public byte[] getEncryptedBlob() {
        return this.encryptedBlob;
    }

    /**
     * Any ExperimentIdsBase can match. Fields are read directly from another ExperimentIds and
     * through the getters for other subtypes. Arrays.equals treats two null arrays as equal and a
     * null against a non-null array as unequal, so unset blobs still compare predictably.
     */
    @Override
    public boolean equals(Object obj) {
        byte[] otherClearBlob;
        byte[] otherEncryptedBlob;
        if (obj == this) {
            return true;
        }
        if (obj instanceof ExperimentIdsBase) {
            ExperimentIdsBase experimentIdsBase = (ExperimentIdsBase) obj;
            byte[] ownClearBlob = this.clearBlob;
            if (experimentIdsBase instanceof ExperimentIds) {
                otherClearBlob = ((ExperimentIds) experimentIdsBase).clearBlob;
            } else {
                otherClearBlob = experimentIdsBase.getClearBlob();
            }
            if (Arrays.equals(ownClearBlob, otherClearBlob)) {
                byte[] ownEncryptedBlob = this.encryptedBlob;
                if (experimentIdsBase instanceof ExperimentIds) {
                    otherEncryptedBlob = ((ExperimentIds) experimentIdsBase).encryptedBlob;
                } else {
                    otherEncryptedBlob = experimentIdsBase.getEncryptedBlob();
                }
                if (Arrays.equals(ownEncryptedBlob, otherEncryptedBlob)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the two content hashes as ((h1 ^ 1000003) * 1000003) ^ h2 with int overflow,
        // which keeps it consistent with equals. A null array hashes to 0, so with both blobs null
        // the result is 1000003 * 1000003 wrapped to an int.
        return ((Arrays.hashCode(this.clearBlob) ^ 1000003) * 1000003) ^ Arrays.hashCode(this.encryptedBlob);
    }

    @Override
    public String toString() {
        // Prints array contents rather than array identities.
        return "ExperimentIds{clearBlob=" + Arrays.toString(this.clearBlob) + ", encryptedBlob=" + Arrays.toString(this.encryptedBlob) + "}";
    }

    private ExperimentIds(byte[] clearBlob, byte[] encryptedBlob) {
        this.clearBlob = clearBlob;
        this.encryptedBlob = encryptedBlob;
    }

    /**
     * Each setter returns the builder so calls can be chained. A blob that is never set stays
     * null, and build passes it on unchecked.
     */
    static final class ExperimentIdsValueBuilder extends ExperimentIdsBase.ExperimentIdsBuilder {
        private byte[] clearBlob;
        private byte[] encryptedBlob;

        @Override
        public ExperimentIdsBase build() {
            return new ExperimentIds(this.clearBlob, this.encryptedBlob);
        }

        @Override
        public ExperimentIdsBase.ExperimentIdsBuilder setClearBlob(byte[] clearBlob) {
            this.clearBlob = clearBlob;
            return this;
        }

        @Override
        public ExperimentIdsBase.ExperimentIdsBuilder setEncryptedBlob(byte[] encryptedBlob) {
            this.encryptedBlob = encryptedBlob;
            return this;
        }
    }
}
