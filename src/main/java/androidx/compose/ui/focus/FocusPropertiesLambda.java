/*
 * Runs findFocusProperties on the captured node and stores the result in the shared ObjectHolder,
 * so a caller that passes this to an observing helper can read the properties afterwards; invoke
 * returns UnitValue.INSTANCE.
 */
package androidx.compose.ui.focus;

import unnamed.LambdaBase;
import unnamed.NoArgFunction;
import unnamed.ObjectHolder;
import unnamed.UnitValue;

final class FocusPropertiesLambda extends LambdaBase implements NoArgFunction {
    final ObjectHolder ref;
    final FocusTargetModifierNode node;

    FocusPropertiesLambda(ObjectHolder ref, FocusTargetModifierNode node) {
        super(0);
        this.ref = ref;
        this.node = node;
    }

    @Override
    public Object invoke() {
        storeFocusProperties();
        return UnitValue.INSTANCE;
    }

    public final void storeFocusProperties() {
        this.ref.value = this.node.findFocusProperties();
    }
}
