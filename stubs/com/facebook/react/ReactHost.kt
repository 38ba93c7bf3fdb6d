/*
 * Stand-in for React Native's host, which runs the JavaScript engine and renderer on native
 * libraries. It keeps the part that the app's modules need: started by the activity's delegate, it
 * creates every package's native modules and keeps them by name, and call() reaches a module's
 * @ReactMethod as JavaScript does (numbers as Double, the host's promise last).
 */
package com.facebook.react

import android.content.Context
import android.util.Log
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import java.util.concurrent.CompletableFuture

class ReactHost(private val context: Context, private val packages: List<ReactPackage>) {
  /** The native modules by name; empty until the host starts. */
  val modules = linkedMapOf<String, NativeModule>()

  fun start(mainComponentName: String?) {
    check(ReactNativeApplicationEntryPoint.loaded) { "loadReactNative has not run" }
    if (modules.isEmpty()) {
      val reactContext = ReactApplicationContext(context)
      packages.flatMap { it.createNativeModules(reactContext) }.associateByTo(modules) { it.getName() }
    }
    Log.i("ReactHost", "start \"$mainComponentName\" with modules ${modules.keys}")
  }

  fun call(module: String, method: String, vararg args: Any?): CompletableFuture<Any?> {
    val target = checkNotNull(modules[module]) { "No native module $module" }
    val function = target.javaClass.methods.first {
      it.name == method && it.isAnnotationPresent(ReactMethod::class.java)
    }
    val result = CompletableFuture<Any?>()
    val promise = object : Promise {
      override fun resolve(value: Any?) {
        result.complete(value)
      }

      override fun reject(code: String, message: String?, throwable: Throwable?) {
        result.completeExceptionally(Rejection(code, message, throwable))
      }
    }
    function.invoke(target, *args, promise)
    return result
  }

  /** How a rejected promise reaches the caller: its code and message. */
  class Rejection(val code: String, message: String?, cause: Throwable?) : Exception(message, cause)
}
