/*
 * Lazily builds one secret key from the injected KeyGenerator, sized by keySize bits, the first
 * time secretKey is read; keyLength simply reports keySize.
 */
package unnamed

import java.security.NoSuchAlgorithmException
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

class AesKeyProvider @Throws(NoSuchAlgorithmException::class) constructor(
    algorithm: String = "AES",
    private val keySize: Int = 128,
    private val keyGenerator: KeyGenerator = KeyGenerator.getInstance(algorithm)
) : CipherKeyProvider {
    /**
     * Synchronized lazy, so every read of secretKey returns the same key; a failed generation
     * throws and is retried on the next read.
     */
    private val lazyKey: Lazy<SecretKey?> = lazy { generateKey() }
    override val secretKey: SecretKey?
        get() = lazyKey.value

    override val keyLength: Int
        get() = keySize

    private fun generateKey(): SecretKey {
        try {
            keyGenerator.init(keyLength)
            return keyGenerator.generateKey()
        } catch (e: Exception) {
            throw RuntimeException("Error generating key: " + e.message, e)
        }
    }
}
