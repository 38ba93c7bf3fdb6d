/*
 * Stand-in for the package list that React Native's autolinking generates. This app links no
 * other native package, so the list starts empty.
 */
package com.facebook.react

import android.app.Application

class PackageList(@Suppress("UNUSED_PARAMETER") application: Application) {
  val packages: MutableList<ReactPackage> = mutableListOf()
}
