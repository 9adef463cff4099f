/*
 * Declares one method that takes an SRAuthActivity, leaving all behaviour to implementing classes.
 */
package com.quararo.smartread;

public interface SRAuthActivity_GeneratedInjector {
  void injectSRAuthActivity(SRAuthActivity sRAuthActivity);
}
