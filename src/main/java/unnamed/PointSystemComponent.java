package unnamed;

import mm.cws.telenor.app.point_system.PointSystemActivity;

/**
 * Injector of the points screens' activity: sets PointSystemActivity's injected fields.
 */
public interface PointSystemComponent {
    void inject(PointSystemActivity activity);
}
