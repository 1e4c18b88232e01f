/*
 * Holds one usage summary: position, title, type, day, a volume with its unit and an amount with
 * its unit, flattened into a Parcel and rebuilt from it.
 */
package mm.cws.telenor.app.mvp.model.shop;

import android.os.Parcel;
import android.os.Parcelable;

public class UsageInfo implements Parcelable {

    public Integer isAtPosition;
    public String title;
    public String type;
    public String day;
    public Double volume;
    public String volumeUnit;
    public Double amountVolume;
    public String amountUnit;

    public UsageInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed numbers go through writeValue, which records a type tag so null survives; the
        // order here, three numbers then five strings, differs from declaration order and must
        // match the constructor below.
        dest.writeValue(this.isAtPosition);
        dest.writeValue(this.volume);
        dest.writeValue(this.amountVolume);
        dest.writeString(this.title);
        dest.writeString(this.day);
        dest.writeString(this.type);
        dest.writeString(this.volumeUnit);
        dest.writeString(this.amountUnit);
    }

    protected UsageInfo(Parcel in) {
        // Reads in exactly the write order; swapping two readString calls would silently put, for
        // example, day into title.
        this.isAtPosition = (Integer) in.readValue(Integer.class.getClassLoader());
        this.volume= (Double) in.readValue(Double.class.getClassLoader());
        this.amountVolume = (Double) in.readValue(Double.class.getClassLoader());
        this.title = in.readString();
        this.day = in.readString();
        this.type = in.readString();
        this.volumeUnit = in.readString();
        this.amountUnit = in.readString();
    }

    public static final Creator<UsageInfo> CREATOR = new Creator<UsageInfo>() {
        @Override
        public UsageInfo createFromParcel(Parcel source) {
            return new UsageInfo(source);
        }

        @Override
        public UsageInfo[] newArray(int size) {
            return new UsageInfo[size];
        }
    };
}
