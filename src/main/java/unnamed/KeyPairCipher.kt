/*
 * Encrypts with the provider's public key and decrypts with its private key, using RSA with PKCS#1
 * v1.5 padding. Each call builds a fresh Cipher. Any failure, such as input longer than the key
 * allows or a mismatched key, is logged and returned as null rather than thrown.
 */
package unnamed

import javax.crypto.Cipher

/**
 * RSA with the provider's key pair: what [EnvelopeCipher] wraps its data keys with.
 */
class KeyPairCipher(private val keyPairProvider: KeyPairProvider) : Cryptography {

    override fun encrypt(data: ByteArray): ByteArray? = try {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, keyPairProvider.keyPair.public)
        cipher.doFinal(data)
    } catch (e: Exception) {
        AppLogger.logThrowable(e)
        null
    }

    override fun decrypt(encryptedData: ByteArray): ByteArray? = try {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, keyPairProvider.keyPair.private)
        cipher.doFinal(encryptedData)
    } catch (e: Exception) {
        AppLogger.logThrowable(e)
        null
    }

    private companion object {
        const val TRANSFORMATION = "RSA/ECB/PKCS1Padding"
    }
}
