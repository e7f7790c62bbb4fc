/*
 * Serializable holder for a body's generatedAt string, null when not given.
 */
package co.gartelor.internal

import kotlinx.serialization.Serializable

@Serializable
data class GeneratedAtPayload(
    val generatedAt: String?,
)
