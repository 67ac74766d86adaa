// Stand-in for the Expo runtime (expo-modules-core), which no registry here serves: a native view.
package expo.modules.kotlin.views

import android.content.Context
import android.widget.FrameLayout
import expo.modules.kotlin.AppContext

/** A view that a module defines; the host creates it with the app context. */
open class ExpoView(context: Context, val appContext: AppContext) : FrameLayout(context)
