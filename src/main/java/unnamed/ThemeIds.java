/*
 * Holds theme resource id constants for dialog windows and floating dialogs.
 */
package unnamed;

public abstract class ThemeIds {
	public static int DialogWindowTheme = 2132083028;
	public static int FloatingDialogTheme = 2132083063;
	public static int FloatingDialogWindowTheme = 2132083064;
}
