package ru.calmetix.messenger

import com.facebook.react.ReactHost
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric

/** Launches MainActivity as Android does: created, started and resumed. */
fun launchMainActivity(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

/** Launches MainActivity and returns the application's React host. */
fun launchedHost(): ReactHost = (launchMainActivity().application as MainApplication).reactHost

/** The code of the promise's rejection, or null when it resolved. */
fun CompletableFuture<Any?>.rejectionCode(): String? =
  try {
    get(10, TimeUnit.SECONDS)
    null
  } catch (error: ExecutionException) {
    (error.cause as ReactHost.Rejection).code
  }
