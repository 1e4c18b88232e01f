/*
 * One area in the store-locator tree, nested inside a region Datum, holding its name and the list
 * of Shop entries that Gson reads from the shop key.
 */
package mm.cws.telenor.app.mvp.model.store_locator;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class Area {
    @SerializedName("name")
    private String mName;
    @SerializedName("shop")
    private ArrayList<Shop> mShop;

    public String getName() {
        return mName;
    }

    public ArrayList<Shop> getShop() {
        return mShop;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setShop(ArrayList<Shop> shop) {
        mShop = shop;
    }
}
