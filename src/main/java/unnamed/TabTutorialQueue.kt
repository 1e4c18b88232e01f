package unnamed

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
    private var currentTutorial: TutorialOverlay? = null

    /**
     * Returns this so calls can be chained.
     */
    fun enqueue(targetView: TabLayout.Tab, title: String): TabTutorialQueue {
        pending.add(targetView to title)
        return this
    }

    fun clear() {
        // Emptied before dismissing, so if dismissal fires the completion listener, the chain
        // finds nothing left and ends.
        pending.clear()
        currentTutorial?.dismiss(true)
    }

    /**
     * The default argument polls, so each call removes the head, and null means the queue is
     * drained.
     */
    fun showNext(
        pair: Pair<TabLayout.Tab, String>? = pending.poll(),
        onCurrentlyShowing: (TutorialOverlay) -> Unit,
        onAllShowingComplete: () -> Unit
    ) {
        if (pair == null) {
            onAllShowingComplete()
            return
        }

        val (tab, title) = pair
        // Brings the tab on screen before the overlay anchors to its view.
        tabLayout.setScrollPosition(tab.position, 0f, false)

        val tutorial = TutorialOverlay()

        val builder = TutorialTarget.Builder(activity)
        val shapedBuilder = builder.setAnchor(tab.view).highlight().setShape(ImageShape.ROUNDED_RECTANGLE)
        val contentBuilder = shapedBuilder.setContent(LayoutIds3.layout_onboarding_yatha_mahar, TabTutorialContent(tab.view, title))
        tutorial.setTarget(contentBuilder.build())
        tutorial.setOnCompleteListener(object : TutorialListener {
            override fun onComplete() {
                // Once the lifecycle is inactive the chain stops, and onAllShowingComplete is not
                // called.
                if (viewLifecycleOwner.lifecycle.isActive()) {
                    showNext(pending.poll(), onCurrentlyShowing, onAllShowingComplete)
                }
            }
        })
        onCurrentlyShowing(tutorial)

        // Stored before show so clear can dismiss it.
        currentTutorial = tutorial
        tutorial.show()
    }
}
