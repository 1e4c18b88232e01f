package unnamed

import javax.crypto.SecretKey

/**
 * Supplies a secret key together with its length.
 */
interface CipherKeyProvider {
    /**
     * Returns the key as a [SecretKey].
     *
     * @return The secret key
     */
   val secretKey: SecretKey?

    /**
     * The length of the key.
     */
    val keyLength: Int

    companion object {
        /**
         * Creates a key provider from encoded key bytes.
         *
         * @param encodedKey The encoded key bytes
         * @param algorithm The key algorithm, "AES" by default
         * @return A CipherKeyProvider instance
         */
        fun createKeyProvider(encodedKey: ByteArray, algorithm: String = "AES"): CipherKeyProvider {
            // The algorithm name is passed through as given. If none is supplied, the bytes are
            // treated as an AES key.
            return SecretKeyProviderImpl(encodedKey, algorithm)
        }
    }
}
