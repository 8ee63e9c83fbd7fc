package unnamed;

import androidx.annotation.CallSuper;

import com.valvolio.chatgpt.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * An {@link Application} who injects itself lazily via calls to {@link #onCreate()}.
 */
public abstract class InjectingApplication extends BaseApplication implements GeneratedComponentManager<Object> {

  public boolean injected = false;
  public final ApplicationComponentManager injector =
      new ApplicationComponentManager(
          new ComponentSupplier() {
            @Override
            public Object get() {
              return new SingletonComponentImpl(InjectingApplication.this);
            }
          });

  @Override
  public final Object generatedComponent() {
    return injector.generatedComponent();
  }

  @Override
  @CallSuper
  public void onCreate() {
    // The flag makes injection run only once, even if onCreate is called again.
    if (!injected) {
      injected = true;
      ApplicationComponent component = (ApplicationComponent) generatedComponent();
      // The cast fails fast when this is not the App class.
      App app = (App) this;
      // Injection runs before super.onCreate, so the fields are set before the base class's
      // startup runs.
      component.injectApp(app);
    }
    super.onCreate();
  }
}
