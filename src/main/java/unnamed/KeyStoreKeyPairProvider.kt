/*
 * Supplies an RSA key pair kept in the Android keystore under a fixed alias, and creates the pair
 * on first use. getKeyPair returns a lazily computed pair. To get it, the keystore is loaded and
 * searched for the alias, and a new pair is generated only if no private key is found there. With
 * the default AndroidKeyStore provider, generated keys are stored under the same alias, so later
 * instances load them instead of generating again.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.annotation.RequiresApi
import java.math.BigInteger
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.spec.AlgorithmParameterSpec
import java.util.Calendar
import javax.security.auth.x500.X500Principal

@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
class KeyStoreKeyPairProvider(
    context: Context,
    private val alias: String = "atom",
    algorithm: String = KeyProperties.KEY_ALGORITHM_RSA,
    provider: String = "AndroidKeyStore",
    private val keyPairGenerator: KeyPairGenerator = KeyPairGenerator.getInstance(algorithm, provider),
    private val keyStore: KeyStore = KeyStore.getInstance(provider)
) : KeyPairProvider {

    /**
     * kotlin.lazy is synchronized by default, so concurrent first calls on one instance compute
     * the pair once. If that computation throws, the value stays uncomputed and the next call
     * tries again.
     */
    private val cachedKeyPair: KeyPair by lazy {
        loadKeyPair() ?: generateKeyPair()
    }

    /**
     * This spec is built eagerly in the constructor, even when an existing key will simply be
     * loaded.
     */
    private val parameterSpec: AlgorithmParameterSpec =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and above, the keystore allows the key only for decrypt and sign, with the
            // digests, paddings and block mode listed here. Any other use is rejected when the key
            // is used.
            KeyGenParameterSpec.Builder(
                alias,
                KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_SIGN
            )
                .setDigests(
                    KeyProperties.DIGEST_SHA1,
                    KeyProperties.DIGEST_SHA256,
                    KeyProperties.DIGEST_SHA512
                )
                .setEncryptionPaddings(
                    KeyProperties.ENCRYPTION_PADDING_NONE,
                    KeyProperties.ENCRYPTION_PADDING_RSA_OAEP,
                    KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1
                )
                .setSignaturePaddings(
                    KeyProperties.SIGNATURE_PADDING_RSA_PKCS1,
                    KeyProperties.SIGNATURE_PADDING_RSA_PSS
                )
                .setBlockModes(KeyProperties.BLOCK_MODE_ECB)
                .setRandomizedEncryptionRequired(true)
                .build()
        } else {
            // Pre-Marshmallow
            val start = Calendar.getInstance()
            val end = Calendar.getInstance()
            // This sets the certificate's validity to ten years from the moment the provider is
            // constructed.
            end.add(Calendar.YEAR, 10)
            // Before API 23, generation needs certificate data: a subject derived from the alias,
            // a serial number and a validity window.
            KeyPairGeneratorSpec.Builder(context)
                .setAlias(alias)
                .setSubject(X500Principal("CN=$alias"))
                .setSerialNumber(BigInteger.valueOf(1337))
                .setStartDate(start.time)
                .setEndDate(end.time)
                .build()
        }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private fun generateKeyPair(): KeyPair {
        try {
            // The generator must be initialized with the spec before generateKeyPair() is called.
            keyPairGenerator.initialize(parameterSpec)
            return keyPairGenerator.generateKeyPair()
        } catch (e: Exception) {
            // Any failure is rethrown unchecked with the original exception as its cause. Because
            // generation happens inside the lazy block, the exception reaches the caller of
            // getKeyPair.
            throw RuntimeException("Error generating keypair: ${e.message}", e)
        }
    }

    private fun loadKeyPair(): KeyPair? {
        // Ensure KeyStore is loaded
        keyStore.load(null)

        // A missing alias returns null, which makes the caller generate a new pair.
        if (!keyStore.containsAlias(alias)) return null

        // An entry whose key is not a PrivateKey also returns null, so generation runs again.
        val privateKey = keyStore.getKey(alias, null) as? PrivateKey ?: return null
        val publicKey = keyStore.getCertificate(alias).publicKey ?: return null

        return KeyPair(publicKey, privateKey)
    }

    /**
     * Every call returns the same cached KeyPair instance.
     */
    override fun getKeyPair(): KeyPair = cachedKeyPair
}
