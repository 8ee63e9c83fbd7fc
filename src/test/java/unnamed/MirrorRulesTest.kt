/*
 * Plain JVM tests of pure helpers: duration formatting, hex digit values, DropSequence folding,
 * the bytes ExifOrientationStream yields, DoubleTypeAdapter's JSON rules, and how
 * ExecutorCallAdapterFactory wraps Retrofit calls. The call-adapter test pairs FakeCall, which
 * succeeds at once, with an executor that only collects runnables. This lets the test choose when
 * a callback runs and cancel before it does. adapter looks up an Api method by name so the factory
 * sees its real return type and annotations.
 */
package unnamed

import java.io.ByteArrayInputStream
import java.nio.ByteBuffer
import okhttp3.Request
import okio.Timeout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertSame
import org.junit.Test
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.SkipCallbackExecutor

class MirrorRulesTest {
    @Test
    fun formatDurationRoundsHalfAwayFromZeroInTheFittingUnit() {
        // Rounding is half away from zero in the chosen unit: 1.5 s gives 2 and -1.5 ms gives -2.
        // 999,500 ns rounds to 1000 µs, so it moves up to ms, while 999,499 stays in µs. The value
        // is right-aligned in three places and the unit in two.
        assertEquals("  1 s ", AppUtils.formatDurationNanos(1_499_999_999))
        assertEquals("  2 s ", AppUtils.formatDurationNanos(1_500_000_000))
        assertEquals(" -2 ms", AppUtils.formatDurationNanos(-1_500_000))
        assertEquals("  1 ms", AppUtils.formatDurationNanos(999_500))
        assertEquals("999 µs", AppUtils.formatDurationNanos(999_499))
    }

    @Test
    fun hexDigitValueTakesBothCases() {
        // Decimal digits map to their value; letters a–f map to 10–15 in either case; anything
        // else throws.
        assertEquals(9, AppUtils.hexDigitValue('9'))
        assertEquals(11, AppUtils.hexDigitValue('b'))
        assertEquals(11, AppUtils.hexDigitValue('B'))
        assertThrows(IllegalArgumentException::class.java) { AppUtils.hexDigitValue('g') }
    }

    @Test
    fun dropSequenceFoldsDropsAndSkipsLazily() {
        // Dropping 3 more from a DropSequence of 2 folds into one DropSequence of 5, which leaves
        // 6 and 7 of the seven elements.
        val dropped = DropSequence(sequenceOf(1, 2, 3, 4, 5, 6, 7), 2).drop(3) as DropSequence
        assertEquals(5, dropped.count)
        assertEquals(listOf(6, 7), dropped.toList())
        // Dropping more elements than exist yields an empty list, not an error.
        assertEquals(emptyList<Int>(), DropSequence(sequenceOf(1), 5).toList())
        // count + n overflows: wrapped instead of folded
        val wrapped = DropSequence(sequenceOf(1, 2), Int.MAX_VALUE).drop(1) as DropSequence
        // The outer sequence keeps only the new drop of 1 and wraps the other sequence.
        assertEquals(1, wrapped.count)
        // A negative drop count is rejected.
        assertThrows(IllegalArgumentException::class.java) { DropSequence(sequenceOf(1), -1) }
    }

    @Test
    fun exifStreamPutsHeaderAndOrientationAfterTheFirstTwoBytes() {
        val source = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 7, 8)
        val single = ExifOrientationStream(ByteArrayInputStream(source), 6)
        // Reads single bytes until -1 marks the end.
        val bytes = generateSequence { single.read().takeIf { it != -1 }?.toByte() }.toList().toByteArray()
        // The first two source bytes, then EXIF_HEADER, then the orientation byte, then the rest
        // of the source.
        assertArrayEquals(source.copyOf(2) + ExifOrientationStream.EXIF_HEADER + 6.toByte() + byteArrayOf(7, 8), bytes)
        // The TIFF header after "Exif\0\0" is big-endian: marker 42 (AndroidMirrorRulesTest reads the orientation back).
        val tiff = ByteBuffer.wrap(bytes, 12, 20).slice()
        // ByteBuffer reads big-endian by default, so 42 is read at offset 2 just as a big-endian
        // TIFF reader would.
        assertEquals(42, tiff.getShort(2).toInt())
        // Bulk reads stop before the header and before the orientation byte.
        val bulk = ExifOrientationStream(ByteArrayInputStream(source), 6)
        val buffer = ByteArray(100)
        // Each bulk read stops at a boundary: 2 source bytes, 29 header bytes, 1 orientation byte,
        // the last 2 bytes, then -1 at the end.
        assertEquals(listOf(2, 29, 1, 2, -1), List(5) { bulk.read(buffer, 0, 100) })
        // Orientation 9 is rejected.
        assertThrows(IllegalArgumentException::class.java) { ExifOrientationStream(ByteArrayInputStream(source), 9) }
    }

    @Test
    fun doubleAdapterKeepsNullAndTheNumberAndRejectsNaN() {
        val adapter = DoubleTypeAdapter()
        // JSON null and Kotlin null map to each other both ways. A whole number is written without
        // a fraction, and NaN, which JSON can't express, is rejected.
        assertNull(adapter.fromJson("null"))
        assertEquals(2.5, adapter.fromJson("2.5"))
        assertEquals("null", adapter.toJson(null))
        assertEquals("3", adapter.toJson(3))
        assertThrows(IllegalArgumentException::class.java) { adapter.toJson(Double.NaN) }
    }

    private interface Api {
        /**
         * Unannotated, so the factory wraps calls to it.
         */
        fun plain(): Call<String>
        @SkipCallbackExecutor
        fun skip(): Call<String>
    }

    private class FakeCall : Call<String> {
        /**
         * Records cancel so the wrapper can read it back through isCanceled.
         */
        var canceled = false
        override fun enqueue(callback: Callback<String>) = callback.onResponse(this, Response.success("ok"))
        override fun execute(): Response<String> = Response.success("ok")
        override fun isExecuted() = false
        override fun cancel() { canceled = true }
        override fun isCanceled() = canceled
        override fun clone() = FakeCall()
        override fun request() = Request.Builder().url("http://localhost/").build()
        override fun timeout() = Timeout.NONE
    }

    /**
     * Only gives the factory a Retrofit instance; no request is ever sent.
     */
    private val retrofit = Retrofit.Builder().baseUrl("http://localhost/").build()

    @Suppress("UNCHECKED_CAST")
    private fun adapter(factory: ExecutorCallAdapterFactory, method: String) = Api::class.java.getMethod(method)
        .let { factory.get(it.genericReturnType, it.annotations, retrofit) as CallAdapter<String, Call<String>> }

    @Test
    fun executorCallAdapterPostsCallbacksAndTurnsALateCancelIntoFailure() {
        val posted = ArrayList<Runnable>()
        val factory = ExecutorCallAdapterFactory { posted.add(it) }
        // A return type that isn't Call gets null, which leaves it to another factory.
        assertNull(factory.get(String::class.java, emptyArray(), retrofit))
        val adapter = adapter(factory, "plain")
        assertEquals(String::class.java, adapter.responseType())
        val call = adapter.adapt(FakeCall())
        var failure: Throwable? = null
        call.enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) = throw AssertionError()
            override fun onFailure(call: Call<String>, t: Throwable) { failure = t }
        })
        // FakeCall answers at once, but the wrapper posts the callback to the executor instead of
        // running it.
        assertEquals(1, posted.size)
        call.cancel()
        posted[0].run()
        // Cancelling before the posted callback runs turns the success into onFailure with
        // "Canceled"; onResponse would throw here.
        assertEquals("Canceled", failure?.message)
        // SkipCallbackExecutor: the call is not wrapped
        val delegate = FakeCall()
        // For a method annotated SkipCallbackExecutor, adapt returns the delegate itself.
        assertSame(delegate, adapter(factory, "skip").adapt(delegate))
    }
}
