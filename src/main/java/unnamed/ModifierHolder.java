/*
 * A modifier element that exposes the ModifierNode it holds.
 */
package unnamed;

public interface ModifierHolder extends Modifier.Element {
    ModifierNode getModifier();
}
