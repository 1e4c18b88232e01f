/*
 * Static helpers, callable from Java through @JvmStatic, that show or hide views based on null
 * input and pick drawables from integer codes.
 */
package unnamed

import android.graphics.Color
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import mm.cws.telenor.app.mvp.model.shop.BuyPackDataAttribute

object ViewBindings {
    @JvmStatic
    fun loadHtmlOrHide(webView: WebView, data: String?) {
        webView.apply {
            // GONE removes the view from layout; nothing is loaded for null, so earlier content
            // stays but is hidden.
            visibility = if (data == null) View.GONE else View.VISIBLE
            data?.let { loadDataWithBaseURL(null, it, "text/html", "utf-8", null) }
        }
    }

    @JvmStatic
    fun loadTransparentHtml(webView: WebView, data: String?) {
        // Set before delegating so the page shows over whatever lies behind the view.
        webView.setBackgroundColor(Color.TRANSPARENT)
        loadHtmlOrHide(webView, data)
    }

    @JvmStatic
    fun setTextOrHide(textView: TextView, text: String?) {
        textView.apply {
            visibility = if (text == null) View.GONE else View.VISIBLE
            // The text passes through hz3.a before display; null leaves the old text hidden.
            text?.let { this.text = hz3.a(it, 0) }
        }
    }

    @JvmStatic
    fun setLegendBackground(view: View, type: Int?) {
        // Codes outside 1 to 4, or null, leave the current background unchanged.
        val background = when (type) {
            1 -> R.drawable.mobile_legend_diamond_bg
            2 -> R.drawable.mobile_legend_1year_data
            3 -> R.drawable.mobile_legend_1year_data_epic
            4 -> R.drawable.mobile_legend_1year_data_special
            else -> null
        }
        background?.let { view.setBackgroundResource(it) }
    }

    @JvmStatic
    fun setDiamondIcon(imageView: ImageView, dataAttribute: BuyPackDataAttribute?) {
        // INVISIBLE keeps the icon's layout space; a null attribute also hides it.
        imageView.visibility = if (dataAttribute?.offerType == 1) View.VISIBLE else View.INVISIBLE
        imageView.setImageResource(
            when (dataAttribute?.diamondType) {
                1 -> R.drawable.mobile_legend_5_diamond
                2 -> R.drawable.mobile_legend_10_diamond
                3 -> R.drawable.mobile_legend_500_diamond
                else -> R.drawable.mobile_legend_500_diamond
            }
        )
    }
}
