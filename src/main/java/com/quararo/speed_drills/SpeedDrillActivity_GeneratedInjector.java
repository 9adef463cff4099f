/*
 * Declares one method that injects dependencies into a given SpeedDrillActivity.
 */
package com.quararo.speed_drills;

public interface SpeedDrillActivity_GeneratedInjector {
  void injectSpeedDrillActivity(SpeedDrillActivity speedDrillActivity);
}
