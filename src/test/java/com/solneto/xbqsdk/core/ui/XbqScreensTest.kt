/*
 * Robolectric tests of three SDK screens, built on AppTest: feedback form checks, the agreement
 * and privacy page URL, and the picture preview page counter.
 */
package com.solneto.xbqsdk.core.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.blankj.utilcode.util.AppUtils
import com.solneto.xbqsdk.XbqSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URLEncoder
import com.valvolio.chatgpt.AppTest
import com.valvolio.chatgpt.until

@RunWith(RobolectricTestRunner::class)
class XbqScreensTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun feedbackShowsFieldErrorsThenSubmits() {
        val a = Robolectric.buildActivity(XbqFeedbackActivity::class.java).setup().get()
        val b = a.binding
        b.etTitle.setText("标题")
        // With only a title, submit sets errors on the content and contact fields and leaves the
        // title clear.
        b.btnSubmit.performClick()
        assertNull(b.etTitle.error)
        assertEquals("内容不能为空", b.etContent.error)
        assertEquals("联系方式不能为空", b.etContactPhone.error)
        b.etContent.setText("内容")
        b.etContactPhone.setText("13800000000")
        b.btnSubmit.performClick()
        // Submission finishes after the click returns, so the test waits through until for the
        // activity to finish.
        until("submitted") { a.isFinishing }
        assertNull(b.etContent.error)
    }

    @Test
    fun webPageGetsUrlWithQuery() {
        XbqWebviewActivity.openUserAgreement()
        val intent = shadowOf(app).nextStartedActivity
        val url = intent.getStringExtra("url")!!
        // The URL is the agreement base plus n (the URL-encoded app name), then gs, a non-empty dt
        // and qq; no part may print as null.
        assertTrue(url, url.startsWith(XbqSdk.agreementUrl + "?n=" + URLEncoder.encode(AppUtils.getAppName(), "UTF-8") + "&gs="))
        assertTrue(url, Regex("&dt=[^&]+&qq=").containsMatchIn(url))
        assertFalse(url, url.contains("null"))
        val a = Robolectric.buildActivity(XbqWebviewActivity::class.java, intent).setup().get()
        // The page loads exactly the URL it was handed, under the title 用户协议 (user agreement).
        assertEquals(url, shadowOf(a.binding.webView).lastLoadedUrl)
        assertEquals("用户协议", a.binding.toolbar.title.toString())
        // A host app that declares no meta-data at all still opens the page.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData = null
        // With metaData nulled, the privacy page still gets its base URL and query.
        XbqWebviewActivity.openPrivacyPolicy()
        assertTrue(shadowOf(app).nextStartedActivity.getStringExtra("url")!!.startsWith(XbqSdk.privacyUrl + "?n="))
    }

    @Test
    fun picturePreviewCountsPages() {
        val uris = arrayListOf(Uri.parse("file:///a.png"), Uri.parse("file:///b.png"), Uri.parse("file:///c.png"))
        val intent = Intent(app, XbqPicturePreviewActivity::class.java)
            .putParcelableArrayListExtra("imageList", uris).putExtra("currentIndex", 1)
        val a = Robolectric.buildActivity(XbqPicturePreviewActivity::class.java, intent).setup().get()
        // currentIndex 1 of 3 images shows as 2/3, so the label is one-based.
        assertEquals("2/3", a.binding.imageNumber.text.toString())
        a.binding.viewPager.setCurrentItem(2, false)
        // Idling the main looper lets queued main-thread work run before the label is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("3/3", a.binding.imageNumber.text.toString())
        assertFalse(a.isFinishing)
    }
}
