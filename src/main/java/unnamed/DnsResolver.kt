/*
 * Defines a hostname-to-addresses lookup with one built-in implementation, SYSTEM, which calls
 * InetAddress.getAllByName and returns every address found as a list.
 */
package unnamed

import java.net.InetAddress
import java.net.UnknownHostException

/**
 * DNS lookup function.
 */
interface DnsResolver {
    fun lookup(hostname: String): List<@JvmSuppressWildcards InetAddress>

    companion object Companion {
        @JvmField
        val SYSTEM: DnsResolver = SystemDnsResolver()

        private class SystemDnsResolver : DnsResolver {
            override fun lookup(hostname: String): List<InetAddress> {
                try {
                    val allByName = InetAddress.getAllByName(hostname)
                    return allByName.toList()
                } catch (e: NullPointerException) {
                    throw UnknownHostException("Broken system behaviour for dns lookup of $hostname").apply {
                        initCause(e)
                    }
                }
            }
        }
    }
}
