/*
 * Encrypts and decrypts byte arrays with AES-GCM under the provider's secret key. encrypt prefixes
 * a fresh random IV to the ciphertext, and decrypt reads that IV back from the front. Either
 * method logs an exception and returns null instead of throwing.
 */
package unnamed

import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

/**
 * AES-GCM with the provider's key. The output is the 12-byte IV followed by the ciphertext.
 */
class SymmetricCipher(private val keyProvider: CipherKeyProvider) : Cryptography {

    override fun encrypt(data: ByteArray): ByteArray? = try {
        // A new random IV on each call means equal plaintexts encrypt to different outputs.
        val iv = ByteArray(IV_LENGTH).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, keyProvider.secretKey, GCMParameterSpec(TAG_BITS, iv))
        // The output size is 12 + data + 16 tag bytes, so 5 bytes of data give 33.
        iv + cipher.doFinal(data)
    } catch (e: Exception) {
        AppLogger.logThrowable(e)
        null
    }

    override fun decrypt(encryptedData: ByteArray): ByteArray? = try {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, keyProvider.secretKey, GCMParameterSpec(TAG_BITS, encryptedData, 0, IV_LENGTH))
        // A wrong key, altered bytes or input shorter than the IV throws, and the method returns
        // null.
        cipher.doFinal(encryptedData, IV_LENGTH, encryptedData.size - IV_LENGTH)
    } catch (e: Exception) {
        AppLogger.logThrowable(e)
        null
    }

    private companion object {
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        const val IV_LENGTH = 12
        const val TAG_BITS = 128
    }
}
