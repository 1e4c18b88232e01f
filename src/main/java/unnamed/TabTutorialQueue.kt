/*
 * Shows a tooltip tour for each queued tab, one after another. enqueue collects tab and title
 * pairs. showNext takes the next pair, scrolls the tab strip to that tab and shows a tooltip
 * anchored to it. The tooltip's completion listener then calls showNext again, and once the queue
 * is empty the final callback runs.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayout
import java.util.LinkedList
import java.util.Queue

internal class TabTutorialQueue(
    private val activity: AppCompatActivity,
    private val viewLifecycleOwner: LifecycleOwner,
    private val tabLayout: TabLayout,
) {
    private val pending: Queue<Pair<TabLayout.Tab, String>> = LinkedList()
    private var currentTutorial: OnboardingTour? = null

    /**
     * Returns this so that calls can be chained.
     */
    fun enqueue(targetView: TabLayout.Tab, title: String): TabTutorialQueue {
        pending.add(targetView to title)
        return this
    }

    /**
     * The queue is emptied first, so if dismissal reaches the completion listener, the next poll
     * yields null.
     */
    fun clear() {
        pending.clear()
        currentTutorial?.dismiss(true)
    }

    /**
     * The default polls a fresh pair on each call made without one; a null pair means the queue is
     * finished.
     */
    fun showNext(
        pair: Pair<TabLayout.Tab, String>? = pending.poll(),
        onCurrentlyShowing: (OnboardingTour) -> Unit,
        onAllShowingComplete: () -> Unit
    ) {
        if (pair == null) {
            onAllShowingComplete()
            return
        }

        val (tab, title) = pair
        tabLayout.setScrollPosition(tab.position, 0f, false)

        val tutorial = OnboardingTour()

        val builder = Tooltip.Builder(activity)
        val shapedBuilder = builder.anchorTo(tab.view).dismissOnTouch().shape(ImageShape.ROUNDED_RECTANGLE)
        val contentBuilder = shapedBuilder.content(LayoutIds3.layout_onboarding_yatha_mahar, OnboardingArrowStep(tab.view, title))
        tutorial.addTooltip(contentBuilder.build())
        tutorial.setOnCompleteListener(object : OnCompleteListener {
            override fun onComplete() {
                // Below STARTED the chain stops, and onAllShowingComplete is not called.
                if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    showNext(pending.poll(), onCurrentlyShowing, onAllShowingComplete)
                }
            }
        })
        onCurrentlyShowing(tutorial)

        // Kept so that clear can dismiss it.
        currentTutorial = tutorial
        tutorial.show()
    }
}
