/*
 * Builds the app-wide React host on first access and starts React Native and Expo when the process
 * is created. The host uses the autolinked package list plus FlowCryptoPackage, and Expo's
 * lifecycle dispatcher is also told about configuration changes.
 */
package ru.calmetix.messenger

import android.app.Application
import android.content.res.Configuration
import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeApplicationEntryPoint
import com.facebook.react.common.ReleaseLevel
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import expo.modules.ApplicationLifecycleDispatcher
import expo.modules.ExpoReactHostFactory

class MainApplication : Application(), ReactApplication {

  override val reactHost: ReactHost by lazy {
    ExpoReactHostFactory.getDefaultReactHost(
      context = applicationContext,
      packageList =
        PackageList(this).packages.apply {
          // Added to the autolinked list by hand. This one package supplies both the FlowCrypto
          // and FlowMedia modules.
          add(FlowCryptoPackage())
        },
    )
  }

  override fun onCreate() {
    super.onCreate()
    // Уровень выпуска React Native; при неизвестном значении используется STABLE
    DefaultNewArchitectureEntryPoint.releaseLevel = try {
      ReleaseLevel.valueOf("stable".uppercase())
    } catch (e: IllegalArgumentException) {
      ReleaseLevel.STABLE
    }
    // The release level is assigned before loadReactNative so it is already set when React Native
    // starts.
    ReactNativeApplicationEntryPoint.loadReactNative(this)
    ApplicationLifecycleDispatcher.onApplicationCreate(this)
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    ApplicationLifecycleDispatcher.onConfigurationChanged(this, newConfig)
  }
}
