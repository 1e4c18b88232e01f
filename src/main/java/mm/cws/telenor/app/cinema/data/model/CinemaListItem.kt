/*
 * Holds one cinema title that Gson fills from payload keys, that Android passes between components
 * as a hand-written Parcelable, and that list code identifies through SimpleListItem.
 * writeToParcel and Creator.createFromParcel walk the fields in one fixed order, so adding,
 * removing or reordering a field means changing both methods together. equals and hashCode both
 * cover all eleven properties, including watchingState and isLastWatched, which have no
 * SerializedName key.
 */
package mm.cws.telenor.app.cinema.data.model

import android.os.Parcel
import android.os.Parcelable
import mm.cws.telenor.app.data.model.ImageUrl
import com.google.gson.annotations.SerializedName
import unnamed.SimpleListItem
import kotlinx.parcelize.parcelableCreator

open class CinemaListItem(
    @SerializedName("bannerImage")
    var bannerImage: ImageUrl? = null,
    @SerializedName("cinemaId")
    var cinemaId: Int? = null,
    @SerializedName("playCount")
    var playCount: Int? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("source")
    var source: String? = null,
    @SerializedName("thumbImage")
    var thumbImage: ImageUrl? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("recommendedItems")
    var recommendedItems: List<CinemaListItem>? = null,
    @SerializedName("seasons")
    var seasons: List<SeasonItem>? = null,
    var watchingState: Int = 0,
    var isLastWatched: Boolean = false
) : Parcelable, SimpleListItem {
  /**
   * The exact runtime class must match, so an instance of a subclass of this open class never
   * equals a plain CinemaListItem, even when every field is the same.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (javaClass != other?.javaClass) {
      return false
    }

    other as CinemaListItem

    if (bannerImage != other.bannerImage) {
      return false
    }
    if (cinemaId != other.cinemaId) {
      return false
    }
    if (playCount != other.playCount) {
      return false
    }
    if (description != other.description) {
      return false
    }
    if (source != other.source) {
      return false
    }
    if (thumbImage != other.thumbImage) {
      return false
    }
    if (title != other.title) {
      return false
    }
    if (recommendedItems != other.recommendedItems) {
      return false
    }
    if (seasons != other.seasons) {
      return false
    }
    if (watchingState != other.watchingState) {
      return false
    }
    if (isLastWatched != other.isLastWatched) {
      return false
    }
    return true
  }

  /**
   * Nulls print as "null", so source "vod", title "Intro" and cinemaId 5 give "vod-Intro-5", and
   * three nulls give "null-null-null"; items that differ only in other fields share an id.
   */
  override fun getSimpleListItemId(): String = "$source-$title-$cinemaId"

  /**
   * Mixes the same fields that equals compares, in the same order, with multiplier 31 and 0 for
   * null, so equal items always hash alike; Int fields are added as their own value.
   */
  override fun hashCode(): Int {
    var result = bannerImage?.hashCode() ?: 0
    result = 31 * result + (cinemaId ?: 0)
    result = 31 * result + (playCount ?: 0)
    result = 31 * result + (description?.hashCode() ?: 0)
    result = 31 * result + (source?.hashCode() ?: 0)
    result = 31 * result + (thumbImage?.hashCode() ?: 0)
    result = 31 * result + (title?.hashCode() ?: 0)
    result = 31 * result + (recommendedItems?.hashCode() ?: 0)
    result = 31 * result + (seasons?.hashCode() ?: 0)
    result = 31 * result + watchingState
    result = 31 * result + isLastWatched.hashCode()
    return result
  }

  /**
   * A title counts as a series only when it has at least one season; a null or empty seasons list
   * means a single title.
   */
  fun isSeries(): Boolean {
    return !(seasons.isNullOrEmpty())
  }

  override fun toString(): String {
    return "CinemaListItem(bannerImage=$bannerImage, cinemaId=$cinemaId, playCount=$playCount, description=$description, source=$source, thumbImage=$thumbImage, title=$title, recommendedItems=$recommendedItems, seasons=$seasons, watchingState=$watchingState, isLastWatched=$isLastWatched)"
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Each nullable non-String field is written as a 0 flag for null, or a 1 flag followed by its
   * value; Strings rely on writeString, which records null itself.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    if (bannerImage == null) out.writeInt(0) else {
      out.writeInt(1)
      bannerImage!!.writeToParcel(out, flags)
    }
    if (cinemaId == null) out.writeInt(0) else {
      out.writeInt(1)
      out.writeInt(cinemaId!!)
    }
    if (playCount == null) out.writeInt(0) else {
      out.writeInt(1)
      out.writeInt(playCount!!)
    }
    out.writeString(description)
    out.writeString(source)
    if (thumbImage == null) out.writeInt(0) else {
      out.writeInt(1)
      thumbImage!!.writeToParcel(out, flags)
    }
    out.writeString(title)
    if (recommendedItems == null) out.writeInt(0) else {
      out.writeInt(1)
      val recommendedItemsSize = recommendedItems!!.size
      out.writeInt(recommendedItemsSize)
      // writeParcelable also writes the class name, which readParcelable consumes. Seasons below
      // skip that header, so they must be read back with parcelableCreator<SeasonItem>().
      if (recommendedItemsSize != 0) recommendedItems!!.forEach {
        out.writeParcelable(
            it, flags
        )
      }
    }
    // Each season writes only its own fields here, with no class-name header.
    if (seasons == null) out.writeInt(0) else {
      out.writeInt(1)
      val seasonsSize = seasons!!.size
      out.writeInt(seasonsSize)
      if (seasonsSize != 0) seasons!!.forEach { it.writeToParcel(out, flags) }
    }
    out.writeInt(watchingState)
    // The Boolean travels as an Int, 1 for true and 0 for false.
    out.writeInt(if (isLastWatched) 1 else 0)
  }

  /**
   * Reads the fields back in exactly the order writeToParcel wrote them, checking each presence
   * flag before the value it guards.
   */
  class Creator : Parcelable.Creator<CinemaListItem> {
    override fun createFromParcel(parcel: Parcel): CinemaListItem {
      val bannerImage = if (parcel.readInt() == 0) null else parcelableCreator<ImageUrl>().createFromParcel(
          parcel
      )
      val cinemaId = if (parcel.readInt() == 0) null else parcel.readInt()
      val playCount = if (parcel.readInt() == 0) null else parcel.readInt()
      val description = parcel.readString()
      val source = parcel.readString()
      val thumbImage = if (parcel.readInt() == 0) null else parcelableCreator<ImageUrl>().createFromParcel(
          parcel
      )
      val title = parcel.readString()
      val recommendedItems = if (parcel.readInt() == 0) null else {
        val recommendedItemsSize = parcel.readInt()
        // Entries are kept as read, including null ones
        val recommendedItems = ArrayList<CinemaListItem?>(recommendedItemsSize)
        if (recommendedItemsSize != 0) repeat(recommendedItemsSize) { _ ->
          recommendedItems.add(
              parcel.readParcelable(
                  CinemaListItem::class.java.classLoader
              )
          )
        }
        recommendedItems as List<CinemaListItem>
      }
      // Matches the header-less season writes by calling the SeasonItem creator directly instead
      // of readParcelable.
      val seasons = if (parcel.readInt() == 0) null else {
        val seasonsSize = parcel.readInt()
        val seasons = ArrayList<SeasonItem>(seasonsSize)
        if (seasonsSize != 0) repeat(seasonsSize) { _ ->
          seasons.add(
              parcelableCreator<SeasonItem>().createFromParcel(
                  parcel
              )
          )
        }
        seasons
      }
      val watchingState = parcel.readInt()
      // Any nonzero value reads as true, not only 1.
      val isLastWatched = parcel.readInt() != 0
      return CinemaListItem(
          bannerImage,
          cinemaId,
          playCount,
          description,
          source,
          thumbImage,
          title,
          recommendedItems,
          seasons,
          watchingState,
          isLastWatched
      )
    }

    override fun newArray(size: Int): Array<CinemaListItem?> = arrayOfNulls(size)
  }

  companion object {
    /**
     * Parcel looks up this static CREATOR field by reflection, and the readParcelable call for
     * nested recommended items also depends on it.
     */
    @JvmField val CREATOR: Parcelable.Creator<CinemaListItem> = Creator()
  }
}
