/*
 * Holds the navigation arguments for a web view screen: a required non-null title and an optional
 * url. fromBundle reads both from a Bundle. Equality, hashing and toString all cover both fields.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

class WebViewFragmentArgs(private val title: String, val url: String?): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
            return WebViewFragmentArgs(
               (if (bundle.containsKey("title")) {
                 val title = bundle.getString("title")
                  if (title == null) throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                  title
               } else {
                  throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
               }),
               (if (bundle.containsKey("url")) bundle.getString("url") else null))
        }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is WebViewFragmentArgs) return false
      if (title != other.title) return false
      if (url != other.url) return false
      return true
    }

    override fun hashCode(): Int {
      var result = title.hashCode()
      // This combines the fields as 31 times the title hash plus the url hash, with a null url
      // counting as 0; for example, a title hash of 2 with a null url gives 62.
      result = 0b011111 * result + (url?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      // title is private but still appears in this string.
      return "WebViewFragmentArgs(title=" + title + ", url=" + url + ")"
    }
}
