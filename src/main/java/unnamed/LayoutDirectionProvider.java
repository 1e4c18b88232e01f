/*
 * Gives a placement scope the parent's layout direction and width. Both are read from the layout
 * owner on each call rather than stored.
 */
package unnamed;

final class LayoutDirectionProvider extends PlacementHost.Scope {

    private final LayoutOwner layoutSource;

    public LayoutDirectionProvider(LayoutOwner layoutSource) {
        this.layoutSource = layoutSource;
    }

    @Override
    protected UiLayoutDirection getParentLayoutDirection() {
        return layoutSource.getCurrentLayoutDirection();
    }

    @Override
    protected int getParentWidth() {
        return layoutSource.getRoot().getWidth();
    }
}
