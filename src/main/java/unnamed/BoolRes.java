/*
 * Maps boolean resource names to integer IDs as public static fields, one per resource. The values
 * run consecutively from the first field to the last in declaration order.
 */
package unnamed;

public abstract class BoolRes {
  public static int abc_action_bar_embed_tabs = 0x7f050000;

  public static int abc_config_actionMenuItemAllCaps = 0x7f050001;

  public static int ctIsTablet = 0x7f050002;

  public static int enable_system_alarm_service_default = 0x7f050003;

  public static int enable_system_foreground_service_default = 0x7f050004;

  public static int enable_system_job_service_default = 0x7f050005;

  public static int mtrl_btn_textappearance_all_caps = 0x7f050006;

  public static int workmanager_test_configuration = 0x7f050007;
}
