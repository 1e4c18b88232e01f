package unnamed

import java.text.DecimalFormat

/** A pack's figures as shown: whole numbers without decimals, prices with thousands commas. */
object VolumeFormatter {
    fun toIntegerIfWhole(value: Double?): Int? = value?.let { AndroidUtils.toIntegerIfWhole(it) }

    fun convertToCommaSeparate(value: Double?): String = DecimalFormat("#,###.##").format(value ?: 0.0)
}
