/*
 * Registers the ExpoScrollForwarder module with ExpoScrollForwarderView as its view and a single
 * prop, scrollViewTag, whose Int or null is copied onto the view.
 */
package expo.modules.scrollforwarder

import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

class ExpoScrollForwarderModule : Module() {
  override fun definition() = ModuleDefinition {
    Name("ExpoScrollForwarder")

    View(ExpoScrollForwarderView::class) {
      // A null tag clears the target.
      Prop("scrollViewTag") { view: ExpoScrollForwarderView, tag: Int? ->
        view.scrollViewTag = tag
      }
    }
  }
}
