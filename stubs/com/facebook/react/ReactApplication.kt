/*
 * Stand-in for React Native's ReactApplication: react-android runs on native libraries that cannot
 * load on the JVM, so stubs/ holds the members that this app calls.
 */
package com.facebook.react

interface ReactApplication {
  val reactHost: ReactHost
}
