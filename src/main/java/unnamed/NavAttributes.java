/*
 * Holds attribute-id arrays for ActivityNavigator, NavHost and NavInclude. Each index constant
 * gives one attribute's position in its array, so ActivityNavigator_action = 1 selects the second
 * entry.
 */
package unnamed;

public abstract class NavAttributes {
	public static int[] ActivityNavigator = { 16842755,2130968578,2130968984,2130968985,2130969806 };
	public static int ActivityNavigator_action = 1;
	public static int ActivityNavigator_android_name = 0;
	public static int ActivityNavigator_data = 2;
	public static int ActivityNavigator_dataPattern = 3;
	public static int ActivityNavigator_targetPackage = 4;

	public static int[] NavHost = { 2130969516 };
	public static int NavHost_navGraph = 0;

	public static int[] NavInclude = { 2130969161 };
	public static int NavInclude_graph = 0;
}
