/*
 * Builds the personal-center screen, showing login state, VIP status and a grid of function
 * buttons, and routes taps to web pages, activities, login, logout and account deletion. onCreate
 * registers with EventBus, onCreateView sets binding, and onViewCreated wires the click listeners
 * and the grid adapter. refreshUi rebuilds all visible state from UserSession and runs on resume,
 * on UserInfoChanged, after login and after deletion. Account deletion has two paths: registered
 * users go through AccountDialogs, and WeChat users send a SendAuth request tagged "delete_user".
 * The result of that request comes back as a WxAuthEvent, which calls
 * userRepository.wxDeleteAccount.
 */
package com.solneto.xbqsdk.core.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.solneto.xbqsdk.R
import com.solneto.xbqsdk.XbqSdk
import com.solneto.xbqsdk.core.event.UserInfoChanged
import com.solneto.xbqsdk.core.event.WxAuthEvent
import com.solneto.xbqsdk.core.ui.XbqFeedbackActivity
import com.solneto.xbqsdk.core.ui.XbqWebviewActivity
import com.solneto.xbqsdk.core.ui.setting.XbqAboutActivity
import com.solneto.xbqsdk.databinding.XbqFragmentMineBinding
import com.solneto.xbqsdk.net.constants.SysConfigEnum
import com.solneto.xbqsdk.util.coroutine.launch
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AccountDialogs
import unnamed.LoginCallback
import com.blankj.utilcode.util.SPUtils
import unnamed.ResultLauncher
import unnamed.ShareAppLauncher
import unnamed.UserRepository
import unnamed.UserSession

/**
 * 个人中心
 */
@AndroidEntryPoint
open class XbqMineFragment : Hilt_XbqMineFragment() {

    /**
     * Injected by Hilt; both account-deletion paths use it.
     */
    @Inject
    lateinit var userRepository: UserRepository

    /**
     * Set in onCreateView; refreshUi reads it, so refreshUi must not run before the view is
     * created.
     */
    lateinit var binding: XbqFragmentMineBinding
    /**
     * Created on first use, which only happens in the WeChat deletion path; it needs an attached
     * context and the app id from the system config.
     */
    private val wxApi: IWXAPI by lazy{
        WXAPIFactory.createWXAPI(
            requireContext(),
            UserSession.getSysConfig(SysConfigEnum.WX_APPID)
        )
    }

    // 预定义按钮
    private val presetButtons = arrayListOf(
        XbqMineButtonBean("userAgreement", "用户协议", R.drawable.xbq_setting1),
        XbqMineButtonBean("privacy", "隐私政策", R.drawable.xbq_setting2),
        XbqMineButtonBean("feedback", "意见反馈", R.drawable.xbq_setting3),
        XbqMineButtonBean("shareApp", "分享应用", R.drawable.xbq_setting4),
        XbqMineButtonBean("about", "关于我们", R.drawable.xbq_setting5),
        XbqMineButtonBean("deleteSelfAccount", "注销帐号", R.drawable.xbq_setting6),
    )

    /**
     * Lazy, so the same adapter instance serves both onViewCreated and refreshUi.
     */
    val adapter : MineButtonAdapter by lazy {
        // 初始化适配器
        MineButtonAdapter()
    }

    /**
     * Registering here rather than in onViewCreated keeps the subscription for the fragment's
     * whole lifetime, including while its view is destroyed.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the call in onDestroy, so the @Subscribe handlers below stay active from onCreate
        // until onDestroy.
        EventBus.getDefault().register(this)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is not attached to container here; the fragment manager adds it.
        binding = XbqFragmentMineBinding.bind(layoutInflater.inflate(R.layout.xbq_fragment_mine, container, false))
        return binding.root
    }

    final override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    final override fun onResume() {
        super.onResume()
        refreshUi()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The banner is loaded under the key "XbqMineFragment".
        binding.adBanner.load("XbqMineFragment", requireActivity())

        // The back button is hidden; if shown, its listener would finish the host activity.
        binding.btnBack.visibility = View.GONE
        binding.btnBack.setOnClickListener { activity?.finish() }
        binding.btnExit.setOnClickListener { exitLogin() }

        binding.notLogin1.setOnClickListener { onLoginClick() }

        // 刷新UI
        refreshUi()

        // 设置6个功能按钮
        binding.recyclerview.adapter = adapter
        // Four columns, so six buttons wrap as 4+2, and five buttons (logged out) as 4+1.
        binding.recyclerview.layoutManager = GridLayoutManager(requireContext(), 4)
        // This sets the unfiltered list after the earlier refreshUi. The onResume that follows
        // calls refreshUi again and replaces it with the filtered list.
        adapter.setList(presetButtons)
        adapter.setOnItemClickListener(::onItemClick)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxAuthEvent(event: WxAuthEvent) {
        // Only the result of the deletion request is handled here, matched by the state set in
        // onItemClick.
        if(event.state != "delete_user") {
            return
        }
        if (event.success) {
            launch(this) {
                val response = userRepository.wxDeleteAccount(UserSession.getSysConfig(SysConfigEnum.WX_APPID), event.code)
                // On success the session is cleared before refreshUi, so the screen switches to
                // the logged-out layout.
                if (response.success()) {
                    // 清除登录信息
                    UserSession.logout()

                    refreshUi()

                    // 提示注销成功
                    ToastUtils.showShort("帐号注销成功")
                } else {
                    ToastUtils.showShort(response.message)
                }
            }
        } else {
            // A failed or cancelled WeChat authorization shows the event's own error text.
            ToastUtils.showShort(event.errMessage)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSucceed(event: UserInfoChanged) {
        refreshUi()
    }

    /**
     * The adapter parameter shadows the field, so the item is read through this.adapter. A
     * buttonId not listed below does nothing.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = this.adapter.getItem(position)
        when (bean.buttonId) {
            "privacy" -> {
                XbqWebviewActivity.openPrivacyPolicy()
            }

            "userAgreement" -> {
                XbqWebviewActivity.openUserAgreement()
            }

            "feedback" -> {
                ActivityUtils.startActivity(XbqFeedbackActivity::class.java)
            }

            "shareApp" -> {
                ShareAppLauncher.open(requireContext())
            }

            "about" -> {
                ActivityUtils.startActivity(XbqAboutActivity::class.java)
            }

            "deleteSelfAccount" -> {
                // Deletion needs a valid token.
                if (!UserSession.isTokenValid()) {
                    ToastUtils.showShort("请先登录")
                    return
                }
                // A missing user-type key defaults to the registered type, so such accounts take
                // the AccountDialogs path.
                val userType = SPUtils.getInstance(UserSession.PREFS_NAME).getString(
                    UserSession.KEY_USER_TYPE, "USER_TYPE_REGISTER"
                )
                if(userType == "USER_TYPE_REGISTER") {
                    // The callback runs only after AccountDialogs reports a completed deletion.
                    AccountDialogs.deleteAccount(requireActivity(), userRepository) {
                        TipDialog.show("帐号注销成功", WaitDialog.TYPE.SUCCESS)
                        refreshUi()
                    }
                } else if(UserSession.isWxLogin()) {
                    // Failure is reported both when sendReq returns false and when anything is
                    // thrown. On success, the outcome arrives later through onWxAuthEvent.
                    try {
                        val req: SendAuth.Req = SendAuth.Req()
                        req.scope = "snsapi_userinfo"
                        req.state = "delete_user"
                        if(!wxApi.sendReq(req)) {
                            ToastUtils.showShort("注销失败")
                        }
                    }catch (e : Throwable) {
                        ToastUtils.showShort("注销失败,${e.message}")
                    }
                } else {
                    ToastUtils.showShort("该账号无法注销")
                }
            }
        }
    }

    /**
     * An already-logged-in user only gets a refresh. Otherwise the login activity is started
     * through ResultLauncher on the child fragment manager, and LoginCallback runs afterLogin.
     */
    private fun onLoginClick() {
        val afterLogin : () -> Unit = {
            refreshUi()
        }
        if (UserSession.isTokenValid()) {
            afterLogin.invoke()
            return
        }
        ResultLauncher.startForResult(childFragmentManager, XbqSdk.loginActivityIntentFactory(requireContext()), LoginCallback(afterLogin))
    }

    /**
     * Asks for confirmation first; the negative button has no listener and only closes the dialog.
     */
    private fun exitLogin() {
        AlertDialog.Builder(requireActivity())
            .setTitle("退出登录")
            .setMessage("确定要退出登录吗？")
            .setNegativeButton("取消", null)
            .setPositiveButton("确定", ExitLoginClickListener(this))
            .show()
    }

    /**
     * Derives everything from UserSession on each call, so calling it repeatedly is harmless.
     */
    fun refreshUi() {
        val isLogin = UserSession.isTokenValid()
        val feature = ""
        val isVip = UserSession.hasFeature(feature)
        val loginBody = UserSession.getLoginData()
        val userName = loginBody?.userName ?: ""

        // Login-prompt views and logged-in views are exact opposites of isLogin.
        binding.notLogin.visibility = if (!isLogin) View.VISIBLE else View.GONE
        binding.notLogin1.visibility = if (!isLogin) View.VISIBLE else View.GONE
        binding.tvUserName.visibility = if (isLogin) View.VISIBLE else View.GONE
        binding.tvUserType.visibility = if (isLogin) View.VISIBLE else View.GONE
        binding.btnExit.visibility = if (isLogin) View.VISIBLE else View.GONE

        val deleteSelfAccount = presetButtons.firstOrNull { it.buttonId == "deleteSelfAccount" }
        // This mutates the shared preset bean, so the flag persists between calls. When logged
        // out, the grid shows 5 of the 6 buttons.
        deleteSelfAccount?.visible = isLogin
        adapter.setList(presetButtons.filter { it.visible })

        binding.ivHead.setImageResource(if (isLogin) R.drawable.xbq_head_icon else R.drawable.xbq_head_not_login)
        binding.tvUserName.text = if (isLogin) "用户名：$userName" else "立即登录"

        // The same feature value drives both the VIP check and this lookup. If formatSimpleFeature
        // returns X, the label reads "VIP用户[X]"; with no match, the suffix is empty.
        val content = UserSession.getUserFeatures()?.firstOrNull { it.feature == feature }?.formatSimpleFeature()?.let {  "[$it]" } ?: ""
        binding.tvUserType.text = if (isVip) "VIP用户$content" else "普通用户"
        binding.ivVip.setImageResource(if (isVip) R.drawable.xbq_vip_icon else R.drawable.xbq_not_vip_icon)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
