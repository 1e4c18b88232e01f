package unnamed

import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * A key provider over key bytes that were stored or unwrapped earlier.
 */
class SecretKeyProviderImpl(encodedKey: ByteArray, algorithm: String) : CipherKeyProvider {
    override val secretKey: SecretKey = SecretKeySpec(encodedKey, algorithm)

    override val keyLength: Int = encodedKey.size * 8
}
