/*
 * Derives a key from a password with PBKDF2-HMAC-SHA256 for JavaScript and resolves the promise
 * with the key in Base64. Every call is queued on one private worker thread, so derivations run
 * one at a time, away from the calling thread.
 */
package ru.calmetix.messenger

import android.util.Base64
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import java.util.concurrent.Executors
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

/** PBKDF2-SHA256 key derivation for JS, run on a background executor. */
class FlowCryptoModule(context: ReactApplicationContext) :
  ReactContextBaseJavaModule(context) {
  private val executor = Executors.newSingleThreadExecutor()

  override fun getName() = "FlowCrypto"

  @ReactMethod
  fun pbkdf2Sha256(
    secret: String,
    saltBase64: String,
    iterations: Double,
    keyLength: Double,
    promise: Promise
  ) {
    executor.execute {
      // JS numbers arrive as Double and toInt truncates them: 1.9 becomes 1 and NaN becomes 0,
      // which the range check then rejects.
      val rounds = iterations.toInt()
      val length = keyLength.toInt()
      try {
        require(rounds in 1..1_000_000 && length in 16..64) { "Invalid PBKDF2 parameters" }
        val salt = Base64.decode(saltBase64, Base64.DEFAULT)
        // Key length is given in bytes but PBEKeySpec takes bits, so 32 becomes 256.
        val spec = PBEKeySpec(secret.toCharArray(), salt, rounds, length * 8)
        val encoded = try {
          SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded
        } finally {
          spec.clearPassword()
        }
        promise.resolve(Base64.encodeToString(encoded, Base64.NO_WRAP))
      } catch (error: Throwable) {
        // Any Throwable, such as a malformed Base64 salt, rejects the promise.
        promise.reject("PBKDF2_FAILED", "Не удалось защитить ключ паролем", error)
      }
    }
  }
}
