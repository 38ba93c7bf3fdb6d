/* Stand-in for React Native's NativeModule: the host keeps each module by its name. */
package com.facebook.react.bridge

interface NativeModule {
  fun getName(): String
}
