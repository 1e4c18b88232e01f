/*
 * Builds navigation directions from the cinema-details navigator dialog to one of two screens. The
 * movie details screen receives an episode id, and the series details screen does not. Callers get
 * a plain NavDirections from the companion factories; the private classes behind them keep the
 * argument values. Each class builds a fresh Bundle whenever its arguments are read and defines
 * value equality over the same fields. The cinema item is stored as a Parcelable or a
 * Serializable, depending on which one CinemaListItem implements.
 */
package mm.cws.telenor.app.cinema.view.fragments

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import mm.cws.telenor.app.cinema.data.model.CinemaListItem
import unnamed.ResourceIds
import androidx.navigation.NavDirections

abstract class CinemaDetailsNavigatorDirections {
    /**
     * Carries the four arguments for the movie details destination under the keys cinemaId,
     * cinemaSource, cinema and episodeId.
     */
    private class ToCinemaDetailsAction(
        val cinemaId: Int,
        val cinemaSource: String,
        cinema: CinemaListItem?,
        val episodeId: Int
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_cinemaDetailsNavigatorDialog_to_cinemaDetailsFragment

        /**
         * A new Bundle is built on every read, so changes made to a returned Bundle do not affect
         * later reads.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("cinemaId", this@ToCinemaDetailsAction.cinemaId)
                putString("cinemaSource", this@ToCinemaDetailsAction.cinemaSource)

                // The check is on the declared class, not on the instance, so a null cinema still
                // takes the same branch and is stored as null. Parcelable is tested first. If
                // CinemaListItem implements neither interface, the cinema key is left out.
                if (Parcelable::class.java.isAssignableFrom(CinemaListItem::class.java)) {
                    putParcelable("cinema", cinema as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(CinemaListItem::class.java)) {
                    putSerializable("cinema", cinema as Serializable?)
                }

                putInt("episodeId", this@ToCinemaDetailsAction.episodeId)
            }

        /**
         * Kept private but read by arguments, equals, hashCode and toString. It is set at
         * construction, before any of them can run.
         */
        private val cinema: CinemaListItem? = cinema

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToCinemaDetailsAction) return false
            if (cinemaId != other.cinemaId) return false
            if (cinemaSource != other.cinemaSource) return false
            if (cinema != other.cinema) return false
            if (episodeId != other.episodeId) return false

            return true
        }

        /**
         * Combines the same fields as equals, so equal directions hash alike. For example,
         * cinemaId 5 with a null cinema folds as ((5*31 + sourceHash)*31 + 0)*31 + episodeId, with
         * Int overflow wrapping.
         */
        override fun hashCode(): Int {
            var result = cinemaId
            result = 31 * result + cinemaSource.hashCode()
            result = 31 * result + (cinema?.hashCode() ?: 0)
            result = 31 * result + episodeId
            return result
        }

        override fun toString(): String {
            return "ActionCinemaDetailsNavigatorDialogToCinemaDetailsFragment(cinemaId=$cinemaId, cinemaSource=$cinemaSource, cinema=$cinema, episodeId=$episodeId)"
        }
    }

    /**
     * Same as the movie action but with no episodeId, for the series details destination.
     */
    private class ToSeriesDetailsAction(
        val cinemaId: Int,
        val cinemaSource: String,
        cinema: CinemaListItem?
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_cinemaDetailsNavigatorDialog_to_seriesDetailsFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("cinemaId", this@ToSeriesDetailsAction.cinemaId)
                putString("cinemaSource", this@ToSeriesDetailsAction.cinemaSource)

                if (Parcelable::class.java.isAssignableFrom(CinemaListItem::class.java)) {
                    putParcelable("cinema", cinema as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(CinemaListItem::class.java)) {
                    putSerializable("cinema", cinema as Serializable?)
                }
            }

        private val cinema: CinemaListItem? = cinema

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToSeriesDetailsAction) return false
            if (cinemaId != other.cinemaId) return false
            if (cinemaSource != other.cinemaSource) return false
            if (cinema != other.cinema) return false

            return true
        }

        override fun hashCode(): Int {
            var result = cinemaId
            result = 31 * result + cinemaSource.hashCode()
            result = 31 * result + (cinema?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionCinemaDetailsNavigatorDialogToSeriesDetailsFragment(cinemaId=$cinemaId, cinemaSource=$cinemaSource, cinema=$cinema)"
        }
    }

    companion object {
        /**
         * Returns the interface type so the private class stays hidden. Every argument except
         * cinema is required.
         */
        fun toCinemaDetailsAction(
            cinemaId: Int,
            cinemaSource: String,
            cinema: CinemaListItem?,
            episodeId: Int
        ): NavDirections = ToCinemaDetailsAction(cinemaId, cinemaSource, cinema, episodeId)

        fun toSeriesDetailsAction(
            cinemaId: Int,
            cinemaSource: String,
            cinema: CinemaListItem?
        ): NavDirections = ToSeriesDetailsAction(cinemaId, cinemaSource, cinema)
    }
}
