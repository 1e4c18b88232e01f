/*
 * Groups usage summaries by category (all, data, voice, special, other), each a UsageInfo, and
 * implements Parcelable so the group can be passed between Android components. writeToParcel and
 * the Parcel constructor must handle the five fields in the same order, because a parcel is read
 * back sequentially with no field names.
 */
package mm.cws.telenor.app.mvp.model.shop;

import android.os.Parcel;
import android.os.Parcelable;

public class Usage implements Parcelable {

    public UsageInfo all;
    public UsageInfo data;
    public UsageInfo voice;
    public UsageInfo special;
    public UsageInfo other;

    public Usage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.all, flags);
        dest.writeParcelable(this.data, flags);
        dest.writeParcelable(this.voice, flags);
        dest.writeParcelable(this.special, flags);
        dest.writeParcelable(this.other, flags);
    }

    protected Usage(Parcel in) {
        // Each read uses the UsageInfo class loader so its CREATOR can be found; a field written
        // as null comes back as null.
        this.all = in.readParcelable(UsageInfo.class.getClassLoader());
        this.data = in.readParcelable(UsageInfo.class.getClassLoader());
        this.voice = in.readParcelable(UsageInfo.class.getClassLoader());
        this.special = in.readParcelable(UsageInfo.class.getClassLoader());
        this.other = in.readParcelable(UsageInfo.class.getClassLoader());
    }

    public static final Creator<Usage> CREATOR = new Creator<Usage>() {
        @Override
        public Usage createFromParcel(Parcel source) {
            return new Usage(source);
        }

        @Override
        public Usage[] newArray(int size) {
            return new Usage[size];
        }
    };
}
