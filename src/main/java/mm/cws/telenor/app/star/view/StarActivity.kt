/*
 * Hosts the star screens: createContentView inflates a view binding, and the toolbar and progress
 * view that the base class asks for are read from it.
 */
package mm.cws.telenor.app.star.view

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import unnamed.ActivityStarBinding
import unnamed.ResourceIds

class StarActivity: BaseStarActivity() {

    override fun getNavHostId(): Int? = ResourceIds.nav_host_fragment

    /**
     * Set only in createContentView, so toolbar and findNamedView fail if they are used before
     * that call.
     */
    private lateinit var binding: ActivityStarBinding

    override val toolbar: Toolbar
        get() = binding.appBar.toolbar

    override fun createContentView(inflater: LayoutInflater): View {
        binding = ActivityStarBinding.inflate(layoutInflater)
        return binding.root
    }

    // The progress container is returned whatever name is asked for
    override fun findNamedView(name: String?): View {
        return binding.progressBinding.root
    }

    companion object
}
