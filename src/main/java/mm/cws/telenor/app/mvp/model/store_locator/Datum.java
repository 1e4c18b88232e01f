/*
 * One region of the store-locator tree, read from the region array: a name plus a list of Area
 * objects, each holding its shops. The path runs region, then area, then shop.
 */
package mm.cws.telenor.app.mvp.model.store_locator;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class Datum {
    @SerializedName("area")
    private ArrayList<Area> mArea;
    @SerializedName("name")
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
