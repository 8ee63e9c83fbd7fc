package com.valvolio.chatgpt.activity;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.solneto.xbqsdk.component.activity.VBActivity;

import unnamed.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.HiltViewModelFactories;
import unnamed.LoginActivityContextListener;

/**
 * Base for the login screen's activity. LoginActivityContextListener is registered in the
 * constructor, so it is called once the activity has a context.
 */
public abstract class Hilt_LoginActivity<T extends ViewBinding> extends VBActivity<T> implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_LoginActivity() {
    this.addOnContextAvailableListener(new LoginActivityContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // Lazily creates the component manager with double-checked locking.
    if (componentManager == null) {
      // Re-checking inside the lock keeps concurrent first calls from creating two managers.
      // volatile makes the assignment visible to threads that skip the lock.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    // componentManager is non-null here because this class only ever assigns it, never clears it.
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass default factory is handed to HiltViewModelFactories rather than dropped.
    return HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
