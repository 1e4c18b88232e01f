/*
 * Holds four integer resource ids assigned in the static initializer. The fields are public and
 * non-final, so other code can reassign them at runtime.
 */
package unnamed;

public abstract class WorkManagerResources {
  public static int enable_system_alarm_service_default;
  public static int enable_system_foreground_service_default;
  public static int enable_system_job_service_default;
  public static int workmanager_test_configuration;
  
  static {
    enable_system_alarm_service_default = 2131034115;
    enable_system_foreground_service_default = 2131034116;
    enable_system_job_service_default = 2131034117;
    workmanager_test_configuration = 2131034119;
  }
}
