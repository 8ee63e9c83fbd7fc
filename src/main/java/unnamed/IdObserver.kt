package unnamed

import android.database.ContentObserver

/** Reads identifier [type] again whenever the provider reports a change. */
class IdObserver(private val client: VivoIdClient?, private val type: Int) : ContentObserver(null) {
    override fun onChange(selfChange: Boolean) {
        client?.queryId(type, null)
    }
}
