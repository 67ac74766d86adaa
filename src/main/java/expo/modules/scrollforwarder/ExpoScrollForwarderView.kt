/*
 * Takes over vertical drags that start on this view and replays them as scrolling on a target
 * ScrollView located through the scrollViewTag prop. onInterceptTouchEvent watches each gesture
 * and claims it once vertical travel reaches the touch slop and exceeds horizontal travel. From
 * then on, onTouchEvent scrolls the target to its starting offset plus finger travel, and on
 * release flings it with the last measured velocity. The start point, initial scroll offset and
 * previous sample are recorded at ACTION_DOWN and shared by both methods. While forwarding,
 * ancestors are told not to intercept, and cleanup lifts that.
 */
package expo.modules.scrollforwarder

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ScrollView
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.views.ExpoView

class ExpoScrollForwarderView(context: Context, appContext: AppContext) : ExpoView(context, appContext) {

  // Props

  var scrollViewTag: Int? = null
    set(value) {
      field = value
      // Resolving on every set keeps the target in step with the prop; a null tag clears it.
      findTargetScrollView()
    }

  // State

  private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

  /**
   * Either the tagged view itself, if it is a ScrollView, or the first ScrollView found
   * depth-first inside it.
   */
  private var targetScrollView: ScrollView? = null
  private var isForwarding = false
  private var startRawX = 0f
  private var startRawY = 0f

  // Velocity tracking
  private var initialScrollY = 0
  /**
   * Previous move sample, so velocity is measured between consecutive events.
   */
  private var prevRawY = 0f
  private var prevEventTimeMs = 0L
  /**
   * Positive when the finger moves down; only the value from the last move is used for the fling.
   */
  private var velocityYPxPerSec = 0f

  // Gesture interception: claim the gesture once vertical movement exceeds the touch slop.

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    when (ev.actionMasked) {
      MotionEvent.ACTION_DOWN -> {
        isForwarding = false
        startRawX = ev.rawX
        startRawY = ev.rawY
        prevRawY = ev.rawY
        prevEventTimeMs = ev.eventTime
        velocityYPxPerSec = 0f
        // Move handling adds total finger travel to this offset, so scrolling follows absolute
        // displacement rather than summed per-event deltas.
        initialScrollY = targetScrollView?.scrollY ?: 0
      }
      MotionEvent.ACTION_MOVE -> {
        val dy = Math.abs(ev.rawY - startRawY)
        val dx = Math.abs(ev.rawX - startRawX)
        // Example: with a slop of 8 px, dy 10 and dx 4 claims the gesture, while dy 10 and dx 12
        // does not, leaving horizontal drags to children.
        if (dy >= touchSlop && dy > dx) {
          isForwarding = true
          // Stops ancestors from stealing the gesture while it is being forwarded.
          parent?.requestDisallowInterceptTouchEvent(true)
          return true
        }
      }
      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
        isForwarding = false
        parent?.requestDisallowInterceptTouchEvent(false)
      }
    }
    return false
  }

  override fun onTouchEvent(ev: MotionEvent): Boolean {
    // Without a target, events are still consumed, so the gesture is swallowed and nothing
    // scrolls.
    val scrollView = targetScrollView ?: return true
    when (ev.actionMasked) {
      MotionEvent.ACTION_MOVE -> {
        // Track velocity using previous event timestamp
        val dt = ev.eventTime - prevEventTimeMs
        if (dt > 0) {
          // Example: 30 px in 15 ms gives 2000 px/s.
          velocityYPxPerSec = (ev.rawY - prevRawY) / dt * 1000f
        }
        prevRawY = ev.rawY
        prevEventTimeMs = ev.eventTime

        // Scroll the target ScrollView by the finger displacement
        val rawDeltaY = startRawY - ev.rawY // positive = finger moved up = scroll down
        // Example: an initial offset of 200 with the finger moved up 50 px gives 250, which is
        // then clamped to 0..maxScrollY.
        val targetScrollY = (initialScrollY + rawDeltaY.toInt())
          .coerceIn(0, maxScrollY(scrollView))
        scrollView.scrollTo(0, targetScrollY)
      }

      MotionEvent.ACTION_UP -> {
        // Negated because a finger moving up (negative velocity) must fling the content toward a
        // larger scrollY.
        val flingVelocity = (-velocityYPxPerSec).toInt()
        if (Math.abs(flingVelocity) > ViewConfiguration.get(context).scaledMinimumFlingVelocity) {
          scrollView.fling(flingVelocity)
        }
        cleanup()
      }

      MotionEvent.ACTION_CANCEL -> cleanup()
    }
    return true
  }

  // Helpers

  private fun findTargetScrollView() {
    val tag = scrollViewTag ?: run { targetScrollView = null; return }
    // If the tag does not resolve, the previous target is kept.
    val view = appContext.findView<View>(tag) ?: return
    targetScrollView = view as? ScrollView ?: findFirstScrollView(view as? ViewGroup)
  }

  /**
   * Searches depth-first in child order and returns the first ScrollView at any depth.
   */
  private fun findFirstScrollView(group: ViewGroup?): ScrollView? {
    group ?: return null
    for (i in 0 until group.childCount) {
      val child = group.getChildAt(i)
      when (child) {
        is ScrollView -> return child
        is ViewGroup -> findFirstScrollView(child)?.let { return it }
      }
    }
    return null
  }

  private fun maxScrollY(scrollView: ScrollView): Int {
    val child = scrollView.getChildAt(0) ?: return 0
    // Scroll range is how much taller the content child is than the viewport; it is never
    // negative.
    return Math.max(0, child.height - scrollView.height)
  }

  private fun cleanup() {
    isForwarding = false
    parent?.requestDisallowInterceptTouchEvent(false)
  }
}
