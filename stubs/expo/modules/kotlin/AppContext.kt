// Stand-in for the Expo runtime (expo-modules-core), which no registry here serves: the app context,
// which also does the host's part for the app's JavaScript (module registry, calls, events,
// activity results and views).
package expo.modules.kotlin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinitionBuilder
import expo.modules.kotlin.modules.OnActivityResultPayload
import java.util.concurrent.CopyOnWriteArrayList

interface ActivityProvider {
  val currentActivity: Activity?
}

class AppContext(val reactContext: Context?) : ActivityProvider {
  /** The activity in front, as the host sets it; null when there is none. */
  override var currentActivity: Activity? = null

  val activityProvider: ActivityProvider?
    get() = this

  private val definitions = LinkedHashMap<String, ModuleDefinitionBuilder>()
  private val moduleNames = HashMap<Module, String>()
  private val listeners = CopyOnWriteArrayList<Listener>()

  private class Listener(val module: String, val event: String, val body: (Map<String, Any?>?) -> Unit)

  /** React Native sets a view's id to its tag, so the view is found by that id. */
  inline fun <reified T : View> findView(tag: Int): T? = currentActivity?.findViewById<View>(tag) as? T

  /** Registers each module under the Name its definition gives. */
  fun register(vararg modules: Module) {
    for (module in modules) {
      module.appContext = this
      val definition = module.definition()
      definitions[definition.name] = definition
      moduleNames[module] = definition.name
    }
  }

  /** Calls a module's AsyncFunction as JavaScript does, on the calling thread. A function whose
   * last parameter is a Promise settles it itself; otherwise its return value resolves the call,
   * and an exception it throws rejects it. */
  fun call(module: String, function: String, vararg args: Any?): Promise {
    val definition = definitions.getValue(module).functions.getValue(function)
    val promise = Promise()
    val values = definition.types.mapIndexed { i, type ->
      if (type == Promise::class.java) promise else fromJavaScript(args.getOrNull(i), type)
    }
    try {
      val result = definition.body(values.toTypedArray())
      if (definition.types.lastOrNull() != Promise::class.java) promise.resolve(result)
    } catch (e: Exception) {
      promise.reject("ERR_UNEXPECTED", e.message, e)
    }
    return promise
  }

  /** JavaScript's listener for a module's events. */
  fun addListener(module: String, event: String, body: (Map<String, Any?>?) -> Unit) {
    listeners.add(Listener(module, event, body))
  }

  internal fun emit(module: Module, event: String, body: Map<String, Any?>?) {
    val name = moduleNames[module]
    listeners.filter { it.module == name && it.event == event }.forEach { it.body(body) }
  }

  /** Hands an activity result to every module's OnActivityResult. */
  fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
    val payload = OnActivityResultPayload(requestCode, resultCode, data)
    definitions.values.forEach { definition -> definition.activityResultHandlers.forEach { it(activity, payload) } }
  }

  /** Creates the view that a module defines, as a JavaScript component mounts it. */
  fun createView(module: String, context: Context): View {
    val type = definitions.getValue(module).view!!.type.java
    return type.getConstructor(Context::class.java, AppContext::class.java).newInstance(context, this)
  }

  /** Sets a prop of a module's view by name, as JavaScript renders it. */
  fun setProp(module: String, view: View, prop: String, value: Any?) {
    val definition = definitions.getValue(module).view!!.props.getValue(prop)
    definition.body(view, fromJavaScript(value, definition.type))
  }

  /** JavaScript numbers are doubles; a parameter declared Int takes them whole. */
  private fun fromJavaScript(value: Any?, type: Class<*>): Any? =
    if (value is Number && type == Integer::class.java) value.toInt() else value
}
