/*
 * Abstract view-binding activity base that lazily creates a single ActivityComponentManager and
 * returns its component from generatedComponent. The constructor registers a
 * DevInfoContextAvailableListener, so it is called once the activity's context becomes available.
 * The default ViewModel factory comes from HiltViewModelFactories, which receives the superclass
 * factory as input.
 */
package com.solneto.xbqsdk.core.ui.dev;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.solneto.xbqsdk.component.activity.VBActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.DevInfoContextAvailableListener;
import unnamed.HiltViewModelFactories;
import unnamed.ActivityComponentManager;

public abstract class Hilt_DevInfoActivity<T extends ViewBinding> extends VBActivity<T>
    implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_DevInfoActivity() {
    super();
    addOnContextAvailableListener(new DevInfoContextAvailableListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: once the manager is set, the first read skips the lock. The volatile
    // field lets other threads see the fully built manager, and the recheck inside the lock stops
    // two racing threads from each storing their own.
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
