/* Stand-in for React Native's entry point: records that React Native was loaded. */
package com.facebook.react

import android.content.Context
import android.util.Log

object ReactNativeApplicationEntryPoint {
  internal var loaded = false

  fun loadReactNative(context: Context) {
    loaded = true
    Log.i("ReactNative", "loadReactNative(${context.packageName})")
  }
}
