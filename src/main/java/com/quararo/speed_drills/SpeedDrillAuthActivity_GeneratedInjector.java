/*
 * Declares one method that injects dependencies into a given SpeedDrillAuthActivity.
 */
package com.quararo.speed_drills;

public interface SpeedDrillAuthActivity_GeneratedInjector {
  void injectSpeedDrillAuthActivity(SpeedDrillAuthActivity speedDrillAuthActivity);
}
