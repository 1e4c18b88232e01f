/*
 * Envelope-encrypts byte arrays. Each encrypt call builds a new AesKeyProvider and SymmetricCipher
 * to encrypt the data, then encrypts that provider's raw key with the master Cryptography. The
 * output is a 4-byte key length, the encrypted key, then the ciphertext. Decrypt reads that layout
 * back, recovers the key through the master, and rebuilds a symmetric cipher from it. Failures
 * return null and are logged to Crashlytics.
 */
package unnamed

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import java.nio.ByteBuffer
import java.security.NoSuchAlgorithmException

class EnvelopeCipher(private val masterCryptography: Cryptography) : Cryptography {
    @Throws(NoSuchAlgorithmException::class)
    override fun encrypt(data: ByteArray): ByteArray? {
        val aesKeyProvider = AesKeyProvider()
        val symmetricCipher = SymmetricCipher(aesKeyProvider)
        val encryptedData = symmetricCipher.encrypt(data)
        if (encryptedData == null) {
            Firebase.crashlytics.log("DataEncryptFailed")
            return null
        }
        // The key is read from the provider after the data is encrypted, so it is the key that
        // produced encryptedData.
        val secretKey = aesKeyProvider.secretKey!!.encoded
        val encryptedKey = masterCryptography.encrypt(secretKey)
        if (encryptedKey == null) {
            Firebase.crashlytics.log("KeyEncryptFailed")
            return null
        }

        // Package the encrypted key length, encrypted key, and encrypted data
        val byteBuffer = ByteBuffer.allocate(Integer.BYTES + encryptedKey.size + encryptedData.size)
        byteBuffer.putInt(encryptedKey.size)
        byteBuffer.put(encryptedKey)
        byteBuffer.put(encryptedData)

        return byteBuffer.array()
    }

    override fun decrypt(encryptedData: ByteArray): ByteArray? {
        // This stays null unless the key and the data both decrypt without error.
        var decryptedData: ByteArray? = null
        val byteBuffer = ByteBuffer.wrap(encryptedData)
        try {
            // Extract the encrypted key length, encrypted key, and encrypted data
            val encryptedKeyLength = byteBuffer.getInt()
            val encryptedKey = ByteArray(encryptedKeyLength)
            byteBuffer.get(encryptedKey)
            // Everything after the encrypted key is treated as ciphertext.
            val encryptedDataPart = ByteArray(byteBuffer.remaining())
            byteBuffer.get(encryptedDataPart)

            // Decrypt the key using the master cryptography
            val decryptedKey = masterCryptography.decrypt(encryptedKey)
            if (decryptedKey == null) {
                Firebase.crashlytics.log("KeyDecryptFailed")
            } else {
                // Use the decrypted key to decrypt the data
                val aesKeyProvider = CipherKeyProvider.createKeyProvider(decryptedKey)
                val symmetricCipher = SymmetricCipher(aesKeyProvider)
                decryptedData = symmetricCipher.decrypt(encryptedDataPart)
            }
        } catch (e: Exception) {
            AppLogger.logThrowable(e)
            Firebase.crashlytics.recordException(e)
        }

        return decryptedData
    }
}
