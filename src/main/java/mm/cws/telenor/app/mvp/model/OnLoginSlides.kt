package mm.cws.telenor.app.mvp.model

import com.google.gson.annotations.SerializedName

/**
 * The slides shown before sign-in. featureStatus 1 turns the server's slides on; isAutoScroll 1
 * pages them every autoScrollInterval seconds.
 */
data class OnLoginSlides(
    @SerializedName("sliders") val sliders: List<Slider>? = null,
    @SerializedName("isAutoScroll") val isAutoScroll: Int = 0,
    @SerializedName("autoScrollInterval") val autoScrollInterval: Int = 0,
    @SerializedName("featureStatus") val featureStatus: Int = 0,
)
