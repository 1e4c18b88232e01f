/*
 * Flow mode values come from the shared DEFAULT factory, created once in a static block. Each
 * factory call returns a new ConstraintDimensionValue holding "spread" or "wrap", and the spread
 * result is typed as SpreadFlowMode.
 */
package unnamed;

public interface FlowMode {

    FlowModeFactory DEFAULT = FlowModeFactory.INSTANCE;

    final class FlowModeFactory {
        static final FlowModeFactory INSTANCE;
        private FlowModeFactory() {
        }
        static {
            FlowModeFactory factory = new FlowModeFactory();
            INSTANCE = factory;
        }

        public final SpreadFlowMode spreadFlowMode() {
            return new ConstraintDimensionValue("spread");
        }

        public final FlowMode wrapFlowMode() {
            return new ConstraintDimensionValue("wrap");
        }
    }

    public interface SpreadFlowMode extends FlowMode {}
}
