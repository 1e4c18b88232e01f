/*
 * Tracks the insets and visibility of one window-insets type in snapshot MutableState, so anyone
 * reading either value sees updates. update copies both values from a WindowInsetsCompat when the
 * type passes its mask, and the edge getters return the current insets. Identity depends on the
 * type alone; the name appears only in toString.
 */
package unnamed;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public final class ViewInsets implements InsetsProvider {
    private final MutableState insetsState;
    private final String name;
    private final MutableState visibleState;
    private final int type;

    public ViewInsets(int i, String str) {
        // A WindowInsetsCompat type bit mask; it selects which insets update reads and decides
        // equality.
        this.type = i;
        this.name = str;
        // Starts with Insets.NONE and visible set to true until the first matching update.
        this.insetsState = SnapshotStateKt.mutableStateOf(Insets.NONE, null, 2, null);
        this.visibleState = SnapshotStateKt.mutableStateOf(Boolean.TRUE, null, 2, null);
    }

    private final void setVisible(boolean z) {
        this.visibleState.setValue(Boolean.valueOf(z));
    }

    @Override // unnamed.InsetsProvider
    public int getTop(Density density) {
        return getInsets().top;
    }

    @Override // unnamed.InsetsProvider
    public int getRight(Density density, LayoutDirection layoutDirection) {
        return getInsets().right;
    }

    @Override // unnamed.InsetsProvider
    public int getBottom(Density density) {
        return getInsets().bottom;
    }

    @Override // unnamed.InsetsProvider
    public int getLeft(Density density, LayoutDirection layoutDirection) {
        // Returns the raw physical left edge; left and right are not swapped for right-to-left
        // layouts.
        return getInsets().left;
    }

    public final Insets getInsets() {
        return (Insets) this.insetsState.readValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewInsets)) {
            return false;
        }
        // Equal when the types match, whatever the name or current insets; hashCode returns the
        // type, which keeps the two consistent.
        return this.type == ((ViewInsets) obj).type;
    }

    public final void setInsets(Insets insets) {
        this.insetsState.setValue(insets);
    }

    public final void update(WindowInsetsCompat windowInsetsCompat, int i) {
        // A mask of 0 updates unconditionally; otherwise only a type sharing a bit with the mask
        // applies. For example, type 1 with mask 3 updates (1 & 3 = 1), but with mask 4 it is
        // skipped.
        if (i == 0 || (this.type & i) != 0) {
            setInsets(windowInsetsCompat.getInsets(this.type));
            setVisible(windowInsetsCompat.isVisible(this.type));
        }
    }

    @Override
    public int hashCode() {
        return this.type;
    }

    @Override
    public String toString() {
        // For example, a name of ime with a bottom inset of 300 prints ime(0, 0, 0, 300).
        return this.name + "(" + getInsets().left + ", " + getInsets().top + ", " + getInsets().right + ", " + getInsets().bottom + ")";
    }
}
