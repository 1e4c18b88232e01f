/*
 * Works as a pass-through screen: once its blank view exists, it opens the FAQ page in
 * WebViewActivity and pops itself off the navigation stack. The user goes straight from the menu
 * to the web page.
 */
package mm.cws.telenor.app.mvp.view.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import mm.cws.telenor.app.card.WebViewActivity
import unnamed.StringResourceIds
import unnamed.buildFaqUrl
import unnamed.getFaqUrl

class FaqFragment : Fragment() {

    /**
     * Returns an empty placeholder view, since the fragment navigates away in onViewCreated and
     * never shows a layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return View(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Remote FAQ URL, else one built for this context
        val url = buildFaqUrl() ?: requireContext().getFaqUrl()

        WebViewActivity.start(requireContext(), url, getString(StringResourceIds.faqs))

        // Leave this screen right away
        findNavController().navigateUp()
    }

}
