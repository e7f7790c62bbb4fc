/*
 * Logger that writes debug messages to Android's Log under the caller's tag.
 */
package co.gartelor.sdk.api

import android.util.Log

class GartelorLogger {
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
