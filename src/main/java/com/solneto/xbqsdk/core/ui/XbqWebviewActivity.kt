/*
 * Hosts a WebView screen that loads a URL passed in the intent, titled from the intent or, failing
 * that, from the page. The companion builds the privacy-policy and user-agreement links. Each link
 * gathers the app label, the COMPANY and QQ manifest metadata, and a build-time string or today's
 * date into a query, appends it to a base URL from XbqSdk, and starts this activity in a new task
 * with a fixed title. The shouldOverrideUrlLoading extra decides whether navigation inside the
 * WebView is blocked.
 */
package com.solneto.xbqsdk.core.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.solneto.xbqsdk.XbqSdk
import com.solneto.xbqsdk.databinding.XbqActivityWebviewBinding
import java.text.SimpleDateFormat
import java.util.Date
import unnamed.toQueryValue

class XbqWebviewActivity : Hilt_XbqWebviewActivity<XbqActivityWebviewBinding>() {
    /**
     * Read lazily and null when no title extra was passed; that null is what lets page titles
     * reach the toolbar.
     */
    private val title by lazy {
        intent.getStringExtra("title")
    }
    /**
     * Returned as-is by the WebViewClient: true stops the WebView from loading navigated URLs
     * itself, false lets it. The client reads this field at each navigation, so assigning it after
     * loadUrl still takes effect.
     */
    private var shouldOverrideUrlLoading: Boolean = false

    companion object {
        fun getAppName(): String {
            val packageManager = XbqSdk.app.packageManager
            val packageName = XbqSdk.app.packageName
            // Any failure, including an unknown package, yields an empty label.
            return try {
                packageManager.getApplicationInfo(packageName, 0).loadLabel(packageManager).toString()
            } catch (e: Throwable) {
                ""
            }
        }

        fun getMetaData(key: String): String {
            val packageManager = XbqSdk.app.packageManager
            val packageName = XbqSdk.app.packageName
            return try {
                val app = packageManager.getApplicationInfo(
                    packageName,
                    PackageManager.GET_META_DATA
                )
                "${app.metaData?.get(key)}"
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * Returns 0 when the host app defines no app_build_time string resource, which is why
         * callers treat only positive ids as present.
         */
        fun getBuildTimeResId(): Int =
            XbqSdk.app.resources.getIdentifier(
                "app_build_time",
                "string",
                XbqSdk.app.packageName
            )

        fun openPrivacyPolicy() {
            // For example, with no app_build_time resource, dt becomes the current date formatted
            // as yyyy-MM-dd in the default time zone.
            val query = "?n=${getAppName().toQueryValue()}" +
                    "&gs=${getMetaData("COMPANY").toQueryValue()}" +
                    "&dt=${
                        getBuildTimeResId().let { idRes ->
                            if (idRes > 0) {
                                XbqSdk.app.getString(idRes).toQueryValue()
                            } else {
                                val currentTime = System.currentTimeMillis()
                                val dateFormat = SimpleDateFormat("yyyy-MM-dd")
                                val date = Date(currentTime)
                                dateFormat.format(date)
                            }
                        }
                    }" +
                    "&qq=${getMetaData("QQ")}"
            XbqSdk.app.let {
                val intent = Intent(it, XbqWebviewActivity::class.java)
                // The new-task flag is needed because the start comes from the application context
                // rather than an activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("title", "隐私政策")
                intent.putExtra("url", XbqSdk.privacyUrl + query)
                it.startActivity(intent)
            }
        }

        /**
         * Builds the same query as openPrivacyPolicy; only the title and the base URL,
         * agreementUrl, differ.
         */
        fun openUserAgreement() {
            val query = "?n=${getAppName().toQueryValue()}" +
                    "&gs=${getMetaData("COMPANY").toQueryValue()}" +
                    "&dt=${
                        getBuildTimeResId().let { idRes ->
                            if (idRes > 0) {
                                XbqSdk.app.getString(idRes).toQueryValue()
                            } else {
                                val currentTime = System.currentTimeMillis()
                                val dateFormat = SimpleDateFormat("yyyy-MM-dd")
                                val date = Date(currentTime)
                                dateFormat.format(date)
                            }
                        }
                    }" +
                    "&qq=${getMetaData("QQ")}"
            XbqSdk.app.let {
                val intent = Intent(it, XbqWebviewActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("title", "用户协议")
                intent.putExtra("url", XbqSdk.agreementUrl + query)
                it.startActivity(intent)
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.run {
            // Without a url extra the WebView is left unconfigured and nothing loads; only the
            // toolbar title and back button are set.
            intent.getStringExtra("url")?.let {
                binding.webView.settings.javaScriptEnabled = true
                binding.webView.webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView?, request: WebResourceRequest?
                    ): Boolean {
                        return shouldOverrideUrlLoading
                    }
                }
                binding.webView.webChromeClient = object : WebChromeClient() {
                    // An explicit intent title always wins: it is set on the toolbar below, and
                    // this check then blocks page titles.
                    override fun onReceivedTitle(view: WebView?, title: String?) {
                        super.onReceivedTitle(view, title)
                        // the page title is only shown when no title was passed in and it is not a URL
                        if (this@XbqWebviewActivity.title == null &&
                            title != null &&
                            !title.startsWith("http")
                        ) {
                            binding.toolbar.title = title
                        }
                    }
                }
                binding.webView.loadUrl(it)
            }
            shouldOverrideUrlLoading =
                intent.getBooleanExtra("shouldOverrideUrlLoading", false)
            // Set after loading starts; the page-title callback skips whenever this value exists,
            // so it is not overwritten.
            title?.let {
                binding.toolbar.title = it
            }
        }
        binding.toolbar.setNavigationOnClickListener { finish() }
    }
}
