/*
 * Draws Android EdgeEffect overscroll effects around the modified content. Each frame records the
 * content and every active edge effect into one lazily created RenderNode, then draws that node
 * onto the native canvas. Each edge is drawn by rotating the canvas about its origin. A negation
 * effect is drawn on the opposite side and finished at once. While an edge is stretched, its
 * opposite negation effect is pulled using the displacement held by the shared OverscrollState.
 * When any edge effect reports it is still animating, that state is invalidated so another frame
 * is drawn.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.widget.EdgeEffect;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

final class AndroidEdgeOverscroll extends InspectorValueInfo implements DrawModifier {
    private final OverscrollState overscrollState;
    private final EdgeEffectWrapper edgeEffects;
    /**
     * Starts null; getRenderNode creates it on first use and the same node is re-recorded on every
     * later frame.
     */
    private RenderNode renderNode;

    public AndroidEdgeOverscroll(OverscrollState overscrollState, EdgeEffectWrapper edgeEffects, Function1 inspectorInfo) {
        super(inspectorInfo);
        this.overscrollState = overscrollState;
        this.edgeEffects = edgeEffects;
    }

    /**
     * Each edge helper maps its edge to a rotation: top 0, right 90, bottom 180 and left 270
     * degrees.
     */
    private final boolean drawBottom(EdgeEffect effect, Canvas canvas) {
        return drawRotated(180.0f, effect, canvas);
    }

    private final boolean drawLeft(EdgeEffect effect, Canvas canvas) {
        return drawRotated(270.0f, effect, canvas);
    }

    private final boolean drawRight(EdgeEffect effect, Canvas canvas) {
        return drawRotated(90.0f, effect, canvas);
    }

    private final boolean drawTop(EdgeEffect effect, Canvas canvas) {
        return drawRotated(0.0f, effect, canvas);
    }

    /**
     * Zero degrees draws directly and skips the save and restore. Otherwise the canvas is rotated
     * for one draw and then restored to the exact save count, so the rotation cannot leak into
     * later edges. The result is EdgeEffect.draw's flag, which is true while the effect needs more
     * frames.
     */
    private final boolean drawRotated(float degrees, EdgeEffect effect, Canvas canvas) {
        if (degrees == 0.0f) {
            return effect.draw(canvas);
        }
        int saveCount = canvas.save();
        canvas.rotate(degrees);
        boolean status = effect.draw(canvas);
        canvas.restoreToCount(saveCount);
        return status;
    }

    /**
     * Lazy creation keeps one node per modifier instead of allocating a new one for every frame.
     */
    private final RenderNode getRenderNode() {
        RenderNode node = this.renderNode;
        if (node == null) {
            node = RenderNodes.create("AndroidEdgeEffectOverscrollEffect");
            this.renderNode = node;
        }
        return node;
    }

    /**
     * True when the left or right edge has work: an effect that is animating or a negation effect
     * that is stretched. hasHorizontalEdges applies the same test to the top and bottom edges.
     */
    private final boolean hasVerticalEdges() {
        EdgeEffectWrapper effects = this.edgeEffects;
        return effects.isLeftAnimating() || effects.isLeftNegationStretched()
                || effects.isRightAnimating() || effects.isRightNegationStretched();
    }

    private final boolean hasHorizontalEdges() {
        EdgeEffectWrapper effects = this.edgeEffects;
        return effects.isTopAnimating() || effects.isTopNegationStretched()
                || effects.isBottomAnimating() || effects.isBottomNegationStretched();
    }

    @Override
    public void draw(ContentDrawScope scope) {
        boolean invalidateFromEffect;
        float pull;
        // The size is pushed to the state before the empty check, so the state sees a zero size
        // too.
        this.overscrollState.updateSize(scope.getSize());
        // Zero-area content is drawn plainly; no node is recorded and no effect is drawn.
        if (Sizes.isEmpty(scope.getSize())) {
            scope.drawContent();
            return;
        }
        // The value is read only for its side effect.
        this.overscrollState.getRedrawSignal().getValue();
        // The edge padding in pixels sets both how much the node grows and how far the content is
        // shifted inside it.
        float topPadding = scope.toPx(OverscrollConfig.getEdgePadding());
        Canvas canvas = CanvasUtils.getNativeCanvas(scope.getDrawContext().getCanvas());
        EdgeEffectWrapper effects = this.edgeEffects;
        boolean hasHorizontalEdges = hasHorizontalEdges();
        boolean hasVerticalEdges = hasVerticalEdges();
        // The node is sized by which edges are active. When both axes are active, it matches the
        // canvas. With only top or bottom edges, it is widened by twice the rounded padding; a
        // padding of 10.4px rounds to 10, so the width grows by 20. With only left or right edges,
        // it is made taller by the same amount. With no active edge, the content is drawn directly
        // and nothing is recorded.
        if (hasHorizontalEdges && hasVerticalEdges) {
            getRenderNode().setPosition(0, 0, canvas.getWidth(), canvas.getHeight());
        } else if (hasHorizontalEdges) {
            int extraWidthForVerticalOverscroll = MathUtils.roundToInt(topPadding) * 2;
            getRenderNode().setPosition(0, 0, canvas.getWidth() + extraWidthForVerticalOverscroll, canvas.getHeight());
        } else if (hasVerticalEdges) {
            int extraHeightForHorizontalOverscroll = MathUtils.roundToInt(topPadding) * 2;
            getRenderNode().setPosition(0, 0, canvas.getWidth(), canvas.getHeight() + extraHeightForHorizontalOverscroll);
        } else {
            scope.drawContent();
            return;
        }
        RenderNode renderNode = getRenderNode();
        // Every draw from here until endRecording goes into the node, not onto the screen.
        RecordingCanvas recordingCanvas = renderNode.beginRecording();
        if (effects.isLeftNegationStretched()) {
            EdgeEffect effect = effects.getLeftNegationEffect();
            drawRight(effect, recordingCanvas);
            effect.finish();
        }
        // The first animating edge sets invalidateFromEffect, and the later edges OR their own
        // results into it.
        if (effects.isLeftAnimating()) {
            EdgeEffect effect = effects.getLeftEffect();
            invalidateFromEffect = drawLeft(effect, recordingCanvas);
            // While the left edge is stretched, the right-side negation effect is pulled by the
            // left effect's distance, with the position given as one minus the y displacement. For
            // example, 0.3 becomes 0.7, which mirrors the position for the opposite rotation. The
            // right edge passes y unchanged, the top passes x unchanged and the bottom passes one
            // minus x.
            if (effects.isLeftStretched()) {
                pull = Offsets.getY(this.overscrollState.getDisplacement());
                EdgeEffectHelper edgeEffectHelper = EdgeEffectHelper.instance;
                edgeEffectHelper.onPull(effects.getLeftNegationEffect(), edgeEffectHelper.getDistance(effect), 1 - pull);
            }
        } else {
            invalidateFromEffect = false;
        }
        if (effects.isTopNegationStretched()) {
            EdgeEffect effect = effects.getTopNegationEffect();
            drawBottom(effect, recordingCanvas);
            effect.finish();
        }
        if (effects.isTopAnimating()) {
            EdgeEffect effect = effects.getTopEffect();
            invalidateFromEffect |= drawTop(effect, recordingCanvas);
            if (effects.isTopStretched()) {
                pull = Offsets.getX(this.overscrollState.getDisplacement());
                EdgeEffectHelper edgeEffectHelper2 = EdgeEffectHelper.instance;
                edgeEffectHelper2.onPull(effects.getTopNegationEffect(), edgeEffectHelper2.getDistance(effect), pull);
            }
        }
        if (effects.isRightNegationStretched()) {
            EdgeEffect effect = effects.getRightNegationEffect();
            drawLeft(effect, recordingCanvas);
            effect.finish();
        }
        if (effects.isRightAnimating()) {
            EdgeEffect effect = effects.getRightEffect();
            invalidateFromEffect |= drawRight(effect, recordingCanvas);
            if (effects.isRightStretched()) {
                pull = Offsets.getY(this.overscrollState.getDisplacement());
                EdgeEffectHelper edgeEffectHelper3 = EdgeEffectHelper.instance;
                edgeEffectHelper3.onPull(effects.getRightNegationEffect(), edgeEffectHelper3.getDistance(effect), pull);
            }
        }
        if (effects.isBottomNegationStretched()) {
            EdgeEffect effect = effects.getBottomNegationEffect();
            drawTop(effect, recordingCanvas);
            effect.finish();
        }
        if (effects.isBottomAnimating()) {
            EdgeEffect effect = effects.getBottomEffect();
            invalidateFromEffect |= drawBottom(effect, recordingCanvas);
            if (effects.isBottomStretched()) {
                pull = Offsets.getX(this.overscrollState.getDisplacement());
                EdgeEffectHelper edgeEffectHelper4 = EdgeEffectHelper.instance;
                edgeEffectHelper4.onPull(effects.getBottomNegationEffect(), edgeEffectHelper4.getDistance(effect), 1 - pull);
            }
        }
        // A still-animating edge asks the state for another redraw.
        if (invalidateFromEffect) {
            this.overscrollState.invalidateOverscroll();
        }
        // The padding shift applies only on the axis where the node was enlarged. With only top or
        // bottom edges active, the content moves right by the padding inside the widened node;
        // with both axes active, there is no shift.
        float translateX = hasVerticalEdges ? 0.0f : topPadding;
        float translateY = hasHorizontalEdges ? 0.0f : topPadding;
        LayoutDirection layoutDirection = scope.getLayoutDirection();
        DrawCanvas drawCanvas = CanvasUtils.wrap(recordingCanvas);
        long size = scope.getSize();
        // The draw context's current fields are kept so that they can be restored in the finally
        // block. The next steps point the context at the recording canvas so that drawContent
        // renders into the node.
        Density previousDensity = scope.getDrawContext().getDensity();
        LayoutDirection previousLayoutDirection = scope.getDrawContext().getLayoutDirection();
        DrawCanvas previousCanvas = scope.getDrawContext().getCanvas();
        long previousSize = scope.getDrawContext().getSize();
        DrawLayer previousLayer = scope.getDrawContext().getLayer();
        DrawContext drawContext = scope.getDrawContext();
        drawContext.setDensity(scope);
        drawContext.setLayoutDirection(layoutDirection);
        drawContext.setCanvas(drawCanvas);
        drawContext.setSize(size);
        drawContext.setLayer(null);
        drawCanvas.save();
        try {
            // The translation is undone both when drawContent throws and when it returns, and the
            // finally block then restores the canvas and all five saved context fields in either
            // case.
            scope.getDrawContext().getTransform().translate(translateX, translateY);
            try {
                scope.drawContent();
            } catch (Throwable th) {
                scope.getDrawContext().getTransform().translate(-translateX, -translateY);
                throw th;
            }
            scope.getDrawContext().getTransform().translate(-translateX, -translateY);
        } finally {
            drawCanvas.restore();
            DrawContext restoredContext = scope.getDrawContext();
            restoredContext.setDensity(previousDensity);
            restoredContext.setLayoutDirection(previousLayoutDirection);
            restoredContext.setCanvas(previousCanvas);
            restoredContext.setSize(previousSize);
            restoredContext.setLayer(previousLayer);
        }
        // Recording must end before the node can be drawn.
        renderNode.endRecording();
        int saveCount = canvas.save();
        // Shifting back by the same amount places the content at its usual position, while effects
        // can draw into the extra padded area.
        canvas.translate(-translateX, -translateY);
        canvas.drawRenderNode(getRenderNode());
        canvas.restoreToCount(saveCount);
    }

    /**
     * combine, fold and matchesAll all hand off to the shared modifier defaults.
     */
    @Override
    public UiModifier combine(UiModifier other) {
        return UiModifierDefaults.combine(this, other);
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return UiModifierElementDefaults.fold(this, initial, operation);
    }

    @Override
    public boolean matchesAll(Function1 predicate) {
        return UiModifierElementDefaults.matchesAll(this, predicate);
    }
}
