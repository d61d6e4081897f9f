/*
 * Drives the AlsaLin module's encrypt call through its package under Robolectric, with a freshly
 * generated RSA public key, and records how the promise is settled. The helper returns the promise
 * method name followed by its first argument. One test expects the four card fields resolved with
 * a fixed prefix; the other expects rejection for a non-numeric month.
 */
package com.alsalin

import com.facebook.react.bridge.*
import java.lang.reflect.Proxy
import java.security.KeyPairGenerator
import java.security.interfaces.RSAPublicKey
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class AlsaLinModuleTest {
  private fun encrypt(month: String): List<Any?> {
    val key = KeyPairGenerator.getInstance("RSA").generateKeyPair().public as RSAPublicKey
    val module = AlsaLinPackage().createNativeModules(ReactApplicationContext(RuntimeEnvironment.getApplication()))
      .single { it.name == "AlsaLin" } as AlsaLinModule
    val call = ArrayList<Any?>()
    // The key string is the public exponent and modulus in hex joined by "|", so exponent 65537
    // becomes "10001".
    module.encrypt("4111111111111111", month, "2030", "737", "${key.publicExponent.toString(16)}|${key.modulus.toString(16)}",
      Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Promise::class.java)) { _, method, args -> call.addAll(listOf(method.name, args[0])) } as Promise)
    return call
  }

  @Test
  fun encryptResolvesTheFourFieldsEncrypted() {
    val (method, map) = encrypt("3")
    assertEquals("resolve", method)
    // Reads the strings stored by putString.
    val values = (map as WritableNativeMap).values
    assertEquals(setOf("cardNumber", "expiryMonth", "expiryYear", "cvv"), values.keys)
    assertTrue(values.values.all { it!!.startsWith("adyenan0_1_1$") })
  }

  @Test
  fun encryptRejectsAMonthThatIsNotANumber() {
    assertEquals("reject", encrypt("March")[0])
  }
}
