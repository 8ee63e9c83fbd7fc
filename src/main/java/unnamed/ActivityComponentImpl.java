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

/**
 * Per-activity injector. Singleton-scoped objects come from parent through get(). Helpers that
 * need the Activity are built here.
 */
public final class ActivityComponentImpl extends ActivityComponentBase {
    public final Activity activity;
    public final SdkContext sdkContext;
    /**
     * Passed to subcomponents so they can reach this activity's component.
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
     * The lifecycle hooks are intentionally empty. Nothing here depends on activity state changes.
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
    public SubcomponentBuilder createSubcomponent() {
        return new SubcomponentBuilderImpl(parent, module, self);
    }

    @Override
    public HiltViewModelFactories.Builder getViewModelComponentBuilder() {
        // The empty key set means no view model is registered at this level.
        return new HiltViewModelFactories.Builder(
                Collections.<String>emptySet(),
                new ViewModelModule(parent, module)
        );
    }


    @Override
    public void injectVipActivity(XbqBaseVipActivity xbqBaseVipActivity) {
        xbqBaseVipActivity.e = parent.commonApi.get();
        xbqBaseVipActivity.f = createPayUtils();
    }

    @Override
    public void injectChatActivity(ChatActivity chatActivity) {
        chatActivity.k = parent.aiChatApi.get();
        // Each injection builds a new ChatRepository, but all of them share the singleton
        // database.
        chatActivity.l = new ChatRepository(parent.database.get());
    }

    @Override
    public void injectRegisterActivity(RegisterActivity registerActivity) {
        registerActivity.d = parent.userRepository.get();
    }

    @Override
    public void injectStartupActivity(StartupActivity startupActivity) {
        startupActivity.d = parent.userRepository.get();
        // The startup activity gets its own repository instance over the same database.
        startupActivity.e = new DbInit(new ChatRepository(parent.database.get()));
    }

    @Override
    public void injectFeedbackActivity(XbqFeedbackActivity xbqFeedbackActivity) {
        xbqFeedbackActivity.d = parent.commonApi.get();
    }

    @Override
    public void injectAboutActivity(XbqAboutActivity xbqAboutActivity) {
        xbqAboutActivity.d = parent.commonApi.get();
    }


    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
        loginActivity.d = parent.userRepository.get();
    }

    @Override
    public void injectSettingActivity(XbqSettingActivity xbqSettingActivity) {
        xbqSettingActivity.d = parent.commonApi.get();
        xbqSettingActivity.e = parent.userRepository.get();
    }

    @Override
    public void injectCommonProductActivity(CommonProductActivity commonProductActivity) {
        commonProductActivity.d = parent.commonApi.get();
        commonProductActivity.e = createPayUtils();
        // Each activity gets a newly created helper. Helpers are never reused across activities.
        commonProductActivity.f = new ActivityHelperProvider(createActivityHelper());
    }

    @Override
    public void injectDevInfoActivity(DevInfoActivity devInfoActivity) {
        devInfoActivity.d = createActivityHelper();
    }

    @Override
    public void injectXbqVipActivity(XbqVipActivity xbqVipActivity) {
        xbqVipActivity.e = parent.commonApi.get();
        xbqVipActivity.f = createPayUtils();
        xbqVipActivity.k = new ActivityHelperProvider(createActivityHelper());
    }

    @Override
    public void injectXbqLoginActivity(XbqLoginActivity xbqLoginActivity) {
        xbqLoginActivity.d = parent.commonApi.get();
    }

    /**
     * A new helper is built on every call, bound to this component's Activity.
     */
    public ViewExtKt createActivityHelper() {
        return new ViewExtKt(activity);
    }

    /**
     * Not cached: every call builds a new XbqPayUtils with the Activity as its context.
     */
    public XbqPayUtils createPayUtils() {
        SdkContext sdkContext = this.sdkContext;
        Activity activity = this.activity;
        SettingsHelper commonApi = parent.commonApi.get();
        // sdkContext is required to be non-null even though only the Activity and commonApi reach
        // the constructor.
        Objects.requireNonNull(sdkContext);
        Checks.checkNotNullParameter(activity, "context");
        Checks.checkNotNullParameter(commonApi, "commonApi");
        return new XbqPayUtils(activity, commonApi);
    }


}
