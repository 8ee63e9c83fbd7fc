/*
 * Abstract fragment base that wraps its context for dependency injection and injects itself once
 * on attach. AndroidX's onAttach(Context) calls onAttach(Activity) when there is a host activity,
 * so the Activity overload usually builds the wrapper and injects first, and the injected flag
 * turns the later call into a no-op. getContext and onGetLayoutInflater hand out contexts wrapped
 * for this fragment. The component comes from a FragmentComponentManager that is created lazily
 * under a lock.
 */
package com.solneto.xbqsdk.core.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.HiltViewModelFactories;
import unnamed.XbqMineFragmentInjector;

public abstract class Hilt_XbqMineFragment extends Fragment implements GeneratedComponentManager<Object> {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean disableGetContextFix;

  public volatile FragmentComponentManager generatedComponentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_XbqMineFragment() {}

  @Override
  public final Object generatedComponent() {
    // The read outside the lock is cheap once the manager is set, and the recheck inside it keeps
    // one stored manager even when threads race; volatile makes that manager visible to them.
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
   * The wrapper is built only once. Later calls keep the first wrapper, and disableGetContextFix keeps
   * the check result taken from the base context at that moment.
   */
  public final void initContextWrapper() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper)
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Sets the flag before injecting so repeated attaches skip the call. The cast to XbqMineFragment
   * means any other subclass fails here with ClassCastException.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((XbqMineFragmentInjector) generatedComponent()).injectXbqMineFragment((XbqMineFragment) this);
    }
  }

  @Override
  public Context getContext() {
    // After detach the base context is null. By default this returns null, but if the fix flag was
    // read as disabled, the wrapper kept from the first initContextWrapper call is returned
    // instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
      initContextWrapper();
      inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    // The base inflater is cloned with a wrapper around it, so views inflated for this fragment
    // get the fragment-bound context.
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return baseLayoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }


  @Override
  @MainThread
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper fragmentContextWrapper =
        componentContext;
    // Throws IllegalStateException when a wrapper left from an earlier attach belongs to a
    // different activity, because the cached wrapper and component would still point at the old
    // host.
    Preconditions.checkState(
            fragmentContextWrapper == null ||
                    FragmentComponentManager.findActivity(
                            fragmentContextWrapper)
                            == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                    + " should not be retained.");
      initContextWrapper();
      inject();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}
