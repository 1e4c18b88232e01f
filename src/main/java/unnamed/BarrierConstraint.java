/*
 * Configures a barrier helper from a side and a margin. apply copies both into a lazily created
 * BarrierHelper, so setBarrierType must be called before apply.
 */
package unnamed;

public class BarrierConstraint extends BaseHelperWidget {

    private BarrierHelper helper;
    private ConstraintWidget.Side barrierType;
    private int margin;

    public BarrierConstraint(ConstraintWidget constraint) {
        super(constraint, ConstraintWidget.WidgetType.BARRIER);
    }

    @Override
    public ConstraintBuilder setMargin(int n) {
        // Margin starts at 0 until set; setMarginValue converts its argument with
        // ValueConverter2.toInt and then stores it here.
        margin = n;
        return this;
    }

    @Override
    public ConstraintBuilder setMarginValue(Object obj) {
        setMargin(ValueConverter2.toInt(obj));
        return this;
    }

    @Override
    public void apply() {
        // Called only so that helper gets created if needed; without it the helper calls below
        // could hit a null field.
        getHelperWidget();
        int type;
        // A null barrierType throws here. Mapping: TOP gives 2, END and RIGHT give 1, BOTTOM gives
        // 3, and any other side gives 0.
        switch (this.barrierType) {
            default: {
                type = 0;
                break;
            }
            case TOP: {
                type = 2;
                break;
            }
            case END:
            case RIGHT: {
                type = 1;
                break;
            }
            case BOTTOM: {
                type = 3;
                break;
            }
        }
        helper.setBarrierType(type);
        helper.setMargin(margin);
    }

    @Override
    public HelperWidget getHelperWidget() {
        if (helper == null) {
            helper = new BarrierHelper();
        }
        return helper;
    }

    public void setBarrierType(ConstraintWidget.Side barrierType) {
        this.barrierType = barrierType;
    }
}
