/*
 * Hilt base for XbqRegisterFragment. It builds the fragment component on first demand, replaces
 * the fragment's context and layout inflater with wrappers bound to that component, and injects
 * fields on the first attach. The wrapper is created once, on attach or on the first getContext
 * call after attach, and is reused afterwards. The injected flag keeps injection to a single run
 * even if the fragment is attached again.
 */
package com.solneto.xbqsdk.core.ui.account;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.viewbinding.ViewBinding;

import com.solneto.xbqsdk.component.activity.VBFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.XbqRegisterFragmentInjector;

/**
 * Fragment base that wraps its context so lookups reach the fragment's component, and injects
 * itself once on attach.
 */
public abstract class Hilt_XbqRegisterFragment<T extends ViewBinding> extends VBFragment<T>
    implements GeneratedComponentManager<Object> {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * This flag is read once, together with the wrapper. When it is true, getContext keeps returning
   * the wrapper even after the fragment has detached.
   */
  public boolean disableGetContextFix;

  /**
   * The field is volatile and uses double-checked locking, so every thread sees the single manager
   * built in generatedComponent.
   */
  public volatile FragmentComponentManager generatedComponentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (generatedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return generatedComponentManager.generatedComponent();
  }

  private void initContextWrapper() {
    if (componentContext == null) {
      // The wrapper is built only once, so later attaches reuse the wrapper around the first
      // context.
      componentContext = (ViewComponentManager.FragmentContextWrapper)
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Null before the first attach; afterwards the wrapper, kept as the flag allows.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    // super.onAttach must run first so that super.getContext() is non-null when the wrapper is
    // built.
    super.onAttach(context);
    initContextWrapper();
    // The flag is set before injecting, so a re-attach after a detach skips injection.
    if (!injected) {
      injected = true;
      ((XbqRegisterFragmentInjector) generatedComponent()).injectXbqRegisterFragment(
          (XbqRegisterFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with a component-bound wrapper makes views inflated by this fragment resolve the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
