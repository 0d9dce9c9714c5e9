/*
 * Checks that SignatureUtil lists the upper-case hex SHA-1 of each signing certificate. The list
 * is empty while the Robolectric package has no signing info, and holds exactly one digest once a
 * single signature is installed.
 */
package io.pushnode.android.internal.util

import android.content.pm.Signature
import android.content.pm.SigningInfo
import java.security.MessageDigest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignatureUtilTest {

    @Test
    fun signatureIsTheCertificatesSha1() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals(emptyList<String>(), SignatureUtil.getApplicationSignature(context))

        val certificate = byteArrayOf(0x30, 0x03, 0x02, 0x01, 0x7f, -1)
        val signingInfo = SigningInfo()
        shadowOf(signingInfo).setSignatures(arrayOf(Signature(certificate)))
        // Puts the signing info on the package info that the shadow package manager returns for
        // this app's own package.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).signingInfo = signingInfo

        // %02X gives two upper-case hex digits per byte, so the expected value is a 40-character
        // upper-case string.
        val expected = MessageDigest.getInstance("SHA-1").digest(certificate).joinToString("") { "%02X".format(it) }
        assertEquals(listOf(expected), SignatureUtil.getApplicationSignature(context))
    }
}
