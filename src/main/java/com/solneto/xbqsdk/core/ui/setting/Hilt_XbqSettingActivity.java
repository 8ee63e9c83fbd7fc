/*
 * Abstract view-binding activity base for the settings screen. The constructor registers an
 * XbqSettingContextAvailableListener that is called when the context is available.
 * generatedComponent creates a single ActivityComponentManager on demand and returns its
 * component. getDefaultViewModelProviderFactory passes the superclass factory to
 * HiltViewModelFactories.
 */
package com.solneto.xbqsdk.core.ui.setting;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.solneto.xbqsdk.component.activity.VBActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.HiltViewModelFactories;
import unnamed.XbqSettingContextAvailableListener;
import unnamed.ActivityComponentManager;

public abstract class Hilt_XbqSettingActivity<T extends ViewBinding> extends VBActivity<T>
    implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_XbqSettingActivity() {
    super();
    addOnContextAvailableListener(new XbqSettingContextAvailableListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked creation under componentManagerLock. The volatile field ensures a fully built
    // manager is seen by later lock-free reads.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
