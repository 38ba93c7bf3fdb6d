/*
 * Robolectric tests that launch MainActivity through the Launch.kt helpers and check what the app
 * sets up at start: the release level, the theme and the native modules on the React host. They
 * also check that Back behaves differently by Android version, and that a configuration change
 * reaches the Expo lifecycle dispatcher, which shows it by writing to the log.
 */
package ru.calmetix.messenger

import android.content.res.Configuration
import android.os.Build
import com.facebook.react.common.ReleaseLevel
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class AppTest {
  @Test
  fun launchStartsReactNativeWithBothModules() {
    val activity = launchMainActivity()
    val app = activity.application as MainApplication
    assertEquals(ReleaseLevel.STABLE, DefaultNewArchitectureEntryPoint.releaseLevel)
    assertEquals(R.style.AppTheme, activity.themeResId)
    // The host keeps modules in a linkedMapOf filled in package order, so this assertion checks
    // both the module names and their order.
    assertEquals(listOf("FlowCrypto", "FlowMedia"), app.reactHost.modules.keys.toList())
  }

  @Test
  fun backClosesTheActivityOnNewAndroid() {
    val activity = launchMainActivity()
    activity.onBackPressed()
    assertTrue(activity.isFinishing)
  }

  @Test
  fun backMovesTheTaskBackOnAndroid11() {
    // SDK_INT is set to R (API 30) before launch, so the activity is built on Android 11.
    ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.R)
    val activity = launchMainActivity()
    activity.onBackPressed()
    assertFalse(activity.isFinishing)
    // On this version Back must move the task to the back instead of finishing the activity.
    assertTrue(shadowOf(activity).isTaskMovedToBack)
  }

  @Test
  fun configurationChangeReachesExpo() {
    val app = RuntimeEnvironment.getApplication()
    app.onConfigurationChanged(Configuration(app.resources.configuration))
    val logs = ShadowLog.getLogsForTag("ApplicationLifecycle")
    // The stub dispatcher writes the call to the log under this tag, so finding it in the log is
    // the only evidence that the app forwarded the change.
    assertTrue(logs.any { "onConfigurationChanged" in it.msg })
  }
}
