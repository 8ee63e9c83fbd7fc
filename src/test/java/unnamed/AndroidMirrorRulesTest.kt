/*
 * Checks, under Robolectric, AppUtils helpers that need Android classes, the Exif block
 * ExifOrientationStream adds as Glide's header parser reads it, and the pooling rules of
 * PooledResource. CountingResource counts recycle calls, so the test sees when PooledResource
 * passes recycling on to the wrapped resource.
 */
package unnamed

import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import java.io.ByteArrayInputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AndroidMirrorRulesTest {
    @Test
    fun mimeTypeComesFromTheExtensionOfTheLastSegment() {
        // Only the last segment's extension counts: a dot in a directory name gives nothing, and a
        // null path gives null.
        assertEquals("image/jpeg", AppUtils.getMimeTypeFromPath("/sdcard/a.b/photo.jpg"))
        assertNull(AppUtils.getMimeTypeFromPath("/sdcard/a.jpg/photo"))
        assertNull(AppUtils.getMimeTypeFromPath(null))
    }

    @Test
    fun applicationServiceIsTheApplicationComponent() {
        val app = RuntimeEnvironment.getApplication()
        // The service asked for is the very component the application generated, not a copy.
        assertSame((app as InjectingApplication).generatedComponent(),
            AppUtils.getApplicationService(app, ApplicationComponent::class.java))
    }

    @Test
    fun glideReadsTheOrientationThatExifStreamInjects() {
        // Only the JPEG start marker and three bytes; the stream adds an Exif block after the
        // marker, holding orientation 6.
        val jpeg = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 1, 2, 3)
        assertEquals(6, DefaultImageHeaderParser().getOrientation(
            ExifOrientationStream(ByteArrayInputStream(jpeg), 6), LruArrayPool()))
    }

    private class CountingResource : Resource<String> {
        var recycled = 0
        override fun getResourceClass() = String::class.java
        override fun get() = "x"
        override fun getSize() = 1
        override fun recycle() { recycled++ }
    }

    @Test
    fun pooledResourceRecyclesOnlyOnceUnlocked() {
        val inner = CountingResource()
        val pooled = PooledResource.obtain(inner)
        pooled.recycle()
        assertEquals(0, inner.recycled)
        pooled.unlock()
        assertEquals(1, inner.recycled)
        assertNull(pooled.resource)
        assertThrows(IllegalStateException::class.java) { pooled.unlock() }
        assertSame(pooled, PooledResource.obtain(CountingResource()))
    }
}
