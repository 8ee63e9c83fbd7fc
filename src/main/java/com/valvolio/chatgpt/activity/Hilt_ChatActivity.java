package com.valvolio.chatgpt.activity;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.solneto.xbqsdk.component.activity.VBActivity;

import unnamed.ActivityComponentManager;
import unnamed.ChatActivityContextListener;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.HiltViewModelFactories;

/**
 * Base for the chat screen's activity. The constructor registers ChatActivityContextListener, so
 * it is called once the activity has a context.
 */
public abstract class Hilt_ChatActivity<T extends ViewBinding> extends VBActivity<T> implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_ChatActivity() {
    this.addOnContextAvailableListener(new ChatActivityContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // Lazily creates the component manager with double-checked locking.
    if (componentManager == null) {
      // The second null check inside the lock stops two threads that both saw null from each
      // creating a manager. volatile makes the stored reference visible to other threads.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    // Both paths above leave componentManager set, and this class never clears it.
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass default factory is passed in, not discarded, so HiltViewModelFactories
    // receives it alongside this activity.
    return HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
