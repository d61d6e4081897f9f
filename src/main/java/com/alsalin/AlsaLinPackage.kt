/*
 * Registers AlsaLinModule with React Native as this package's only native module, creating one for
 * each context passed in; the package supplies no view managers.
 */
package com.alsalin

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class AlsaLinPackage : ReactPackage {
  override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = emptyList()

  override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> = listOf(
    AlsaLinModule(reactContext)
  )
}
