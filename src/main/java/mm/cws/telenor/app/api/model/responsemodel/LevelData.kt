/*
 * A nullable level configuration that Gson fills from JSON and that travels between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the seven
 * fields in the same order, each as an int presence flag followed by the value when present. Both
 * sides must agree on that layout for a round trip to rebuild an equal object.
 */
package mm.cws.telenor.app.api.model.responsemodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LevelData(
    @SerializedName("level") var level: Int? = null,
    @SerializedName("duration") var duration: Double? = null,
    @SerializedName("eggs") var eggs: Int? = null,
    @SerializedName("eggSpeed") var eggSpeed: Double? = null,
    @SerializedName("haystack") var haystack: Int? = null,
    @SerializedName("haystackSpeed") var haystackSpeed: Double? = null,
    @SerializedName("score") var score: Int? = null
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LevelData> = object : Parcelable.Creator<LevelData> {
            // Each value is preceded by a flag; 0 means the value is null
            override fun createFromParcel(`in`: Parcel): LevelData {
                // Reads must follow the write order exactly, since the parcel keeps no field names
                // and one misplaced read shifts every later value.
                var levelVal: Int? = null
                if (`in`.readInt() != 0)
                    levelVal = `in`.readInt()

                var durationVal: Double? = null
                if (`in`.readInt() != 0)
                    durationVal = `in`.readDouble()

                var eggsVal: Int? = null
                if (`in`.readInt() != 0)
                    eggsVal = `in`.readInt()

                var eggSpeedVal: Double? = null
                if (`in`.readInt() != 0)
                    eggSpeedVal = `in`.readDouble()

                var haystackVal: Int? = null
                if (`in`.readInt() != 0)
                    haystackVal = `in`.readInt()

                var haystackSpeedVal: Double? = null
                if (`in`.readInt() != 0)
                    haystackSpeedVal = `in`.readDouble()

                var scoreVal: Int? = null
                if (`in`.readInt() != 0)
                    scoreVal= `in`.readInt()

                // The values are passed positionally, so this argument order must match the
                // constructor's parameter order.
                return LevelData(levelVal, durationVal, eggsVal, eggSpeedVal, haystackVal, haystackSpeedVal, scoreVal)
            }

            override fun newArray(size: Int): Array<LevelData?> {
                // Returns an empty array of the requested size, which the platform fills as it
                // unparcels each element.
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each field becomes either a single 0 or a 1 followed by its value. For example, level = 3
     * with duration = null writes 1, 3, then 0, and then carries on with eggs. A null field
     * therefore costs one int, and a present one costs its flag plus the value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (level == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The cast is safe because the null check above rules out null in this branch.
            out.writeInt(level as Int)
        }

        if (duration == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(duration as Double)
        }

        if (eggs == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(eggs as Int)
        }

        if (eggSpeed == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(eggSpeed as Double)
        }

        if (haystack == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(haystack as Int)
        }

        if (haystackSpeed == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(haystackSpeed as Double)
        }

        if (score == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(score as Int)
        }
    }
}
