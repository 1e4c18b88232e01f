/*
 * Extends tr5 with five Function1 listeners plus the x41 context and zh3 options it was built
 * with. e() makes a fresh x41.b from that context and options, and b() takes the builder produced
 * by super.b() and passes it each stored listener through U to Y. Set the listeners before calling
 * b(), because later setter calls change only what the next b() passes on, not builders already
 * returned.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class CallbackDialogBuilderFactory extends tr5 {
    private Function1 clickListener;
    private Function1 longClickListener;
    private Function1 dismissListener;
    private Function1 showListener;
    private Function1 cancelListener;
    private final x41 context;
    private final zh3 options;

    public CallbackDialogBuilderFactory(x41 context, String components, zh3 options) {
        super(context, components);
        this.context = context;
        this.options = options;
    }

    public CallbackDialogBuilderFactory(x41 context, jh4 type, Map typeMap, zh3 options) {
        super(context, type, typeMap);
        this.context = context;
        this.options = options;
    }

    @Override
    protected x41.b e() {
        return new x41.b(this.context, this.options);
    }

    public final void setClickListener(Function1 function1) {
        this.clickListener = function1;
    }

    public final void setLongClickListener(Function1 function1) {
        this.longClickListener = function1;
    }

    public final void setDismissListener(Function1 function1) {
        this.dismissListener = function1;
    }

    public final void setShowListener(Function1 function1) {
        this.showListener = function1;
    }

    public final void setCancelListener(Function1 function1) {
        this.cancelListener = function1;
    }

    @Override
    public x41.b b() {
        // The cast requires super.b() to return an x41.b, and listeners that were never set are
        // passed on as null.
        x41.b builder = (x41.b) super.b();
        builder.U(this.clickListener);
        builder.V(this.longClickListener);
        builder.W(this.dismissListener);
        builder.X(this.showListener);
        builder.Y(this.cancelListener);
        return builder;
    }
}
