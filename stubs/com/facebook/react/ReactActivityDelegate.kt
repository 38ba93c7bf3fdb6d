/* Stand-in for React Native's ReactActivityDelegate: starts the app's ReactHost with the component. */
package com.facebook.react

import android.os.Bundle

open class ReactActivityDelegate(
  private val activity: ReactActivity,
  private val mainComponentName: String?,
) {
  open fun onCreate(savedInstanceState: Bundle?) {
    (activity.application as ReactApplication).reactHost.start(mainComponentName)
  }
}
