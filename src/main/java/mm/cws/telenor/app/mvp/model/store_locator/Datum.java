package mm.cws.telenor.app.mvp.model.store_locator;

import java.util.ArrayList;

import unnamed.JsonName;

/**
 * One region, which has a name and the areas under it.
 */
public class Datum {
    @JsonName("area")
    private ArrayList<Area> mArea;
    @JsonName("name")
    private String mName;

    public ArrayList<Area> getArea() {
        return mArea;
    }

    public String getName() {
        return mName;
    }

    public void setArea(ArrayList<Area> area) {
        mArea = area;
    }

    public void setName(String name) {
        mName = name;
    }
}
