package com.valvolio.chatgpt.activity;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.solneto.xbqsdk.component.activity.VBActivity;

import unnamed.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.HiltViewModelFactories;
import unnamed.SettingActivityContextListener;

/**
 * Base for the settings screen's activity. The constructor registers
 * SettingActivityContextListener, so it is called once the activity has a context.
 */
public abstract class Hilt_SettingActivity<T extends ViewBinding> extends VBActivity<T> implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_SettingActivity() {
    this.addOnContextAvailableListener(new SettingActivityContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // Lazily creates the component manager with double-checked locking.
    if (componentManager == null) {
      // Re-checking inside the lock ensures a single manager when two threads arrive together.
      // volatile publishes it safely to lock-free readers.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    // Always non-null here, because this class only sets componentManager, never clears it.
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // HiltViewModelFactories receives the superclass default factory rather than replacing it
    // outright.
    return HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
