/*
 * Response shape for a flat pack list: data holds app settings, the packs under the JSON key
 * attribute, and the response language.
 */
package mm.cws.telenor.app.mvp.model.shop;

import java.util.ArrayList;

import mm.cws.telenor.app.mvp.model.CommonApiSettings;

import com.google.gson.annotations.SerializedName;

public class Packs {

    public Data data;

    public class Data {

        private CommonApiSettings appSettings;

        public CommonApiSettings getApp_settings() {
            return appSettings;
        }

        @SerializedName("attribute")
        public ArrayList<Pack> attribute;

        public String responseLanguage;
    }

}
