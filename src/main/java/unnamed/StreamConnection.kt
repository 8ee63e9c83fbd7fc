package unnamed

import okhttp3.internal.http2.Http2Writer

/** An HTTP/2 connection's frame writer and the ids of the streams it still tracks. */
class StreamConnection(@JvmField val writer: Http2Writer) {
    @JvmField
    val pendingStreams: MutableSet<Int> = LinkedHashSet()
}
