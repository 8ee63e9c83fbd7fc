/*
 * Shows a read-only diagnostics page: onCreate gathers device display figures, app identity and
 * version data, market and channel, signing digests, configuration values and resource-held
 * library versions into one StringBuilder, then puts the result in tvInfo once. The toolbar's menu
 * copies that text to the clipboard, and its navigation icon closes the page. Two checkboxes
 * mirror the current LogUtils configuration and pass changes to their listeners, and a button
 * opens XbqLogActivity.
 */
package com.solneto.xbqsdk.core.ui.dev

import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.LogUtils
import com.solneto.xbqsdk.XbqSdk
import com.solneto.xbqsdk.databinding.XbqActivityDevInfoBinding
import com.solneto.xbqsdk.net.base.BaseDto
import com.solneto.xbqsdk.net.constants.SysConfigEnum
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.LogSwitchListener
import unnamed.LogToFileSwitchListener
import unnamed.IdentityUtils
import com.blankj.utilcode.util.GsonUtils
import unnamed.UserSession
import unnamed.WxEnvChecker
import unnamed.setClickListener

@AndroidEntryPoint
class DevInfoActivity : Hilt_DevInfoActivity<XbqActivityDevInfoBinding>() {

    @Inject
    lateinit var wxEnvChecker: WxEnvChecker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val builder = StringBuilder()
        // BaseDto is created only to read its appMarket and agencyChannel fields for the market
        // and channel lines.
        val baseDto = BaseDto()

        var dpiDesc = ""
        // System resources give the device's display metrics, independent of this activity's
        // configuration.
        dpiDesc += Resources.getSystem().displayMetrics.densityDpi.toString()
        dpiDesc += ",xdpi=" + Resources.getSystem().displayMetrics.xdpi
        dpiDesc += ",ydpi=" + Resources.getSystem().displayMetrics.ydpi
        builder.append("\n手机DPI：$dpiDesc")

        val wm = getSystemService(WINDOW_SERVICE) as WindowManager?
        val dm = DisplayMetrics()
        // If the window manager is null, the metrics stay zero and the line reads "0*0".
        wm?.getDefaultDisplay()?.getMetrics(dm)
        val displaySize = dm.widthPixels.toString() + "*" + dm.heightPixels
        builder.append("\n手机分辨率：$displaySize")

        builder.append("\n应用名称：${AppUtils.getAppName()}")
        builder.append("\n包名：${AppUtils.getAppPackageName()}")
        builder.append("\n版本名：${AppUtils.getAppVersionName()}")
        builder.append("\n版本号：${AppUtils.getAppVersionCode()}")
        builder.append("\n内部版本号：${XbqSdk.version}")

        builder.append("\n市场：${baseDto.appMarket}")
        builder.append("\n渠道：${baseDto.agencyChannel}")

        // The build-time line is appended only when the lookup returns a positive id.
        val id = IdentityUtils.getResId("app_build_time")
        if (id > 0) {
            builder.append("\n发布时间：" + getResources().getText(id))
        }

        // Only the first signature of each kind is shown; MD5 without colons and in lower case
        val md5 = AppUtils.getAppSignaturesMD5(Utils.getApp().packageName).firstOrNull()
        builder.append("\nMD5签名：" + (md5 ?: "").replace(":", "").lowercase())
        val sha1 = AppUtils.getAppSignaturesSHA1(Utils.getApp().packageName).firstOrNull()
        // SHA1 and SHA256 are appended as the utility returns them, with an empty string when no
        // signature is returned.
        builder.append("\nSHA1签名：" + (sha1 ?: ""))
        val sha256 = AppUtils.getAppSignaturesSHA256(Utils.getApp().packageName).firstOrNull()
        builder.append("\nSHA256签名：" + (sha256 ?: ""))

        // These two environment lines are fixed text; only the AppID comes from the session's
        // system config.
        builder.append("\n微信开发环境：微信开放平台环境已配置好")
        builder.append("\n微信支付环境：微信支付环境已配置好")
            .append("\n微信AppID：" + UserSession.getSysConfig(SysConfigEnum.WX_APPID))

        builder.append(
            "\n穿山甲版本："
                    + resources.getString(IdentityUtils.getResId("xbq_csj_version"))
        )

        val versionCommon = getResources().getString(IdentityUtils.getResId("xbq_umeng_common_version"))
        val versionAsms = getResources().getString(IdentityUtils.getResId("xbq_umeng_asms_version"))
        val versionApm = getResources().getString(IdentityUtils.getResId("xbq_umeng_apm_version"))
        builder.append("\n友盟版本：common=$versionCommon, asms=$versionAsms, apm=$versionApm")

        builder.append("\nxbqsdk版本：" + getResources().getString(IdentityUtils.getResId("xbq_sdk_version")))

        // The session configs are serialized to JSON with Gson and placed last, after every other
        // line.
        builder.append("\nConfig：\n" + GsonUtils.toJson(UserSession.getConfigs()))
        binding.tvInfo.text = builder.toString()

        binding.toolbar.setNavigationOnClickListener { _: View? -> finish() }
        // Any menu item copies whatever tvInfo currently holds; returning true marks the click as
        // handled.
        binding.toolbar.setOnMenuItemClickListener {
            ClipboardUtils.copyText(binding.tvInfo.text)
            true
        }

        // The checkboxes take their state from LogUtils before the listeners are attached, so
        // setting isChecked here does not invoke LogSwitchListener or LogToFileSwitchListener.
        val logConfig = LogUtils.getConfig()

        binding.ckbLogSwitch.isChecked = logConfig.isLogSwitch
        binding.ckbLogToFile.isChecked = logConfig.isLog2FileSwitch

        binding.ckbLogSwitch.setOnCheckedChangeListener(LogSwitchListener())
        binding.ckbLogToFile.setOnCheckedChangeListener(LogToFileSwitchListener())

        binding.btnViewLog.setClickListener {
            ActivityUtils.startActivity(XbqLogActivity::class.java)
        }
    }
}
