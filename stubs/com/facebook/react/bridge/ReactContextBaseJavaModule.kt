/* Stand-in for React Native's base class of native modules. */
package com.facebook.react.bridge

abstract class ReactContextBaseJavaModule(
  @Suppress("UNUSED_PARAMETER") context: ReactApplicationContext,
) : NativeModule
