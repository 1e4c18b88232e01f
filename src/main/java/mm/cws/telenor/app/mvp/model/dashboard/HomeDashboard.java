/*
 * Top-level dashboard response holding one HomeDashboardData, with a plain getter and setter.
 */
package mm.cws.telenor.app.mvp.model.dashboard;

public class HomeDashboard {

    private HomeDashboardData data;

    public HomeDashboardData getData() {
        return data;
    }

    public void setData(HomeDashboardData data) {
        this.data = data;
    }
}
