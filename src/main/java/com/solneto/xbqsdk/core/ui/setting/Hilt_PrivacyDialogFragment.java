/*
 * Abstract DialogFragment base that supplies a context wrapper and performs injection on attach.
 * AndroidX's onAttach(Context) calls onAttach(Activity) when a host activity exists, so the
 * Activity overload usually builds the wrapper with initContextWrapper and injects first. The
 * injected flag then stops the Context overload from injecting again. getContext and
 * onGetLayoutInflater expose contexts bound to this fragment, and the component comes from a
 * FragmentComponentManager created lazily. All of these overrides are final, so subclasses cannot
 * change the attach order.
 */
package com.solneto.xbqsdk.core.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.PrivacyDialogFragmentInjector;
import unnamed.HiltViewModelFactories;

public abstract class Hilt_PrivacyDialogFragment extends DialogFragment
    implements GeneratedComponentManager<Object> {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean disableGetContextFix;

  public volatile FragmentComponentManager generatedComponentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_PrivacyDialogFragment() {}

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile read skips the lock after first creation, and the
    // recheck inside the lock keeps a single manager.
    if (generatedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return generatedComponentManager.generatedComponent();
  }

  /**
   * Builds the wrapper only on the first call. disableGetContextFix keeps the check result taken from
   * the base context at that time.
   */
  public final void initContextWrapper() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper)
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // When detached, super.getContext() is null. This returns null unless the fix flag was read as
    // disabled; in that case the wrapper from the earlier initContextWrapper call is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // The flag is set before injecting, so whichever overload runs second skips the call.
    if (!injected) {
      injected = true;
      ((PrivacyDialogFragmentInjector) generatedComponent()).injectPrivacyDialogFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the base inflater into a wrapper bound to this fragment, so views inflated in the
    // dialog resolve through it.
    return baseLayoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  @Override
  @MainThread
  @CallSuper
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper fragmentContextWrapper =
        componentContext;
    // Throws IllegalStateException if a wrapper from an earlier attach is tied to another
    // activity, because the cached wrapper and component would still reference that former host.
    Preconditions.checkState(fragmentContextWrapper == null
                    || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                    + " retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((PrivacyDialogFragmentInjector) generatedComponent()).injectPrivacyDialogFragment();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
