package com.solneto.xbqsdk.core.ui;

import androidx.viewbinding.ViewBinding;

import com.solneto.xbqsdk.component.activity.VBActivity;

import unnamed.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.XbqWebviewContextAvailableListener;

/**
 * Activity base that lazily builds the activity component. XbqWebviewContextAvailableListener
 * injects the activity once it has a context.
 */
public abstract class Hilt_XbqWebviewActivity<T extends ViewBinding> extends VBActivity<T>
    implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_XbqWebviewActivity() {
    addOnContextAvailableListener(new XbqWebviewContextAvailableListener(this));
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
