/*
 * Builds navigation directions to the web view destination, putting a title and an optional url
 * into the argument bundle. Only the companion factory can be reached from outside, because
 * ActionToWebView is private. Two directions with the same title and url compare equal.
 */
package mm.cws.telenor.app.card

import android.os.Bundle
import androidx.navigation.NavDirections
import unnamed.ResourceIds

abstract class WebViewActions {

    private class ActionToWebView(private val title: String, private val url: String?) : NavDirections {
        override val actionId = ResourceIds.action_to_WebView

        /**
         * A fresh Bundle is built on each access, and a null url is stored as a null string.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("url", this.url)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is ActionToWebView) {
                return false
            }
            if (this.title != other.title) {
                return false
            }
            return this.url == other.url
        }

        override fun hashCode(): Int {
            var result = this.title.hashCode()
            // A null url adds 0, so hashing stays consistent with equals, which compares both
            // fields.
            result = 31 * result + (this.url?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionToWebView(title=" + this.title + ", url=" + this.url + ")"
        }
    }

    companion object {
        fun actionToWebView(title: String, url: String?): NavDirections {
            return ActionToWebView(title, url)
        }
    }
}
