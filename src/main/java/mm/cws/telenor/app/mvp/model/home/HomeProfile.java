/*
 * Outermost home profile wrapper; its only content is the HomeProfileData returned by getData.
 */
package mm.cws.telenor.app.mvp.model.home;

public class HomeProfile {

    private HomeProfileData data;

    public HomeProfile() {
    }

    public HomeProfileData getData() {
        return data;
    }

    public void setData(HomeProfileData data) {
        this.data = data;
    }
}
