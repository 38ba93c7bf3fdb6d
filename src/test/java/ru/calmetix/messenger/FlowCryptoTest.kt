/*
 * Tests FlowCrypto's pbkdf2Sha256 through ReactHost.call, passing numbers as Doubles the way
 * JavaScript does. One test checks the result against a known derived key, and the other checks
 * that every out-of-range input is rejected.
 */
package ru.calmetix.messenger

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlowCryptoTest {
  private val host = launchedHost()

  private fun derive(iterations: Double, keyLength: Double, salt: String = "c2FsdA==") =
    host.call("FlowCrypto", "pbkdf2Sha256", "password", salt, iterations, keyLength)

  @Test
  fun derivesTheKnownKeyInBase64() {
    // PBKDF2-HMAC-SHA256("password", "salt", 1 round, 32 bytes) = 120fb6cffcf8b32c...
    assertEquals("Eg+2z/z4syxD5yJSVsT4N6hlSMkszDVICAWYfLcL4Xs=", derive(1.0, 32.0).get())
  }

  @Test
  fun badParametersAndMalformedSaltReject() {
    // Each call breaks one rule: iterations of 0 or 1,000,001, a key length of 15 or 65 bytes, or
    // a malformed salt.
    val calls = listOf(
      derive(0.0, 32.0),
      derive(1_000_001.0, 32.0),
      derive(1.0, 15.0),
      derive(1.0, 65.0),
      derive(1.0, 32.0, salt = "c2FsdA=x"),
    )
    for (call in calls) assertEquals("PBKDF2_FAILED", call.rejectionCode())
  }
}
