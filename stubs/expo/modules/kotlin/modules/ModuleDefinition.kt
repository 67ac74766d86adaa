// Stand-in for the Expo runtime (expo-modules-core), which no registry here serves: the DSL that a
// module's definition is written in.
package expo.modules.kotlin.modules

import android.app.Activity
import android.content.Intent
import android.view.View
import kotlin.reflect.KClass

fun ModuleDefinition(body: ModuleDefinitionBuilder.() -> Unit): ModuleDefinitionBuilder =
  ModuleDefinitionBuilder().apply(body)

class OnActivityResultPayload(val requestCode: Int, val resultCode: Int, val data: Intent?)

/** A function's parameter types, a Promise among them, and its body over the argument array. */
class FunctionDefinition(val types: List<Class<*>>, val body: (Array<Any?>) -> Any?)

class PropDefinition(val type: Class<*>, val body: (View, Any?) -> Unit)

class ViewDefinitionBuilder<T : View>(val type: KClass<T>) {
  val props = HashMap<String, PropDefinition>()

  @Suppress("UNCHECKED_CAST")
  inline fun <reified P : Any> Prop(name: String, noinline body: (T, P?) -> Unit) {
    props[name] = PropDefinition(P::class.java) { view, value -> body(view as T, value as P?) }
  }
}

class ModuleDefinitionBuilder {
  var name = ""
    private set
  val functions = HashMap<String, FunctionDefinition>()
  val activityResultHandlers = ArrayList<(Activity, OnActivityResultPayload) -> Unit>()
  var view: ViewDefinitionBuilder<*>? = null
    private set

  fun Name(name: String) {
    this.name = name
  }

  /** Declares the module's events; the host hands every sendEvent to its listeners, so it keeps no list. */
  @Suppress("UNUSED_PARAMETER")
  fun Events(vararg names: String) {
  }

  inline fun <reified P0 : Any, R> AsyncFunction(name: String, noinline body: (P0) -> R) {
    functions[name] = FunctionDefinition(listOf(P0::class.java)) { body(it[0] as P0) }
  }

  inline fun <reified P0 : Any, reified P1 : Any, R> AsyncFunction(name: String, noinline body: (P0, P1) -> R) {
    functions[name] = FunctionDefinition(listOf(P0::class.java, P1::class.java)) { body(it[0] as P0, it[1] as P1) }
  }

  fun OnActivityResult(body: (Activity, OnActivityResultPayload) -> Unit) {
    activityResultHandlers.add(body)
  }

  fun <T : View> View(type: KClass<T>, body: ViewDefinitionBuilder<T>.() -> Unit) {
    view = ViewDefinitionBuilder(type).apply(body)
  }
}
