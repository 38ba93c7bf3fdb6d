/*
 * Stand-in for Expo's host factory: Expo's Android code is served only as sources that need Gradle
 * and the NDK. It builds the React host from the given packages.
 */
package expo.modules

import android.content.Context
import com.facebook.react.ReactHost
import com.facebook.react.ReactPackage

object ExpoReactHostFactory {
  fun getDefaultReactHost(context: Context, packageList: List<ReactPackage>) =
    ReactHost(context, packageList)
}
