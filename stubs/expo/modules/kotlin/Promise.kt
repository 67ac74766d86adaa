// Stand-in for the Expo runtime (expo-modules-core), which no registry here serves: its promise.
package expo.modules.kotlin

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The JavaScript promise that a module function settles; the first resolve or reject wins. */
class Promise {
  private val settled = CountDownLatch(1)

  /** The resolved value. */
  @Volatile var value: Any? = null
    private set

  /** The rejection's code; null unless the promise was rejected. */
  @Volatile var code: String? = null
    private set

  @Volatile var message: String? = null
    private set

  @Synchronized
  fun resolve(value: Any?) {
    if (settled.count == 0L) return
    this.value = value
    settled.countDown()
  }

  @Synchronized
  fun reject(code: String, message: String?, cause: Throwable?) {
    if (settled.count == 0L) return
    this.code = code
    this.message = message
    settled.countDown()
  }

  /** Waits until the promise settles, as JavaScript's await does, for functions that settle on
   * another thread; fails when it has not settled within [seconds]. */
  fun await(seconds: Long = 10): Promise {
    check(settled.await(seconds, TimeUnit.SECONDS)) { "The promise did not settle in $seconds s" }
    return this
  }
}
