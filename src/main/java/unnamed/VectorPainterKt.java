/*
 * Builds and caches vector painter state. rememberPainter keys a remembered value on the image's
 * generation id and the current density. On first use or when that key changes, it copies the
 * image's node tree into a fresh VGroup with copyChildren and builds new state with createState.
 * createState turns the image's width and height into pixels, fills any NaN viewport dimension
 * from that pixel size, and passes both sizes, the name, an optional tint brush and the mirroring
 * flag to applyProperties.
 */
package unnamed;

import kotlin.Unit;

public abstract class VectorPainterKt {

    /**
     * Sets five properties on the given state and returns the same instance. j becomes the
     * viewport size and j2 the requested size.
     */
    public static final VectorPainterState applyProperties(VectorPainterState vectorPainterState, long j, long j2, String str, Brush brush, boolean z) {
        vectorPainterState.setViewportSize(j);
        vectorPainterState.setAutoMirrored(z);
        vectorPainterState.setTint(brush);
        vectorPainterState.setRequestedSize(j2);
        vectorPainterState.setName(str);
        return vectorPainterState;
    }

    // A color value of 16L yields no brush
    private static final Brush colorOrNull(long j, int i) {
        return j != 16L ? Brush.Companion.of(j, i) : null;
    }

    /**
     * Walks groupNode's children by index. Each StyledTextConfig becomes a PathBuilder with its
     * text, span, border, offset, index and padding values copied. Each GroupNode becomes a VGroup
     * with its transform and clip data copied. Each copy is inserted at the index of its source
     * child, and children of any other kind are skipped. Recursion goes as deep as the groups are
     * nested.
     */
    public static final VGroup copyChildren(VGroup vGroup, GroupNode groupNode) {
        int i = groupNode.getChildCount();
        for (int i2 = 0; i2 < i; i2++) {
            VectorNode groupComponent = groupNode.getChild(i2);
            if (groupComponent instanceof StyledTextConfig) {
                PathBuilder path = new PathBuilder();
                StyledTextConfig styledTextConfig = (StyledTextConfig) groupComponent;
                path.setSpans(styledTextConfig.getSpans());
                path.setMaxLines(styledTextConfig.getMaxLines());
                path.setText(styledTextConfig.getText());
                path.setBackground(styledTextConfig.getBackground());
                path.setBorderWidth(styledTextConfig.getBorderWidth());
                path.setBorderBrush(styledTextConfig.getBorderBrush());
                path.setStartOffset(styledTextConfig.getStartOffset());
                path.setEndOffset(styledTextConfig.getEndOffset());
                path.setStartIndex(styledTextConfig.getStartIndex());
                path.setEndIndex(styledTextConfig.getEndIndex());
                path.setPaddingTop(styledTextConfig.getPaddingTop());
                path.setPaddingBottom(styledTextConfig.getPaddingBottom());
                path.setPaddingStart(styledTextConfig.getPaddingStart());
                path.setPaddingEnd(styledTextConfig.getPaddingEnd());
                vGroup.insertChild(i2, path);
            } else if (groupComponent instanceof GroupNode) {
                VGroup childGroup = new VGroup();
                GroupNode groupComponent2 = (GroupNode) groupComponent;
                childGroup.setName(groupComponent2.getName());
                childGroup.setRotation(groupComponent2.getRotation());
                childGroup.setScaleX(groupComponent2.getScaleX());
                childGroup.setScaleY(groupComponent2.getScaleY());
                childGroup.setTranslationX(groupComponent2.getTranslationX());
                childGroup.setTranslationY(groupComponent2.getTranslationY());
                childGroup.setPivotX(groupComponent2.getPivotX());
                childGroup.setPivotY(groupComponent2.getPivotY());
                childGroup.setClipPathData(groupComponent2.getClipPathData());
                // The child group is filled recursively before it is inserted into its parent.
                copyChildren(childGroup, groupComponent2);
                vGroup.insertChild(i2, childGroup);
            }
        }
        return vGroup;
    }

    public static final VectorPainterState createState(Density density, ImageVector imageVector, VGroup vGroup) {
        // The pixel size computed here is the value applyProperties receives as the requested
        // size.
        final long viewportSize = toSize(density, imageVector.getWidth(), imageVector.getHeight());
        // The viewport dimensions, with any NaN filled in, are the value applyProperties receives
        // as the viewport size.
        final long requestedSize = resolveSize(viewportSize, imageVector.getViewportWidth(), imageVector.getViewportHeight());
        return applyProperties(new VectorPainterState(vGroup), requestedSize, viewportSize, imageVector.getName(), colorOrNull(imageVector.getTintColor(), imageVector.getTintBlendMode()), imageVector.isAutoMirrored());
    }

    /**
     * Converts both dimensions to pixels with the given density and packs them into a single long
     * size.
     */
    private static final long toSize(Density density, float f, float f2) {
        return GeometryKt.Size(density.toPx(f), density.toPx(f2));
    }

    /**
     * Replaces each NaN dimension with the matching dimension of j. For example, width NaN and
     * height 24 with j at 48 by 48 gives 48 by 24.
     */
    private static final long resolveSize(long j, float f, float f2) {
        float useIntrinsicHeight = f;
        if (Float.isNaN(useIntrinsicHeight)) {
            useIntrinsicHeight = Size2.getWidth(j);
        }
        float useIntrinsicHeight2 = f2;
        if (Float.isNaN(useIntrinsicHeight2)) {
            useIntrinsicHeight2 = Size2.getHeight(j);
        }
        return GeometryKt.Size(useIntrinsicHeight, useIntrinsicHeight2);
    }

    public static final VectorPainterState rememberPainter(final ImageVector image, Composer2 configReason, int i) {
        VectorPainterState painter;
        // Tracing start and end run only while a trace is in progress, so the two checks are
        // always paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1413834416, i, -1, "androidx.compose.ui.graphics.vector.rememberVectorPainter (VectorPainter.kt:171)");
        }
        Density density = (Density) configReason.consume(CompositionLocals.getLocalDensity());
        final Density density2 = density;
        float generationId = image.getGenerationId();
        float densityValue = density2.getDensity();
        long highBits = Float.floatToRawIntBits(generationId);
        // Both floats are packed into one long key: the image value in the high bits, the density in the low bits
        boolean changed = configReason.changed(Float.floatToRawIntBits(densityValue) & 0xffffffffL | highBits << 32);
        Composer2 configReason2 = configReason;
        Object cached = configReason2.rememberedValue();
        // A new tree and state are built only when the key changed or nothing has been remembered
        // yet; otherwise the cached state is returned unchanged.
        if (changed || cached == Composer2.Companion.getEmpty()) {
            final VGroup rootGroup = new VGroup();
            copyChildren(rootGroup, image.getRoot());
            cached = Unit.INSTANCE;
            cached = createState(density2, image, rootGroup);
            configReason2.updateRememberedValue(cached);
        }
        painter = (VectorPainterState) cached;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return painter;
    }
}
