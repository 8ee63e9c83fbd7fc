package unnamed

import com.solneto.xbqsdk.core.filecache.StorageRepository

/**
 * The process-wide trial-count store; ensureFeature reads and writes its counts.
 */
object CacheStore {
    val storage by lazy { StorageRepository() }
}
