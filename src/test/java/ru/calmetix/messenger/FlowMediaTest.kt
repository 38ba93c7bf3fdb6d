/*
 * Tests FlowMedia's three methods through the host, using Robolectric shadows in place of the
 * platform. openFile must start an ACTION_VIEW intent only for the app's own content authority.
 * hasWifi reads the capabilities that a test sets on the shadow ConnectivityManager's active
 * network. decodeAudio runs on tracks that addTrack registers with the shadow extractor and a
 * decoder that copies its input. Its PCM output and format must match the track, and every
 * rejected call must leave no output file.
 */
package ru.calmetix.messenger

import android.content.Intent
import android.media.MediaFormat
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class FlowMediaTest {
  private val host = launchedHost()
  private val app = RuntimeEnvironment.getApplication()

  @Test
  fun openFileViewsTheAppsOwnContentUri() {
    val uri = "content://ru.calmetix.messenger.files/attachments/photo.jpg"
    // openFile resolves with null on success.
    assertNull(host.call("FlowMedia", "openFile", uri, "image/jpeg").get())
    // nextStartedActivity removes and returns the earliest intent started through the application.
    val intent = shadowOf(app).nextStartedActivity
    assertEquals(Intent.ACTION_VIEW, intent.action)
    assertEquals(Uri.parse(uri), intent.data)
    assertEquals("image/jpeg", intent.type)
    // The flags are compared exactly, so any extra flag would fail the test.
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION, intent.flags)
  }

  @Test
  fun openFileRejectsOtherSchemesAndAuthorities() {
    // These are a file scheme, the package name used without the files authority, and an authority
    // owned by another app.
    val uris = listOf(
      "file:///sdcard/photo.jpg",
      "content://ru.calmetix.messenger/photo.jpg",
      "content://com.other.files/photo.jpg",
    )
    for (uri in uris) {
      val call = host.call("FlowMedia", "openFile", uri, "image/jpeg")
      assertEquals("FLOW_OPEN_FILE", call.rejectionCode())
    }
    // null here means that none of the rejected calls started an activity.
    assertNull(shadowOf(app).nextStartedActivity)
  }

  private fun capabilities(transport: Int, vararg capabilities: Int) =
    ShadowNetworkCapabilities.newInstance().also {
      shadowOf(it).addTransportType(transport)
      capabilities.forEach { capability -> shadowOf(it).addCapability(capability) }
    }

  private fun hasWifi(capabilities: NetworkCapabilities?): Any? {
    val manager = app.getSystemService(ConnectivityManager::class.java)!!
    // The capabilities replace those of the active network, and null stands for a network that
    // reports no capabilities.
    shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    return host.call("FlowMedia", "hasWifi").get()
  }

  @Test
  fun hasWifiForValidatedWifi() {
    val validated = NetworkCapabilities.NET_CAPABILITY_VALIDATED
    assertEquals(true, hasWifi(capabilities(NetworkCapabilities.TRANSPORT_WIFI, validated)))
  }

  @Test
  fun noWifiWhenNotValidatedNotWifiOrNoCapabilities() {
    val validated = NetworkCapabilities.NET_CAPABILITY_VALIDATED
    assertEquals(false, hasWifi(capabilities(NetworkCapabilities.TRANSPORT_WIFI)))
    assertEquals(false, hasWifi(capabilities(NetworkCapabilities.TRANSPORT_CELLULAR, validated)))
    assertEquals(false, hasWifi(null))
  }

  /**
   * canonicalFile resolves "..", so cached("../files/voice.m4a") names a path outside the cache
   * directory.
   */
  private fun cached(name: String) = File(app.cacheDir, name).canonicalFile

  /** Feeds a track to Robolectric's extractor, and a decoder that copies its input. */
  private fun addTrack(source: File, mime: String, durationUs: Long, samples: ByteArray) {
    // The values 22050 Hz and one channel are the ones that the decode test expects back in its
    // result map.
    val format = MediaFormat.createAudioFormat(mime, 22050, 1)
    format.setLong(MediaFormat.KEY_DURATION, durationUs)
    // The track is keyed by path, so an extractor opened on that path gets this format and these
    // samples.
    ShadowMediaExtractor.addTrack(DataSource.toDataSource(source.path), format, samples)
    // The codec copies each input buffer to its output, so the decoded PCM must equal the samples
    // byte for byte.
    val copy = ShadowMediaCodec.CodecConfig(64, 64) { input, output -> output.put(input) }
    ShadowMediaCodec.addDecoder(mime, copy)
  }

  @Test
  fun decodeAudioWritesPcmAndResolvesTheTracksFormat() {
    // The 200 bytes all differ, so any lost, repeated or reordered byte would change the output.
    val samples = ByteArray(200) { it.toByte() }
    addTrack(cached("voice.m4a"), "audio/mp4a-latm", 2_000_000, samples)
    val destination = cached("voice.pcm")
    val result = host.call("FlowMedia", "decodeAudio", cached("voice.m4a").path, destination.path).get()
    assertEquals(mapOf("sampleRate" to 22050, "audioChannels" to 1), result)
    assertArrayEquals(samples, destination.readBytes())
  }

  @Test
  fun decodeAudioRejectsAndLeavesNoOutput() {
    // 300,000,001 µs is one microsecond over 300 seconds.
    addTrack(cached("long.m4a"), "audio/mp4a-latm", 300_000_001, ByteArray(8))
    addTrack(cached("video.mp4"), "video/avc", 1_000_000, ByteArray(8))
    addTrack(cached("empty.m4a"), "audio/mp4a-latm", 1_000_000, ByteArray(0))
    addTrack(cached("voice.m4a"), "audio/mp4a-latm", 1_000_000, ByteArray(8))
    val inCache = cached("out.pcm")
    // Each pair breaks exactly one rule: a source in filesDir, a source that escapes the cache
    // through "..", a destination in filesDir, a track that is too long, a video track, or an
    // empty track.
    val calls = mapOf(
      File(app.filesDir, "voice.m4a").path to inCache,
      cached("../files/voice.m4a").path to inCache,
      cached("voice.m4a").path to File(app.filesDir, "out.pcm"),
      cached("long.m4a").path to inCache,
      cached("video.mp4").path to inCache,
      cached("empty.m4a").path to inCache,
    )
    for ((source, destination) in calls) {
      val call = host.call("FlowMedia", "decodeAudio", source, destination.path)
      // Passing the source as the assertion message shows which case failed.
      assertEquals(source, "FLOW_AUDIO_DECODE", call.rejectionCode())
      assertFalse(source, destination.exists())
    }
  }
}
