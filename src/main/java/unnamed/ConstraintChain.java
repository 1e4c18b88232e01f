/*
 * Walks a chain of linked layout widgets along one orientation and records counts, sizes, weights
 * and key widgets in fields for later readers. ensureComputed runs the walk once, starting at
 * firstWidgetRef and following each widget's end anchor while the next widget's start anchor
 * points back. Along the way it rewrites each widget's nextChainWidget and
 * nextMatchConstraintWidget links for this orientation. isValid ends true only when
 * match-constrained widgets carry both a negative and a non-negative weight.
 */
package unnamed;

import java.util.ArrayList;

public class ConstraintChain
{

    public ConstraintChain(LayoutWidget widget, int i, boolean flag)
    {
        totalWeight = 0.0F;
        orientation = i;
        isWrap = flag;
        firstWidgetRef = widget;
    }

    private void computeChain()
    {
        // Two anchors per orientation: index i is followed back to the previous widget and i+1
        // forward to the next, so orientation 1 uses anchors 2 and 3.
        int i = orientation * 2;
        LayoutWidget widget = firstWidgetRef;
        boolean flag = true;
        isWrapContent = true;
        LayoutWidget previous = widget;
        boolean done = false;
        while (!done)
        {
            widgetCount++;
            LayoutWidget next = null;
            // Both links are cleared first, so the last widget walked keeps no next link from an
            // earlier walk.
            widget.nextChainWidget[orientation] = null;
            widget.nextMatchConstraintWidget[orientation] = null;
            // Widgets with visibility 8 are still walked and linked but add nothing to counts,
            // sizes or match-constraint lists.
            if (widget.getVisibility() != 8)
            {
                visibleCount++;
                if (widget.getDimensionBehaviour(orientation) != LayoutWidget.DimensionBehaviour.MATCH_CONSTRAINT)
                    totalSize = totalSize + widget.getLength(orientation);
                totalSize = totalSize + widget.anchors[i].getMargin();
                totalSize = totalSize + widget.anchors[i + 1].getMargin();
                wrapSize = wrapSize + widget.anchors[i].getMargin();
                wrapSize = wrapSize + widget.anchors[i + 1].getMargin();
                if (firstWidget == null)
                    firstWidget = widget;
                lastWidget = widget;
                if (widget.dimensionBehaviours[orientation] == LayoutWidget.DimensionBehaviour.MATCH_CONSTRAINT)
                {
                    int matchDefault = widget.resolvedMatchConstraintDefault[orientation];
                    // Defaults 0, 2 and 3 all count and add weight, but only 0 and 3 pass
                    // isMatchConstrained and join matchConstrainedWidgets.
                    if (matchDefault == 0 || matchDefault == 3 || matchDefault == 2)
                    {
                        matchConstrainedCount++;
                        float f = widget.weights[orientation];
                        // Weights of zero or less add nothing to totalWeight.
                        if (f > 0.0F)
                            totalWeight = totalWeight + f;
                        if (isMatchConstrained(widget, orientation))
                        {
                            if (f < 0.0F)
                                hasNegativeWeight = true;
                            else
                                hasPositiveWeight = true;
                            if (matchConstrainedWidgets == null)
                                matchConstrainedWidgets = new ArrayList();
                            matchConstrainedWidgets.add(widget);
                        }
                        if (firstMatchConstrained == null)
                            firstMatchConstrained = widget;
                        // nextMatchConstraintWidget forms a separate list from
                        // firstMatchConstrained to lastMatchConstrained that skips the other
                        // widgets.
                        if (lastMatchConstrained != null)
                            lastMatchConstrained.nextMatchConstraintWidget[orientation] = widget;
                        lastMatchConstrained = widget;
                    }
                    // A non-zero default, min or max on this axis, or any dimension ratio, clears
                    // isWrapContent for the whole chain.
                    if (orientation == 0)
                    {
                        if (widget.matchConstraintDefaultWidth != 0)
                            isWrapContent = false;
                        else
                        if (widget.matchConstraintMinWidth != 0 || widget.matchConstraintMaxWidth != 0)
                            isWrapContent = false;
                    } else
                    if (widget.matchConstraintDefaultHeight != 0)
                    {
                        isWrapContent = false;
                    } else
                    if (widget.matchConstraintMinHeight != 0 || widget.matchConstraintMaxHeight != 0)
                    {
                        isWrapContent = false;
                    }
                    if (widget.dimensionRatio != 0.0F)
                    {
                        isWrapContent = false;
                        hasDimensionRatio = true;
                    }
                }
            }
            // On the first pass previous is the widget itself, so no self-link is made.
            if (previous != widget)
                previous.nextChainWidget[orientation] = widget;
            // follow the end anchor to the next widget, if it links back to this one
            WidgetAnchor target = widget.anchors[i + 1].target;
            if (target != null)
            {
                LayoutWidget owner = target.owner;
                WidgetAnchor backTarget = owner.anchors[i].target;
                if (backTarget != null && backTarget.owner == widget)
                    next = owner;
            }
            if (next == null)
            {
                next = widget;
                done = true;
            }
            previous = widget;
            widget = next;
        }

        // The outer margins of the first and last visible widgets leave totalSize but stay in
        // wrapSize: two visible fixed widgets of length 50 with every margin 8 give totalSize 132
        // - 16 = 116 and wrapSize 32.
        LayoutWidget widget5 = firstWidget;
        if (widget5 != null)
            totalSize = totalSize - widget5.anchors[i].getMargin();
        widget5 = lastWidget;
        if (widget5 != null)
            totalSize = totalSize - widget5.anchors[i + 1].getMargin();
        // widget is the final widget walked, which may be hidden, unlike lastWidget.
        lastVisibleWidget = widget;
        if (orientation == 0 && isWrap)
            headWidget = widget;
        else
            headWidget = firstWidgetRef;
        if (!hasPositiveWeight || !hasNegativeWeight)
            flag = false;
        isValid = flag;
    }

    /**
     * True only for a visible widget that is MATCH_CONSTRAINT on axis i with resolved default 0 or
     * 3.
     */
    private static boolean isMatchConstrained(LayoutWidget widget, int i)
    {
        boolean flag = true;
        if (widget.getVisibility() == 8)
            flag = false;
        else
        if (widget.dimensionBehaviours[i] != LayoutWidget.DimensionBehaviour.MATCH_CONSTRAINT)
            flag = false;
        else
        {
            i = widget.resolvedMatchConstraintDefault[i];
            if (i != 0 && i != 3)
                flag = false;
        }
        return flag;
    }

    /**
     * computeChain adds to its counters rather than resetting them, so a second run would double
     * widgetCount, totalSize and the rest.
     */
    public void ensureComputed()
    {
        if (!isComputed)
            computeChain();
        isComputed = true;
    }

    protected LayoutWidget firstWidgetRef;
    protected LayoutWidget headWidget;
    protected LayoutWidget firstWidget;
    protected LayoutWidget lastWidget;
    protected LayoutWidget firstMatchConstrained;
    protected LayoutWidget lastMatchConstrained;
    protected LayoutWidget lastVisibleWidget;
    protected boolean hasPositiveWeight;
    protected boolean hasNegativeWeight;
    protected float totalWeight;
    protected ArrayList matchConstrainedWidgets;
    protected int widgetCount;
    protected boolean hasDimensionRatio;
    protected int matchConstrainedCount;
    protected boolean isValid;
    int visibleCount;
    int totalSize;
    int wrapSize;
    boolean isWrapContent;
    private boolean isWrap;
    private int orientation;
    private boolean isComputed;

}
