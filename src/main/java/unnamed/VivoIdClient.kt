package unnamed

import android.content.Context
import android.net.Uri

/**
 * Client of the device's identifier provider (authority com.vivo.vms.IdProvider), which only some
 * devices have. It reads the OAID the provider hands out.
 */
class VivoIdClient private constructor() {
    /** Reads identifier [type] (0: the OAID) into [oaid]; other types are not read. */
    fun queryId(type: Int, appId: String?) {
        if (type != 0) return
        appContext.contentResolver.query(OAID_URI, null, null, null, null)?.use {
            if (it.moveToFirst()) oaid = it.getString(it.getColumnIndexOrThrow("value"))
        }
    }

    companion object {
        private val OAID_URI: Uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID")

        lateinit var appContext: Context
        var instance: VivoIdClient? = null
        var oaid: String? = null
        var oaidObserver: IdObserver? = null

        /** Whether the device has the provider; known after the first getInstance. */
        var isSupported = false

        @Synchronized
        fun getInstance(context: Context): VivoIdClient = instance ?: VivoIdClient().also {
            appContext = context.applicationContext
            isSupported = appContext.packageManager.resolveContentProvider(OAID_URI.authority!!, 0) != null
            instance = it
        }
    }
}
