/*
 * Declares one method that takes a SmartReadActivity, leaving all behaviour to implementing
 * classes.
 */
package com.quararo.smartread;

public interface SmartReadActivity_GeneratedInjector {
  void injectSmartReadActivity(SmartReadActivity smartReadActivity);
}
