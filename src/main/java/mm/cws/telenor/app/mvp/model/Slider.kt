package mm.cws.telenor.app.mvp.model

import unnamed.JsonName

/**
 * Holds one image per language code (en, my, zh), and any of them may be null.
 */
data class Slider(
    @JsonName("en") var en: Image? = null,
    @JsonName("my") var my: Image? = null,
    @JsonName("zh") var zh: Image? = null,
    @JsonName("order") var order: Int? = null,
    @JsonName("status") var status: Int? = null,
    val drawableId: Int? = null,
)
