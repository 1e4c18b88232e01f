/*
 * Measures the space one widget and the widgets linked to it need along one axis. computeOffset
 * checks that the anchor widget fits the requested direction and whether its start and end attach
 * to the layout's reference widget, then picks one of four formulas. The two private walkers
 * follow anchor links recursively, crossing each widget by its size, to find the farthest reach
 * left or right. addChild appends widgets and moves tail, which starts as the anchor.
 */
package unnamed;

import java.util.ArrayList;

class ChainSpacer {
    public int weight = 0;
    public boolean fixed = false;
    /**
     * Each construction takes the shared counter's current value and increments it, so instances
     * are numbered in creation order.
     */
    int index = nextIndex++;
    ConstraintWidget anchor = null;
    ConstraintWidget tail = null;
    ArrayList<ConstraintWidget> children = new ArrayList<>();
    int depth;
    public static int nextIndex;

    ChainSpacer(ConstraintWidget widget, int startDepth) {
        this.anchor = widget;
        this.tail = widget;
        this.depth = startDepth;
    }

    /**
     * Walks left from anchor2 at pos: each link to another widget adds its margin, and a widget's
     * end anchor is crossed by its size to its start. Boundary widgets stop the walk; the result
     * is the smallest position reached, at most pos.
     */
    private long minLeftExtent(ConstraintAnchor anchor2, long pos) {
        ConstraintWidget owner = anchor2.owner;
        if (owner instanceof BoundaryWidget) {
            return pos;
        }

        int count = anchor2.children.size();
        long minPosition = pos;

        for (int i = 0; i < count; i++) {
            AnchorTarget target = anchor2.children.get(i);
            if (target instanceof ConstraintAnchor) {
                ConstraintAnchor next = (ConstraintAnchor) target;
                if (next.owner != owner) {
                    minPosition = Math.min(minPosition, minLeftExtent(next, next.margin + pos));
                }
            }
        }

        if (anchor2 == owner.end) {
            long width = owner.getSize();
            long leftPos = pos - width;

            minPosition = Math.min(minPosition, minLeftExtent(owner.start,
                    leftPos));
            minPosition = Math.min(minPosition, leftPos - owner.start.margin);
        }
        return minPosition;
    }

    /**
     * Mirror of minLeftExtent, crossing from start to end and keeping the largest position.
     * Example: a 50-wide widget with no links, entered at its start with pos 0 and end margin 8,
     * gives max(0, 50, 42) = 50.
     */
    private long maxLeftExtent(ConstraintAnchor anchor2, long pos) {
        ConstraintWidget owner = anchor2.owner;
        if (owner instanceof BoundaryWidget) {
            return pos;
        }
        int count = anchor2.children.size();
        long maxPosition = pos;

        for (int i = 0; i < count; i++) {
            AnchorTarget target = anchor2.children.get(i);
            if (target instanceof ConstraintAnchor) {
                ConstraintAnchor next = (ConstraintAnchor) target;
                if (next.owner != owner) {
                    maxPosition = Math.max(maxPosition, maxLeftExtent(next, next.margin + pos));
                }
            }
        }

        if (anchor2 == owner.start) {
            long width = owner.getSize();
            long rightPos = pos + width;

            maxPosition = Math.max(maxPosition, maxLeftExtent(owner.end, rightPos));
            maxPosition = Math.max(maxPosition, rightPos - owner.end.margin);
        }
        return maxPosition;
    }

    public void addChild(ConstraintWidget child) {
        children.add(child);
        tail = child;
    }

    public long computeOffset(ChainLayout chainPixelLayout, int layoutDirection) {
        ConstraintWidget direction;
        // A widget whose orientation differs from layoutDirection adds 0; without an orientation,
        // direction 0 needs a HorizontalWidget and any other value a VerticalWidget.
        if (anchor instanceof OrientedWidget) {
            if (((OrientedWidget) anchor).orientation != layoutDirection) {
                return 0;
            }
        } else if (layoutDirection == 0) {
            if (!(anchor instanceof HorizontalWidget)) {
                return 0;
            }
        } else if (!(anchor instanceof VerticalWidget)) {
            return 0;
        }

        if (layoutDirection == 0) {
            direction = chainPixelLayout.horizontal;
        } else {
            direction = chainPixelLayout.vertical;
        }

        ConstraintAnchor homeStart = direction.start;
        ConstraintAnchor homeEnd = direction.end;

        boolean connectedStart = anchor.start.targets.contains(homeStart);
        boolean connectedEnd = anchor.end.targets.contains(homeEnd);
        long anchorSize = anchor.getSize();

        // Both sides attached: the slack is split by bias and rounded. Example: bias 0.5 with
        // drifts 10 and 10 gives perBias 40, offsets 20 and 20, so size 100 with zero margins
        // gives 140; a bias of 0 or below leaves perBias 0.
        if (connectedStart && connectedEnd) {
            long leftRuns = maxLeftExtent(anchor.start, 0);
            long rightRuns = minLeftExtent(anchor.end, 0);
            long leftDrift = leftRuns - anchorSize;

            if (leftDrift >= -anchor.end.margin) {
                leftDrift += anchor.end.margin;
            }

            long rightDrift = -rightRuns - anchorSize - anchor.start.margin;
            if (rightDrift >= anchor.start.margin) {
                rightDrift -= anchor.start.margin;
            }

            float bias = anchor.widget.getBias(layoutDirection);

            float perBias = 0;
            if (bias > 0) {
                perBias = (long) (rightDrift / bias + leftDrift / (1 - bias));
            }

            long offsetToA = (long) (perBias * bias + 0.5f);
            long offsetToB = (long) (perBias * (1 - bias) + 0.5f);
            long distanceBetweenAandB = offsetToA + anchorSize + offsetToB;
            long leftOffset = distanceBetweenAandB + anchor.start.margin;
            return leftOffset - anchor.end.margin;
        } else if (connectedStart) {
            return Math.max(maxLeftExtent(anchor.start, anchor.start.margin),
                    anchor.start.margin + anchorSize);
        } else if (connectedEnd) {
            return Math.max(-minLeftExtent(anchor.end, anchor.end.margin),
                    -anchor.end.margin + anchorSize);
        } else {
            // Unattached: start margin 8, size 100 and end margin 4 give 104.
            return anchor.start.margin + anchor.getSize() - anchor.end.margin;
        }
    }
}
