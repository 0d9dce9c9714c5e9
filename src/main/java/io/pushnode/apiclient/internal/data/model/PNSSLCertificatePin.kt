package io.pushnode.apiclient.internal.data.model

/**
 * The pins of one host: one SHA-256 hex string per certificate of its chain.
 */
internal data class PNSSLCertificatePin(val host: String, val pins: Array<String>)
