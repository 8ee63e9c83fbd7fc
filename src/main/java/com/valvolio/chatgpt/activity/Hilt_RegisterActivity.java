package com.valvolio.chatgpt.activity;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.solneto.xbqsdk.component.activity.VBActivity;

import unnamed.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.HiltViewModelFactories;
import unnamed.RegisterActivityContextListener;

/**
 * Base for the register screen's activity. RegisterActivityContextListener is added in the
 * constructor, so it is called once the activity has a context.
 */
public abstract class Hilt_RegisterActivity<T extends ViewBinding> extends VBActivity<T> implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_RegisterActivity() {
    this.addOnContextAvailableListener(new RegisterActivityContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // Lazily creates the component manager with double-checked locking.
    if (componentManager == null) {
      // Only one thread can create the manager: racing callers re-check under the lock. volatile
      // makes the result visible without locking.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    // componentManager cannot be null here, since this class assigns it once and never clears it.
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass default factory is kept and passed on to HiltViewModelFactories.
    return HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
