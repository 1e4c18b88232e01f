/*
 * Groups up to three optional levels and parcels each one as a 1 or 0 presence marker, followed by
 * that level's own fields when it is present. createFromParcel reads the markers in the same order
 * and hands each present level to Level.createFromParcel on the same parcel, so the two methods
 * must stay in step.
 */
package mm.cws.telenor.app.game.united.data.model

import android.os.Parcel
import android.os.Parcelable

data class LevelInfo(
    val level1: Level? = null,
    val level2: Level? = null,
    val level3: Level? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            level1?.run {
                writeInt(1)
                // Inside run the receiver is the Level, so this calls Level.writeToParcel, which
                // appends its fields right after the marker.
                writeToParcel(out, flags)
            }
                ?: writeInt(0)

            level2?.run {
                writeInt(1)
                writeToParcel(out, flags)
            }
                ?: writeInt(0)

            level3?.run {
                writeInt(1)
                writeToParcel(out, flags)
            }
                ?: writeInt(0)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LevelInfo> {
        override fun createFromParcel(parcel: Parcel): LevelInfo {
            return parcel.run {
                // A marker of 0 leaves that level null; for example, markers 1, 0, 1 restore only
                // level1 and level3.
                LevelInfo(
                    if (readInt() == 0) null else Level.createFromParcel(this),
                    if (readInt() == 0) null else Level.createFromParcel(this),
                    if (readInt() == 0) null else Level.createFromParcel(this)
                )
            }
        }

        override fun newArray(size: Int): Array<LevelInfo?> = arrayOfNulls(size)
    }
}
