/*
 * Pins each referenced widget vertically. Its old vertical constraints are cleared first. The top
 * edge then goes to the first target that is set, or to the parent when none is. The bottom edge
 * is chosen the same way. A bias is written only when it differs from the centred default.
 */
package unnamed;

/**
 * An implementation of Vertical Alignment Constraint
 */
public class AlignVerticalConstraint extends BaseHelperWidget {
    /**
     * At 0.5 the widget sits centred between its top and bottom anchors, and apply() then writes
     * no bias.
     */
    private float alignmentBias = 0.5f;
    public AlignVerticalConstraint(LayoutState state) {
        super(state, LayoutState.WidgetType.ALIGN_VERTICALLY);
    }

    @Override
    public void apply() {
        for (Object o : references) {
            final ConstraintBuilder constraintBuilder = layoutState.constraints(o);

            // Clearing first stops earlier vertical constraints from staying alongside the new
            // ones.
            constraintBuilder.clearVertical();

            // When both top targets are set, top-to-top wins. The bottom edge follows the same
            // rule, with bottom-to-bottom taking priority.
            if (topToTopTarget != null) {
                constraintBuilder.topToTop(topToTopTarget);
            } else if (topToBottomTarget != null) {
                constraintBuilder.topToBottom(topToBottomTarget);
            } else {
                constraintBuilder.topToTop(LayoutState.PARENT);
            }

            if (bottomToBottomTarget != null) {
                constraintBuilder.bottomToBottom(bottomToBottomTarget);
            } else if (bottomToTopTarget != null) {
                constraintBuilder.bottomToTop(bottomToTopTarget);
            } else {
                constraintBuilder.bottomToBottom(LayoutState.PARENT);
            }

            if (alignmentBias != 0.5f) {
                constraintBuilder.verticalBias(alignmentBias);
            }

        }
    }
}
