/*
 * Abstract AppCompat activity base that registers a XbqBaseVipContextAvailableListener in its
 * constructor and lazily builds one ActivityComponentManager. inject uses it to inject through
 * XbqBaseVipActivityInjector at most once. The default ViewModel factory is routed through
 * HiltViewModelFactories, with the superclass factory as input.
 */
package com.solneto.xbqsdk.core.ui.product.vip;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.XbqBaseVipActivityInjector;
import unnamed.XbqBaseVipContextAvailableListener;
import unnamed.HiltViewModelFactories;
import unnamed.ActivityComponentManager;

public abstract class Hilt_XbqBaseVipActivity extends AppCompatActivity
    implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_XbqBaseVipActivity() {
    super();
    addOnContextAvailableListener(new XbqBaseVipContextAvailableListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // The check, then the lock, then the recheck keep one manager per activity. The volatile write
    // makes it visible to threads that skip the lock.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Non-final, so a subclass can swap in its own injector. The flag is set before the call, which
   * makes repeat calls no-ops.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((XbqBaseVipActivityInjector) generatedComponent()).injectXbqBaseVipActivity(
          (XbqBaseVipActivity) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
