/*
 * Gives JavaScript three promise-based Android helpers: opening an attachment in a system viewer,
 * checking for validated Wi-Fi, and decoding an audio file from the app cache into raw 16-bit PCM.
 * The decoder pulls samples through a MediaExtractor into a MediaCodec, writes each output chunk
 * to a destination file and resolves with the sample rate and channel count. Source and
 * destination must both resolve inside the cache directory.
 */
package ru.calmetix.messenger

import android.content.Context
import android.content.Intent
import android.media.AudioFormat
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.SystemClock
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.concurrent.thread

/** Сообщенческие медиа-интеграции Android: системный просмотр и локальная PCM-подготовка. */
class FlowMediaModule(private val context: ReactApplicationContext) :
  ReactContextBaseJavaModule(context) {
  override fun getName() = "FlowMedia"

  @ReactMethod
  fun openFile(uri: String, type: String, promise: Promise) {
    try {
      val source = Uri.parse(uri)
      // Only content URIs whose authority begins with the package name plus a dot pass. Anything
      // else throws IllegalArgumentException and rejects the promise.
      require(source.scheme == "content" && source.authority?.startsWith(context.packageName + ".") == true)
      val intent = Intent(Intent.ACTION_VIEW)
        .setDataAndType(source, type)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
      context.startActivity(intent)
      promise.resolve(null)
    } catch (error: Exception) {
      promise.reject("FLOW_OPEN_FILE", "Unable to open attachment", error)
    }
  }

  @ReactMethod
  fun hasWifi(promise: Promise) {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
    // The result is false when no capabilities come back, and also for Wi-Fi whose internet access
    // the system has not validated.
    promise.resolve(
      capabilities != null &&
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED),
    )
  }

  @ReactMethod
  fun decodeAudio(source: String, destination: String, promise: Promise) {
    thread {
      val extractor = MediaExtractor()
      var codec: MediaCodec? = null
      var output: File? = null
      try {
        val cacheRoot = context.cacheDir.canonicalFile
        // Разрешает URI только внутри каталога кэша приложения
        fun cacheFile(uri: String): File {
          val path = requireNotNull(Uri.parse(uri).path)
          // canonicalFile resolves ".." and symlinks before the prefix test. The added separator
          // stops a sibling directory such as "cache2" from matching "cache".
          val file = File(path).canonicalFile
          require(file.path.startsWith(cacheRoot.path + File.separator))
          return file
        }
        val sourceFile = cacheFile(source)
        extractor.setDataSource(sourceFile.path)
        // first throws NoSuchElementException when no track has an audio MIME type, which rejects
        // the promise.
        val trackIndex = (0 until extractor.trackCount).first {
          extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true
        }
        val format = extractor.getTrackFormat(trackIndex)
        extractor.selectTrack(trackIndex)
        // KEY_DURATION is in microseconds, so the limit is 300 seconds. A track without a duration
        // is accepted.
        require(
          !format.containsKey(MediaFormat.KEY_DURATION) ||
            format.getLong(MediaFormat.KEY_DURATION) <= 300_000_000,
        )
        // PCM содержит два байта на канал; неподдерживаемые форматы безопасно отклоняются
        format.setInteger(MediaFormat.KEY_PCM_ENCODING, AudioFormat.ENCODING_PCM_16BIT)
        val decoder = MediaCodec.createDecoderByType(requireNotNull(format.getString(MediaFormat.KEY_MIME)))
        // Декодер хранится вне finally, чтобы нативные ресурсы освобождались в finally
        codec = decoder
        decoder.configure(format, null, null, 0)
        decoder.start()
        // output is set only after this check passes, so the catch block deletes the destination
        // only when it is a verified cache file.
        output = cacheFile(destination)
        val info = MediaCodec.BufferInfo()
        var inputDone = false
        var outputDone = false
        var pcmBytes = 0L
        // The whole decode must finish within 30 seconds of elapsed real time. After that, check
        // throws IllegalStateException.
        val deadline = SystemClock.elapsedRealtime() + 30_000
        BufferedOutputStream(FileOutputStream(output)).use { pcm ->
          while (!outputDone) {
            check(SystemClock.elapsedRealtime() < deadline)
            if (!inputDone) {
              val inputIndex = decoder.dequeueInputBuffer(10_000)
              if (inputIndex >= 0) {
                val inputBuffer = requireNotNull(decoder.getInputBuffer(inputIndex))
                val size = extractor.readSampleData(inputBuffer, 0)
                // At the end of the track readSampleData returns a negative size. That last buffer
                // is queued empty with END_OF_STREAM so the codec can flush its remaining output.
                inputDone = size < 0
                decoder.queueInputBuffer(
                  inputIndex,
                  0,
                  size.coerceAtLeast(0),
                  extractor.sampleTime.coerceAtLeast(0),
                  if (inputDone) MediaCodec.BUFFER_FLAG_END_OF_STREAM else 0,
                )
                if (!inputDone) extractor.advance()
              }
            }
            when (val outputIndex = decoder.dequeueOutputBuffer(info, 10_000)) {
              MediaCodec.INFO_TRY_AGAIN_LATER -> Unit
              // Format changes are not tracked here. The final format is read once the loop ends.
              MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> Unit
              else -> {
                if (outputIndex >= 0) {
                  if (info.size > 0) {
                    pcmBytes += info.size.toLong()
                    // Bytes are counted before being written, so output past 64 MiB (67,108,864
                    // bytes) fails the call and the catch deletes the partial file.
                    require(pcmBytes <= 64L * 1024 * 1024)
                    val outputBuffer = requireNotNull(decoder.getOutputBuffer(outputIndex))
                    outputBuffer.position(info.offset)
                    val chunk = ByteArray(info.size)
                    outputBuffer.get(chunk)
                    pcm.write(chunk)
                  }
                  outputDone = (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0
                  // Every dequeued output buffer, empty or not, goes back to the codec for reuse.
                  decoder.releaseOutputBuffer(outputIndex, false)
                }
              }
            }
          }
        }
        val finalFormat = decoder.outputFormat
        val encoding = if (finalFormat.containsKey(MediaFormat.KEY_PCM_ENCODING)) {
          finalFormat.getInteger(MediaFormat.KEY_PCM_ENCODING)
        } else AudioFormat.ENCODING_PCM_16BIT
        // The call fails when nothing was decoded or the codec ignored the 16-bit request. An
        // output format without KEY_PCM_ENCODING counts as 16-bit.
        require(pcmBytes > 0 && encoding == AudioFormat.ENCODING_PCM_16BIT)
        promise.resolve(Arguments.createMap().apply {
          putInt("sampleRate", finalFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE))
          putInt("audioChannels", finalFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT))
        })
      } catch (error: Exception) {
        output?.delete()
        promise.reject("FLOW_AUDIO_DECODE", "Unable to decode audio locally", error)
      } finally {
        // codec stays null when failure came before createDecoderByType returned.
        codec?.release()
        extractor.release()
      }
    }
  }
}
