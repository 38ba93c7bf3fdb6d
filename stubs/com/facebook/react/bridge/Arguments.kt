/* Stand-in for React Native's argument maps: a plain map that JavaScript receives as an object. */
package com.facebook.react.bridge

object Arguments {
  fun createMap() = WritableMap()
}

class WritableMap : HashMap<String, Any?>() {
  fun putInt(key: String, value: Int) {
    put(key, value)
  }
}
