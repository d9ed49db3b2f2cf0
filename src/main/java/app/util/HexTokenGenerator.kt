/*
 * Builds a random lowercase hex string from byteCount SecureRandom bytes, two characters per byte,
 * so 4 bytes give 8 characters.
 */
package app.util

import java.security.SecureRandom

object HexTokenGenerator {
    @JvmStatic
    fun randomHex(byteCount: Int): String {
        val buf = ByteArray(byteCount)
        SecureRandom().nextBytes(buf)
        val hexBuilder = StringBuilder()
        for (byte in buf) {
            // Masking with 0xFF turns a negative byte such as -1 into 255, which prints as ff
            // rather than with a minus sign.
            val hexByte = byte.toInt().and(0xFF).toString(16)
            // Values below 16 yield one digit, for example 10 gives a, so the leading 0 keeps
            // every byte two characters wide.
            if (hexByte.length == 1) hexBuilder.append('0')
            hexBuilder.append(hexByte)
        }
        return hexBuilder.toString()
    }
}
