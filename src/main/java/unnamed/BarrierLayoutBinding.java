/*
 * Abstract data-binding base for a layout with a barrier, a divider view and two text views.
 * Subclasses get those views as final public fields fixed at construction. They also keep four
 * bindable values: title, subtitle and duration text, and a selected flag. The abstract setters
 * are where a concrete binding stores each value and applies it to the views.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

public abstract class BarrierLayoutBinding extends ViewDataBinding {
    public final Barrier barrier;

    public final View dividerView;

    public final TextView primaryText;

    public final TextView secondaryText;

    protected String titleText;

    protected String subtitleText;

    protected String durationText;

    protected Boolean selected;

    protected BarrierLayoutBinding(Object bindingComponent, View root, int localFieldCount, Barrier barrier, View dividerView, TextView primaryText, TextView secondaryText) {
        super(bindingComponent, root, localFieldCount);
        this.barrier = barrier;
        this.dividerView = dividerView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public abstract void setTitleText(String titleText);

    public abstract void setSubtitleText(String subtitleText);

    public abstract void setDurationText(String durationText);

    public abstract void setSelected(Boolean selected);
}
