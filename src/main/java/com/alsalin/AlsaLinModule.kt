/*
 * Exposes one card-encryption call to JavaScript as module "AlsaLin". It builds a card from four
 * string fields, encrypts them with the given public key, and settles the promise with either a
 * map of the encrypted strings or the thrown error.
 */
package com.alsalin

import com.adyen.checkout.cse.Card
import com.adyen.checkout.cse.Encryptor
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableNativeMap

class AlsaLinModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

  override fun getName(): String {
    return "AlsaLin"
  }

  @ReactMethod
  fun encrypt(cardNumber: String, expiryMonth: String, expiryYear: String, cvv: String, publicKey: String, promise: Promise) {
    try {
      val card = Card.Builder()
        .setNumber(cardNumber)
        .setExpiryDate(expiryMonth.toInt(), expiryYear.toInt())
        .setSecurityCode(cvv)
        .build()

      val encryptedFields = Encryptor.INSTANCE.encryptFields(card, publicKey)
      // Keys match the parameter names of encrypt.
      val result = WritableNativeMap().apply {
        putString("cardNumber", encryptedFields.encryptedNumber)
        putString("expiryMonth", encryptedFields.encryptedExpiryMonth)
        putString("expiryYear", encryptedFields.encryptedExpiryYear)
        putString("cvv", encryptedFields.encryptedSecurityCode)
      }
      promise.resolve(result)
    } catch (error: Throwable) {
      promise.reject(error)
    }
  }
}
