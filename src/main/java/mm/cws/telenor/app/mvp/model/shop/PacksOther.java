/*
 * Response shape where packs come grouped by category: the JSON key attribute maps onto
 * attributeObj, whose data, other and voice lists hold Pack entries while international and
 * roaming hold PackWrapper entries.
 */
package mm.cws.telenor.app.mvp.model.shop;

import java.util.ArrayList;

import mm.cws.telenor.app.mvp.model.CommonApiSettings;

import com.google.gson.annotations.SerializedName;

public class PacksOther {

    public Data data;

    public class Data {

        private CommonApiSettings appSettings;

        public CommonApiSettings getApp_settings() {
            return appSettings;
        }

        /**
         * Without this annotation Gson would look for a key named attributeObj.
         */
        @SerializedName("attribute")
        public AttributeObj attributeObj;

        public String responseLanguage;

        public Relationships relationships;
    }

    public class AttributeObj {

        public ArrayList<Pack> data;

        public ArrayList<Pack> other;

        public ArrayList<Pack> voice;

        public ArrayList<PackWrapper> international;

        public ArrayList<PackWrapper> roaming;

    }
}
