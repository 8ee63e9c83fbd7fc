/*
 * Subclass base that adds its own context-available listener and overrides inject to inject
 * through XbqVipActivityInjector once, guarded by the injected flag declared here.
 */
package com.solneto.xbqsdk.core.ui.product.vip;

import unnamed.XbqVipActivityInjector;
import unnamed.XbqVipContextAvailableListener;

public abstract class Hilt_XbqVipActivity extends XbqBaseVipActivity {
  public boolean injected = false;

  public Hilt_XbqVipActivity() {
    addOnContextAvailableListener(new XbqVipContextAvailableListener(this));
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((XbqVipActivityInjector) generatedComponent()).injectXbqVipActivity(
          (XbqVipActivity) this);
    }
  }
}
