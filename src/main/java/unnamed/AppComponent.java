package unnamed;

/**
 * The application component's caches that a signed-out or switched session must drop.
 */
public interface AppComponent {
    DashboardRepository homeCache();

    ComplaintRepository userCache();
}
