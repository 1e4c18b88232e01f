package unnamed

import android.os.Bundle
import java.lang.reflect.Method
import kotlin.reflect.KClass

/**
 * Lazily creates the arguments of [navArgsClass] by calling its static `fromBundle` method
 * with the bundle returned by [argumentProducer].
 */
public class NavArgsLazy<Args : mr5>(
    private val navArgsClass: KClass<Args>,
    private val argumentProducer: () -> Bundle
) : Lazy<Args> {
    private var cachedArgs: Args? = null

    override val value: Args
        get() {
            var args = cachedArgs
            // The producer and fromBundle run only on the first access. Later reads return the
            // cached arguments.
            if (args == null) {
                val bundle = argumentProducer()
                // The reflective fromBundle lookup is cached per arguments class.
                val method: Method = fromBundleMethodCache[navArgsClass]
                    ?: navArgsClass.java.getMethod("fromBundle", *fromBundleParameterTypes).also { newMethod ->
                        fromBundleMethodCache[navArgsClass] = newMethod
                    }
                @Suppress("UNCHECKED_CAST")
                args = method.invoke(null, bundle) as Args
                cachedArgs = args
            }
            return args
        }

    /**
     * This is true only after value has been read successfully once.
     */
    override fun isInitialized(): Boolean = cachedArgs != null
}
