/*
 * Treats null, empty and whitespace-only strings alike as null.
 */
package io.pushnode.apiclient.internal.extension

internal fun String?.isNull(): Boolean = this == null || this.isEmpty() || this.isBlank()

internal fun String?.isNotNull(): Boolean = !this.isNull()
