/*
 * A cancelable task that resets one stream with CANCEL and then removes its id from pendingStreams
 * under the connection's lock.
 */
package unnamed

import java.io.IOException
import okhttp3.internal.concurrent.Task
import okhttp3.internal.http2.ErrorCode

/** Resets a stream with [ErrorCode.CANCEL] and stops tracking it. */
class StreamCancelTask(
    name: String,
    val connection: StreamConnection,
    val streamId: Int,
    val headers: List<*>,
    inFinished: Boolean,
) : Task(name, true) {
    override fun runOnce(): Long {
        try {
            connection.writer.rstStream(streamId, ErrorCode.CANCEL)
            synchronized(connection) {
                connection.pendingStreams.remove(streamId)
            }
        } catch (e: IOException) {
        }
        // Returning -1 tells the task runner not to schedule this task again.
        return -1L
    }
}
