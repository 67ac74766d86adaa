/*
 * Checks how the scroll forwarder passes drags on to the ScrollView named by its scrollViewTag.
 * setUp lays out a 100 px forwarder holding a clickable child above a 200 px ScrollView with 1000
 * px of content, so scrollY ranges from 0 to 800, and then sets the tag. drag sends one touch at a
 * time to the forwarder, 16 ms apart.
 */
package expo.modules.scrollforwarder

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import android.widget.ScrollView
import expo.modules.kotlin.AppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ExpoScrollForwarderViewTest {
  private lateinit var forwarder: View
  private lateinit var scrollView: ScrollView

  @Before
  fun setUp() {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val appContext = AppContext(activity.applicationContext).apply { currentActivity = activity }
    appContext.register(ExpoScrollForwarderModule())

    // The forwarder wraps a pressable header, above a ScrollView 200 px tall with 1000 px of content.
    forwarder = appContext.createView("ExpoScrollForwarder", activity)
    (forwarder as ExpoScrollForwarderView).addView(View(activity).apply { isClickable = true })
    scrollView = ScrollView(activity).apply {
      // The id is the tag that the prop names, and the host finds the target by that id in the
      // activity.
      id = SCROLL_VIEW_TAG
      addView(View(activity).apply { minimumHeight = 1000 })
    }
    activity.setContentView(LinearLayout(activity).apply {
      orientation = LinearLayout.VERTICAL
      addView(forwarder, MATCH_PARENT, 100)
      addView(scrollView, MATCH_PARENT, 200)
    })
    // Layout has to run first so that the ScrollView has its height and scroll range before any
    // touch arrives.
    shadowOf(Looper.getMainLooper()).idle()

    // JavaScript passes the tag as a number.
    appContext.setProp("ExpoScrollForwarder", forwarder, "scrollViewTag", SCROLL_VIEW_TAG.toDouble())
  }

  @Test
  fun aVerticalDragScrollsTheTaggedScrollViewByTheFingersTravelWithinItsRangeAndFlingsOnRelease() {
    drag(MotionEvent.ACTION_DOWN, 50f, 90f)
    drag(MotionEvent.ACTION_MOVE, 50f, 70f)
    drag(MotionEvent.ACTION_MOVE, 50f, -210f)
    // The finger moved from y 90 to -210, which is 300 px up, and the content is expected to
    // scroll by the same 300 px.
    assertEquals(300, scrollView.scrollY)

    // Released moving up fast, the content flings on down; drawing would step it.
    drag(MotionEvent.ACTION_UP, 50f, -210f)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    // Robolectric does not draw, so calling computeScroll by hand steps the fling after 100 ms of
    // looper time.
    scrollView.computeScroll()
    assertTrue(scrollView.scrollY > 300)

    drag(MotionEvent.ACTION_DOWN, 50f, 90f)
    drag(MotionEvent.ACTION_MOVE, 50f, 70f)
    drag(MotionEvent.ACTION_MOVE, 50f, -2000f)
    // This drag covers 90 - (-2000) = 2090 px from a position already past 300, which would run
    // past the end, so scrollY stops at 1000 - 200 = 800.
    assertEquals(800, scrollView.scrollY)
  }

  @Test
  fun aMostlyHorizontalDragLeavesTheScrollViewWhereItWas() {
    drag(MotionEvent.ACTION_DOWN, 50f, 90f)
    drag(MotionEvent.ACTION_MOVE, 150f, 70f)
    drag(MotionEvent.ACTION_MOVE, 250f, 50f)
    drag(MotionEvent.ACTION_UP, 250f, 50f)

    // The finger moved 200 px across but only 40 px up, so the drag counts as horizontal.
    assertEquals(0, scrollView.scrollY)
  }

  private var time = 0L

  private fun drag(action: Int, x: Float, y: Float) {
    // time grows by 16 ms per event across the whole test, so each event comes after the one
    // before it.
    time += 16
    val event = MotionEvent.obtain(0, time, action, x, y, 0)
    forwarder.dispatchTouchEvent(event)
    // recycle returns the event to MotionEvent's pool once dispatch is done with it.
    event.recycle()
  }

  companion object {
    private const val SCROLL_VIEW_TAG = 42
  }
}
