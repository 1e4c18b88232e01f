/*
 * Turns a Measurable's identifier into text, trying androidx.compose.ui.layout.a.a first, then
 * MeasurableTags.getTag, and returning the string "null" when neither yields a value.
 */
package unnamed;

public abstract class ValueFormatter {
	public static final String toDisplayString(Measurable measurable) {
		Object id = androidx.compose.ui.layout.a.a(measurable);
		if (id == null) {
			id = MeasurableTags.getTag(measurable);
		}
		if (id != null) {
			String text = id.toString();
			if (text != null) {
				return text;
			}
		}
		return "null";
	}
}
