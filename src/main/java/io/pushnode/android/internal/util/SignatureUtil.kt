/*
 * Returns one uppercase hex SHA digest for each signing certificate of the app's own package. On
 * Android P and later it reads signingInfo from GET_SIGNING_CERTIFICATES. Older versions read the
 * GET_SIGNATURES array. Any exception along the way, including a null from the forced unwraps,
 * gives an empty list instead.
 */
package io.pushnode.android.internal.util

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import java.security.MessageDigest

internal object SignatureUtil {

    internal fun getApplicationSignature(context: Context): List<String> {
        try {
            val packageName = AppInfoUtil.getPackageName(context)
            val signatures: Array<Signature> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val packageInfo =
                    context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                val signingInfo = packageInfo.signingInfo!!
                // With several signers the current signer set is used; with a single signer the
                // certificate history is used, so rotated signing keys can add entries to the
                // result.
                if (signingInfo.hasMultipleSigners()) {
                    signingInfo.apkContentsSigners
                } else {
                    signingInfo.signingCertificateHistory
                }
            } else {
                context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures!!
            }

            val shaSignatures: MutableList<String> = ArrayList(signatures.size)
            for (signature in signatures) {
                val byteArray = signature.toByteArray()
                // A new digest instance for each certificate keeps the hashes independent of one
                // another.
                val messageDigest = MessageDigest.getInstance("SHA")
                messageDigest.update(byteArray)
                shaSignatures.add(bytesToHex(messageDigest.digest()))
            }

            return shaSignatures
        } catch (ex: java.lang.Exception) {
            return emptyList()
        }
    }

    private fun bytesToHex(bytes: ByteArray): String {
        val hexArray = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D',
            'E', 'F'
        )
        val hexChars = CharArray(bytes.size * 2)
        for (j in bytes.indices) {
            // Masking with 0xFF maps negative bytes to 0..255 before indexing; byte -1 becomes
            // 255, which gives "FF", and 0x3C gives '3' then 'C'.
            val v = bytes[j].toInt() and 0xFF
            hexChars[j * 2] = hexArray[v ushr 4]
            hexChars[j * 2 + 1] = hexArray[v and 0x0F]
        }
        return String(hexChars)
    }
}
