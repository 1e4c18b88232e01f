package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * A {@link ViewGroup} that measures to zero size, ignores layout and invalidation requests
 * and reports no children unless {@code childrenVisible} is set.
 */
public abstract class SuppressedChildrenViewGroup extends ViewGroup {

    private boolean childrenVisible;

    public SuppressedChildrenViewGroup(Context context) {
        super(context);
        // The group measures to 0 × 0, so clipping would hide every child. Both kinds of clipping
        // are turned off.
        setClipChildren(false);
        setClipToPadding(false);
        setTag(TagIds.hide_graphics_layer_in_inspector_tag, Boolean.TRUE);
    }

    /**
     * Returning null stops child invalidations from propagating to ancestors.
     */
    @Override // android.view.ViewGroup, android.view.ViewParent
    public ViewParent invalidateChildInParent(int[] iArr, Rect rect) {
        return null;
    }

    @Override // android.view.ViewGroup
    protected void onLayout(boolean z, int i, int i2, int i3, int i4) {
    }

    /**
     * Always measures 0 × 0, whatever the parent's spec.
     */
    @Override // android.view.View
    protected void onMeasure(int i, int i2) {
        setMeasuredDimension(0, 0);
    }

    /**
     * This is a no-op, so layout requests from children never reach the ancestors.
     */
    @Override // android.view.View
    public void requestLayout() {
    }

    @Override // android.view.View
    public void forceLayout() {
    }

    /**
     * Unless childrenVisible is set, the group reports no children to anything that iterates them.
     */
    @Override // android.view.ViewGroup
    public int getChildCount() {
        if (this.childrenVisible) {
            return super.getChildCount();
        }
        return 0;
    }

    /**
     * Draws one child through ViewGroup.drawChild onto the Android canvas behind drawScope, at
     * drawing time j.
     */
    public final void drawChildInLayer(DrawScope drawScope, View view, long j) {
        super.drawChild(CanvasKt.toAndroidCanvas(drawScope), view, j);
    }
}
