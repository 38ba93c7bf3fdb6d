/*
 * Stand-in for Expo's application lifecycle dispatcher. No Expo module with lifecycle listeners is
 * linked here, so it says through the log what it was told.
 */
package expo.modules

import android.app.Application
import android.content.res.Configuration
import android.util.Log

object ApplicationLifecycleDispatcher {
  private const val TAG = "ApplicationLifecycle"

  fun onApplicationCreate(application: Application) {
    Log.i(TAG, "onApplicationCreate ${application.javaClass.name}")
  }

  fun onConfigurationChanged(application: Application, newConfig: Configuration) {
    Log.i(TAG, "onConfigurationChanged ${application.javaClass.name} $newConfig")
  }
}
