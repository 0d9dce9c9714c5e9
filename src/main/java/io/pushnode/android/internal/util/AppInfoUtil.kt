/*
 * Returns the package name of the app behind the given Context.
 */
package io.pushnode.android.internal.util

import android.content.Context

internal object AppInfoUtil {
    internal fun getPackageName(context: Context): String = context.packageName
}
