package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One prize on the spin-and-win wheel: its name (what a draw stops on) and its image.
 */
data class SpinAndWinPrize(
    @SerializedName("name") val name: String? = null,
    @SerializedName("image") val image: String? = null,
)
