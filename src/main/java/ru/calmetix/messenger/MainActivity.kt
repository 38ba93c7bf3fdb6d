/*
 * Runs the React Native UI as an activity. It applies the app theme, names the JS entry component
 * "main", wraps the React delegate for Expo modules and changes Back handling on older Android.
 */
package ru.calmetix.messenger

import android.os.Build
import android.os.Bundle
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate
import expo.modules.ReactActivityDelegateWrapper

class MainActivity : ReactActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    // The theme is set before super.onCreate so it applies before any view is inflated.
    setTheme(R.style.AppTheme)
    // Passing null instead of savedInstanceState keeps saved state from being restored into the
    // recreated activity.
    super.onCreate(null)
  }

  /**
   * Возвращает основной JS-компонент, загружаемый React Native во время запуска
   */
  override fun getMainComponentName(): String = "main"

  /**
   * Возвращает делегат React Native, обёрнутый для модулей Expo; Fabric включается по флагу новой архитектуры.
   */
  override fun createReactActivityDelegate(): ReactActivityDelegate {
    return ReactActivityDelegateWrapper(
          this,
          true,
          object : DefaultReactActivityDelegate(
              this,
              mainComponentName,
              DefaultNewArchitectureEntryPoint.fabricEnabled
          ){})
  }

  /**
   * На Android 11 и ниже сворачивает задачу вместо закрытия активности
   */
  override fun invokeDefaultOnBackPressed() {
      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
          // moveTaskToBack(false) moves the task only when this activity is its root. When it
          // returns false, the default Back behaviour runs instead.
          if (!moveTaskToBack(false)) {
            super.invokeDefaultOnBackPressed()
          }
          return
      }

      super.invokeDefaultOnBackPressed()
  }
}
