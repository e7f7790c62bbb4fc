package co.gartelor.sdk.api

/**
 * The features a config can disable; this build names none.
 */
enum class GartelorFeature
