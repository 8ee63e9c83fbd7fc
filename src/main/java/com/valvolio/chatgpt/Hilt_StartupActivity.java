/*
 * Abstract activity base that adds injection plumbing to VBActivity: it lazily creates one
 * ActivityComponentManager per activity, returns that manager's component from generatedComponent,
 * and routes getDefaultViewModelProviderFactory through HiltViewModelFactories wrapped around the
 * superclass factory.
 */
package com.valvolio.chatgpt;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.solneto.xbqsdk.component.activity.VBActivity;

import unnamed.ActivityComponentManager;
import unnamed.StartupActivityContextListener;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.HiltViewModelFactories;

public abstract class Hilt_StartupActivity<T extends ViewBinding> extends VBActivity<T>
        implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked first check can never see a partly built manager; it is assigned at
     * most once, inside the lock.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_StartupActivity() {
        // Registers a listener that runs once the context is available.
        addOnContextAvailableListener(new StartupActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager using double-checked locking.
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
        // The superclass factory is passed in, not discarded, so getActivityFactory can wrap it.
        return HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
