package com.valvolio.chatgpt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.solneto.xbqsdk.core.ui.mine.XbqMineFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

import unnamed.SettingFragmentInjector;

public abstract class Hilt_SettingFragment extends XbqMineFragment {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Returns null only while there is no base context and disableGetContextFix is false. Otherwise the
    // wrapper is built on first use and returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    createContextWrapper();
    return contextWrapper;
  }

  /**
   * The wrapper is built once. Later calls keep it, so disableGetContextFix reflects the context seen at
   * that first build.
   */
  private void createContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper)
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void inject() {
    // Both onAttach overloads call this, and the flag makes injection run at most once.
    if (!injected) {
      injected = true;
      ((SettingFragmentInjector) this.generatedComponent()).injectSettingFragment((SettingFragment) this);
    }
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // A wrapper kept from an earlier attach must wrap this same activity. Attaching to a different
    // one fails this state check.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    createContextWrapper();
    inject();
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    createContextWrapper();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive a context that wraps this fragment, not only the host activity.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
