/*
 * Collects unrelated helpers in one class. Companion functions format identity addresses and
 * continuation debug text. An encode step turns the next characters of an EncoderContext message
 * into codewords. A transcoder copies a GIF's decoder data into a byte resource, and a bitmap
 * callback hands bitmaps to an ImageTargetImpl.
 */
package app.jobs

import android.graphics.Bitmap
import buffers.ByteBufferUtil
import common.Helpers
import config.Options
import encoders.Encoder
import encoders.EncoderContext
import engine.Resource
import gif.GifDrawable
import imaging.BitmapHandler
import requests.ImageRequest
import resources.BytesResource
import shapes.ShapePath
import targets.ImageTarget
import targets.ImageTargetImpl
import transcoding.ResourceTranscoder
import java.nio.Buffer
import kotlin.coroutines.Continuation

open class ResourceCodec : ResourceTranscoder<GifDrawable, ByteArray>, com.bumptech.glide.manager.o_2, Encoder, BitmapHandler {
    companion object {
        /**
         * Uses the identity hash, so any hashCode override has no effect on the result.
         */
        @JvmStatic
        fun hexAddress(obj: Any): String = Integer.toHexString(System.identityHashCode(obj))

        /**
         * b_2 continuations print through their own toString; any other continuation gets an @ and
         * its hex identity address appended.
         */
        @JvmStatic
        fun toDebugString(continuation: Continuation<*>): String =
            if (continuation is kotlinx.coroutines.internal.b_2<*>) {
                continuation.toString()
            } else {
                // toString() of the continuation may itself fail; fall back to the class name
                runCatching { continuation.toString() + "@" + hexAddress(continuation) }
                    .getOrElse { continuation.javaClass.name + "@" + hexAddress(continuation) }
            }
    }

    /**
     * A run of two or more digits at pos becomes one codeword; otherwise lookAheadTest picks the
     * step.
     */
    override fun encode(type: EncoderContext) {
        val value = type.pos
        val input = type.message
        var numericCount = 0
        var i = value
        while (i < input.length && input[i] in '0'..'9') {
            numericCount++
            i++
        }
        if (numericCount >= 2) {
            // Two digits are packed into a single codeword
            if (input[type.pos] !in '0'..'9' || input[type.pos + 1] !in '0'..'9') {
                throw IllegalArgumentException("not digits: " + input[type.pos] + input[type.pos + 1])
            }
            // Example: "42" gives num 42 and writes codeword 172; pos then moves past both digits.
            val num = 10 * (input[type.pos] - '0') + (
                    input[type.pos + 1] - '0')
            type.writeCodeword((num + 130).toChar())
            type.pos += 2
            return
        }
        val encoding = type.currentChar()
        // Mode 0 encodes the current character. Modes 1 to 5 each write a fixed codeword and set
        // newEncoding, leaving pos unchanged. Any other value throws.
        val newMode = Helpers.lookAheadTest(input, type.pos, 0)
        when (newMode) {
            0 -> {
                if (Helpers.isExtendedAscii(encoding)) {
                    // Example: a character with code 200 that isExtendedAscii accepts writes 235,
                    // then 73.
                    type.writeCodeword(235.toChar())
                    type.writeCodeword((encoding.code - 128 + 1).toChar())
                    type.pos++
                } else {
                    // Example: 'A' (code 65) writes codeword 66.
                    type.writeCodeword((encoding.code + 1).toChar())
                    type.pos++
                }
            }

            1 -> {
                type.writeCodeword(230.toChar())
                type.newEncoding = 1
            }

            2 -> {
                type.writeCodeword(239.toChar())
                type.newEncoding = 2
            }

            3 -> {
                type.writeCodeword(238.toChar())
                type.newEncoding = 3
            }

            4 -> {
                type.writeCodeword(240.toChar())
                type.newEncoding = 4
            }

            5 -> {
                type.writeCodeword(231.toChar())
                type.newEncoding = 5
            }

            else -> throw IllegalStateException("Illegal mode: $newMode")
        }
    }

    /**
     * Returns the GIF decoder's data as a byte resource. The backing array is reused only when it
     * spans exactly the data; otherwise the data is copied.
     */
    override fun transcode(toTranscode: Resource<GifDrawable>, options: Options): Resource<ByteArray> {
        val buffer = toTranscode.get().state.frameLoader.decoder.getData().asReadOnlyBuffer()
        val safeArray = if (!buffer.isReadOnly && buffer.hasArray()) {
            ByteBufferUtil.SafeArray(buffer.array(), buffer.arrayOffset(), buffer.limit())
        } else {
            null
        }
        val bytes: ByteArray
        if (safeArray != null && safeArray.offset == 0 && safeArray.limit == safeArray.data.size) {
            bytes = buffer.array()
        } else {
            // The copy goes through a separate view, so moving its position to 0 leaves the
            // decoder's buffer untouched.
            val readOnlyBuffer = buffer.asReadOnlyBuffer()
            bytes = ByteArray(readOnlyBuffer.limit())
            (readOnlyBuffer as Buffer).position(0)
            readOnlyBuffer.get(bytes)
        }
        return BytesResource(bytes)
    }

    /**
     * Any target that is not an ImageTargetImpl fails with ClassCastException.
     */
    override fun onBitmapReady(bitmap: Bitmap, target: ImageTarget, request: ImageRequest) {
        (target as ImageTargetImpl).setBitmap(bitmap)
    }

    open fun applyPath(start: Float, end: Float, path: ShapePath) {
        throw NullPointerException()
    }
}
