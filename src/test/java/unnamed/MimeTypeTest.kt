package unnamed

import android.webkit.MimeTypeMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MimeTypeTest {
    @Test
    fun mimeTypeComesFromTheExtensionOfTheLastSegment() {
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg")
        assertEquals("image/jpeg", AppUtils.getMimeTypeFromPath("/sdcard/a.b/photo.jpg"))
        assertNull(AppUtils.getMimeTypeFromPath("/sdcard/a.jpg/photo"))
        assertNull(AppUtils.getMimeTypeFromPath(null))
    }
}
