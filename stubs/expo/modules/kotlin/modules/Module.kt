// Stand-in for the Expo runtime (expo-modules-core), which no registry here serves: a native module.
package expo.modules.kotlin.modules

import expo.modules.kotlin.AppContext

abstract class Module {
  /** Set by the host when it registers the module. */
  lateinit var appContext: AppContext

  abstract fun definition(): ModuleDefinitionBuilder

  /** Sends an event to the listeners that JavaScript registered for it. */
  fun sendEvent(name: String, body: Map<String, Any?>? = null) {
    appContext.emit(this, name, body)
  }
}
