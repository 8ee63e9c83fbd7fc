/*
 * Robolectric tests of the CSJ banner and splash views. setUp starts an Activity, initialises
 * TTAdSdk with an app id and resets the global AdConfig to a banner-on state. bannerRequests turns
 * a fresh banner load into a count of onError log lines.
 */
package com.solneto.xbqsdk.ad.csj

import android.app.Activity
import android.app.Application
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import unnamed.AdConfig

/** Banner and splash ads are asked for only as AdConfig says; no ad ends the splash. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdGateTest {
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        TTAdSdk.init(activity, TTAdConfig.Builder().appId("5001").build(), null)
        // AdConfig is shared static state that these tests change, so it is reset before every
        // test.
        AdConfig.mapShows.clear()
        AdConfig.adType = "csj"
        AdConfig.appId = "5001"
        AdConfig.bannerId = "b1"
        AdConfig.isBannerShow = true
        ShadowLog.clear()
    }

    /** Loads a laid-out banner and counts the ad requests it made (each one answered "no ad"). */
    private fun bannerRequests(placement: String): Int {
        ShadowLog.clear()
        val banner = TTExpressBannerView(activity)
        banner.layout(0, 0, 720, 108)
        banner.load(placement, activity)
        // Each request fails with no ad here, so one onError line equals one request.
        return ShadowLog.getLogsForTag("TTExpressBannerView").count { it.msg.startsWith("onError") }
    }

    @Test
    fun bannerIsRequestedOnlyWhenEnabled() {
        assertEquals(1, bannerRequests("XbqShareAppActivity"))

        // Turning off one placement blocks only that placement; XbqMineFragment still requests.
        AdConfig.mapShows["XbqShareAppActivity"] = false
        assertEquals(0, bannerRequests("XbqShareAppActivity"))
        assertEquals(1, bannerRequests("XbqMineFragment"))

        AdConfig.isBannerShow = false
        assertEquals(0, bannerRequests("XbqMineFragment"))

        AdConfig.isBannerShow = true
        // An empty banner id blocks the request even with both switches on.
        AdConfig.bannerId = ""
        assertEquals(0, bannerRequests("XbqMineFragment"))

        AdConfig.bannerId = "b1"
        // Re-initialising TTAdSdk without an app id also leaves the banner silent.
        TTAdSdk.init(activity, TTAdConfig.Builder().build(), null)
        assertEquals(0, bannerRequests("XbqMineFragment"))
    }

    @Test
    fun splashWithoutAdDismissesOnce() {
        var dismissed = 0
        val splash = TTSplashView(activity)
        splash.dismissAction = { dismissed++ }
        splash.splashId = "s1"
        splash.loadAd()
        // Expects exactly one call, so both a missing and a repeated dismissal fail.
        assertEquals(1, dismissed)
    }
}
