package unnamed

import java.net.InetAddress

/**
 * The host, the returned list and its entries may all be null.
 */
interface DnsResolver {
    /**
     * Resolves the given host name to its IP addresses.
     */
    fun lookup(host: String?): List<InetAddress?>?

    companion object
}
