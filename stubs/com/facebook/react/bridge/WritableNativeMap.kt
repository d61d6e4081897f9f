// Test stand-in for React Native's WritableNativeMap, whose storage is native code.
package com.facebook.react.bridge

class WritableNativeMap {
  val values = HashMap<String, String?>()

  fun putString(key: String, value: String?) { values[key] = value }
}
