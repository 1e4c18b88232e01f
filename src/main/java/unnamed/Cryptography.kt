package unnamed

/**
 * Encrypts and decrypts byte arrays; null means the operation failed.
 */
interface Cryptography {
    fun encrypt(data: ByteArray): ByteArray?

    fun decrypt(encryptedData: ByteArray): ByteArray?
}
