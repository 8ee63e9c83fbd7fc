package com.solneto.xbqsdk.core.ui.account;

import androidx.viewbinding.ViewBinding;

import com.solneto.xbqsdk.component.activity.VBActivity;

import unnamed.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.XbqLoginContextAvailableListener;

/**
 * Activity base that lazily builds the activity component. XbqLoginContextAvailableListener
 * injects the activity once it has a context.
 */
public abstract class Hilt_XbqLoginActivity<T extends ViewBinding> extends VBActivity<T>
    implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_XbqLoginActivity() {
    addOnContextAvailableListener(new XbqLoginContextAvailableListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field publishes the one manager to every thread.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
