/*
 * Injects dependencies into each supported activity for one activity instance. Shared services
 * come from the parent singleton component's providers through get(). Some objects are built fresh
 * on every call: chat repositories, pay utilities and WxEnvChecker instances. Fragment
 * subcomponents and view-model factory builders are created from the same parent and module, so
 * they draw on the same singleton providers. The lifecycle callbacks do nothing, so the component
 * holds no state that changes after construction.
 */
package unnamed;

import android.app.Activity;

import com.valvolio.chatgpt.StartupActivity;
import com.valvolio.chatgpt.activity.ChatActivity;
import com.valvolio.chatgpt.activity.LoginActivity;
import com.valvolio.chatgpt.activity.RegisterActivity;
import com.valvolio.chatgpt.db.DbInit;
import com.valvolio.chatgpt.db.entity.ChatRepository;
import com.solneto.xbqsdk.core.pay.XbqPayUtils;
import com.solneto.xbqsdk.core.ui.XbqFeedbackActivity;
import com.solneto.xbqsdk.core.ui.account.XbqLoginActivity;
import com.solneto.xbqsdk.core.ui.dev.DevInfoActivity;
import com.solneto.xbqsdk.core.ui.product.common.CommonProductActivity;
import com.solneto.xbqsdk.core.ui.product.vip.XbqBaseVipActivity;
import com.solneto.xbqsdk.core.ui.product.vip.XbqVipActivity;
import com.solneto.xbqsdk.core.ui.setting.XbqAboutActivity;
import com.solneto.xbqsdk.core.ui.setting.XbqSettingActivity;

import java.util.Collections;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityComponentImpl extends ActivityComponentBase {
    public final Activity activity;
    public final SdkContext sdkContext;
    /**
     * Alias of this instance, handed to each fragment subcomponent as its activity-level parent.
     */
    public final ActivityComponentImpl self = this;
    public final ActivityModule module;
    public final SingletonComponentImpl parent;

    public ActivityComponentImpl(SingletonComponentImpl singleton, ActivityModule activityModule, SdkContext sdkContext, Activity activity) {
        parent = singleton;
        module = activityModule;
        this.activity = activity;
        this.sdkContext = sdkContext;
    }

    /**
     * The four lifecycle hooks are empty, so pausing, stopping or resuming the activity never
     * changes what later injections receive.
     */
    @Override
    public void onPause() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public FragmentComponentBase createSubcomponent() {
        // Every call returns a new fragment component that shares this component's parent, module
        // and activity level.
        return new FragmentComponentImpl(parent, module, self);
    }

    @Override
    public HiltViewModelFactories.Builder getViewModelComponentBuilder() {
        // A new builder is made per call, with an empty set of strings and a fresh ViewModelModule
        // over the same parent and module.
        return new HiltViewModelFactories.Builder(
                Collections.<String>emptySet(),
                new ViewModelModule(parent, module)
        );
    }


    @Override
    public void injectXbqBaseVipActivity(XbqBaseVipActivity xbqBaseVipActivity) {
        // Values are fetched through the parent's provider at injection time, so the activity gets
        // whatever that provider returns then.
        xbqBaseVipActivity.commonApi = parent.commonApi.get();
        xbqBaseVipActivity.payUtils = createPayUtils();
    }

    @Override
    public void injectChatActivity(ChatActivity chatActivity) {
        chatActivity.aiChatApi = parent.aiChatApi.get();
        // Each ChatActivity gets its own ChatRepository, built around the database from the parent
        // provider.
        chatActivity.chatRepository = new ChatRepository(parent.database.get());
    }

    @Override
    public void injectRegisterActivity(RegisterActivity registerActivity) {
        registerActivity.userRepository = parent.userRepository.get();
    }

    @Override
    public void injectStartupActivity(StartupActivity startupActivity) {
        startupActivity.userRepository = parent.userRepository.get();
        // DbInit wraps a second, separate ChatRepository over the same database provider, not the
        // one given to ChatActivity.
        startupActivity.dbInit = new DbInit(new ChatRepository(parent.database.get()));
    }

    @Override
    public void injectFeedbackActivity(XbqFeedbackActivity xbqFeedbackActivity) {
        xbqFeedbackActivity.commonApi = parent.commonApi.get();
    }

    @Override
    public void injectAboutActivity(XbqAboutActivity xbqAboutActivity) {
        xbqAboutActivity.commonApi = parent.commonApi.get();
    }


    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
        loginActivity.userRepository = parent.userRepository.get();
    }

    @Override
    public void injectSettingActivity(XbqSettingActivity xbqSettingActivity) {
        xbqSettingActivity.commonApi = parent.commonApi.get();
        xbqSettingActivity.userRepository = parent.userRepository.get();
    }

    @Override
    public void injectCommonProductActivity(CommonProductActivity commonProductActivity) {
        commonProductActivity.commonApi = parent.commonApi.get();
        commonProductActivity.payUtils = createPayUtils();
        // The helper field takes a new WxEnvChecker wrapped in ActivityHelperProvider, while
        // DevInfoActivity receives the checker directly.
        commonProductActivity.activityHelper = new ActivityHelperProvider(createActivityHelper());
    }

    @Override
    public void injectDevInfoActivity(DevInfoActivity devInfoActivity) {
        devInfoActivity.wxEnvChecker = createActivityHelper();
    }

    @Override
    public void injectXbqVipActivity(XbqVipActivity xbqVipActivity) {
        xbqVipActivity.commonApi = parent.commonApi.get();
        xbqVipActivity.payUtils = createPayUtils();
        xbqVipActivity.activityHelper = new ActivityHelperProvider(createActivityHelper());
    }

    @Override
    public void injectXbqLoginActivity(XbqLoginActivity xbqLoginActivity) {
        xbqLoginActivity.commonApi = parent.commonApi.get();
    }

    /**
     * Builds a new checker bound to this component's activity on every call, so no instance is
     * shared between injections.
     */
    public WxEnvChecker createActivityHelper() {
        return new WxEnvChecker(activity);
    }

    /**
     * Fetches commonApi from the parent, checks that sdkContext, activity and commonApi are
     * non-null, then builds the pay utilities for this activity. A null value throws before any
     * XbqPayUtils is created.
     */
    public XbqPayUtils createPayUtils() {
        CommonApi commonApi = parent.commonApi.get();
        Objects.requireNonNull(sdkContext);
        // The strings "context" and "commonApi" are the parameter names reported in the exception
        // if the check fails.
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(commonApi, "commonApi");
        return new XbqPayUtils(activity, commonApi);
    }


}
