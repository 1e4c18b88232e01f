/*
 * Positions a guideline widget along one axis by resolving a single anchor node, start, in a
 * dependency graph of layout runs. apply wires start to the parent's start or end node and makes
 * the widget's own run edges depend on it. update then computes the position once start is ready,
 * and applyAlignment copies the resolved value into the widget's final left or top. The widget
 * must be a GuidelineWidget, since the constructor, update, apply and applyAlignment all cast to
 * it.
 */
package unnamed;

class AlignmentConstraint extends LayoutRun {
    /**
     * Clears both of the widget's runs, then caches the guideline orientation; a widget that is
     * not a GuidelineWidget fails the cast.
     */
    AlignmentConstraint(LayoutWidget widget) {
        super(widget);
        widget.horizontalRun.reset();
        widget.verticalRun.reset();
        this.orientation = ((GuidelineWidget) widget).getOrientation();
    }

    /**
     * Adds a two-way edge: node becomes a dependent of start and lists start among its targets, so
     * start drives node.
     */
    private void link(AnchorNode node) {
        this.start.dependents.add(node);
        node.targets.add(this.start);
    }

    @Override
    public void update(DependencyLink dependency) {
        // Does nothing until start is ready, and nothing once it is resolved, so the position is
        // computed at most once until reset clears it.
        AnchorNode start = this.start;
        if (!start.ready) {
            return;
        }
        if (start.resolved) {
            return;
        }
        // The first target is the parent node linked in apply; for example a target value of 1001
        // with a percent of 0.5 gives 500.5 + 0.5 = 501.0, cast to 501.
        AnchorNode target = (AnchorNode) start.targets.get(0);
        GuidelineWidget guideline = (GuidelineWidget) this.widget;
        // Percent guidelines resolve against the parent's size, rounded to the nearest pixel
        int position = (int) (target.value * guideline.getRelativePercent() + 0.5F);
        this.start.resolve(position);
    }

    @Override
    void apply() {
        GuidelineWidget guideline = (GuidelineWidget) this.widget;
        int relativeBegin = guideline.getRelativeBegin();
        int relativeEnd = guideline.getRelativeEnd();
        guideline.getRelativePercent();
        // Orientation 1 ties the guideline to the parent's horizontal run and any other value uses
        // the vertical run; in each branch a begin offset wins over an end offset, and -1 marks an
        // offset as unset.
        if (guideline.getOrientation() == 1) {
            if (relativeBegin != -1) {
                this.start.targets.add(this.widget.parent.horizontalRun.start);
                this.widget.parent.horizontalRun.start.dependents.add(this.start);
                this.start.margin = relativeBegin;
            } else if (relativeEnd != -1) {
                this.start.targets.add(this.widget.parent.horizontalRun.end);
                this.widget.parent.horizontalRun.end.dependents.add(this.start);
                this.start.margin = -relativeEnd;
            } else {
                AnchorNode start = this.start;
                start.delegateToRun = true;
                start.targets.add(this.widget.parent.horizontalRun.end);
                this.widget.parent.horizontalRun.end.dependents.add(this.start);
            }
            // The widget's own start and end both follow start, so both edges of the guideline's
            // run are driven by the same node.
            link(this.widget.horizontalRun.start);
            link(this.widget.horizontalRun.end);
        } else {
            if (relativeBegin != -1) {
                this.start.targets.add(this.widget.parent.verticalRun.start);
                this.widget.parent.verticalRun.start.dependents.add(this.start);
                this.start.margin = relativeBegin;
            } else if (relativeEnd != -1) {
                this.start.targets.add(this.widget.parent.verticalRun.end);
                this.widget.parent.verticalRun.end.dependents.add(this.start);
                this.start.margin = -relativeEnd;
            } else {
                AnchorNode start = this.start;
                start.delegateToRun = true;
                start.targets.add(this.widget.parent.verticalRun.end);
                this.widget.parent.verticalRun.end.dependents.add(this.start);
            }
            link(this.widget.verticalRun.start);
            link(this.widget.verticalRun.end);
        }
    }

    @Override
    public void applyAlignment() {
        // Writes the resolved value to the left edge for orientation 1 and to the top edge
        // otherwise, matching the run chosen in apply.
        if (((GuidelineWidget) this.widget).getOrientation() == 1) {
            this.widget.setFinalLeft(this.start.value);
        } else {
            this.widget.setFinalTop(this.start.value);
        }
    }

    @Override
    void reset() {
        this.start.clear();
    }

    @Override
    boolean isFlexible() {
        return false;
    }
}
