package co.gartelor.sdk.api

import android.content.Context
import co.gartelor.internal.OpportunisticIdCollection
import co.gartelor.internal.PartnerIdProvider
import co.gartelor.internal.SdkBootstrapper
import co.gartelor.internal.SdkPreferencesHolder
import co.gartelor.internal.SdkSessionFactory
import kotlinx.coroutines.sync.withLock

/**
 * Builds the global Gartelor session from one logger, config and context. Each early exit logs a
 * message and returns without creating a session. The API-level, config and device-ID exits also
 * report through Gartelor's status or error callbacks.
 */
class GartelorInitializer internal constructor(
    private val logger: GartelorLogger,
    private val config: GartelorConfig,
    private val context: Context,
) {
    /**
     * The whole initialization holds Gartelor.lock, so concurrent calls run one at a time and never
     * build two sessions at once.
     */
    suspend fun initialize() = Gartelor.lock.withLock {
        // The global logger is replaced before any check, so it stays replaced even when a check
        // below ends the call early.
        Gartelor.logger = logger
        logger.info("Gartelor.Lifecycle", "Initialization started")

        // Devices below API 25 get a NotAvailable status plus an InvalidState error, and no
        // stores, bootstrapper or session are touched.
        if (Gartelor.currentSdkInt < 25) {
            logger.warning("Gartelor.Lifecycle", "OS version (API ${Gartelor.currentSdkInt}) below minimum supported (API 25) - feature unavailable on this device")
            Gartelor.invokeOnStatusChanged(GartelorStatus.NotAvailable(GartelorNotAvailableReason.UNKNOWN))
            Gartelor.invokeOnError(GartelorError.InvalidState("Operation not allowed: OS version below minimum supported (API 25)"))
            return@withLock
        }

        // Checks run in order and only the first failure is reported. For example, a blank key
        // with an interval of 3 yields only the integrationKey message, while an interval of
        // exactly 5 passes.
        val configValidationError = when {
            config.integrationKey.isBlank() -> "integrationKey must not be empty"
            config.notificationsPollingIntervalSec < 5 -> "Polling interval must be greater than or equal to 5"
            else -> null
        }
        if (configValidationError != null) {
            logger.error("Gartelor.Lifecycle", "Config validation failed: $configValidationError")
            Gartelor.invokeOnError(GartelorError.InvalidConfiguration("Invalid SDK configuration: $configValidationError"))
            return@withLock
        }

        // Stores, bootstrapper and partner-ID provider get the application context, but the
        // session factory below still receives the original context.
        val applicationContext = context.applicationContext
        val store = Gartelor.getOrCreateSdkPreferencesStore(applicationContext)
        val trackingEventsStore = Gartelor.getOrCreateTrackingEventsStore(applicationContext)
        val preferencesHolder = SdkPreferencesHolder(store)
        val bootstrapper = SdkBootstrapper(context = applicationContext, sdkPreferences = preferencesHolder)
        val partnerIdProvider = PartnerIdProvider(applicationContext, config, logger)
        val idCollection = OpportunisticIdCollection()
        val currentPartnerIds = partnerIdProvider.currentPartnerId()

        // Bootstrapping runs before the same-config check, so a repeated call with an equal config
        // still reads partner IDs and bootstraps device IDs before it is ignored.
        val deviceIds = bootstrapper.bootstrap(config, idCollection, currentPartnerIds)

        if (Gartelor.session?.config == config) {
            logger.debug("Gartelor.Lifecycle", "initialize() called with same config - ignoring")
            return@withLock
        }

        // An existing session with a different config is shut down before a new one is created
        if (Gartelor.session != null) {
            logger.info("Gartelor.Lifecycle", "Re-initializing with different config")
            Gartelor.session?.shutdown()
            Gartelor.session = null
        }

        Gartelor.warnAboutOversizedMeta(config, logger)

        // By this point any previous session has already been shut down and cleared, so an empty
        // ID result leaves the SDK with no session at all.
        if (deviceIds.isEmpty()) {
            logger.warning("Gartelor.Lifecycle", "No device or partner identifiers available - feature unavailable on this device")
            Gartelor.invokeOnStatusChanged(GartelorStatus.NotAvailable(GartelorNotAvailableReason.UNKNOWN))
            Gartelor.invokeOnError(GartelorError.InvalidState("Operation not allowed: No device or partner identifiers available"))
            return@withLock
        }

        Gartelor.session = SdkSessionFactory(
            context = context,
            config = config,
            deviceIds = deviceIds,
            store = store,
            trackingEventsStore = trackingEventsStore,
            sdkPreferences = preferencesHolder,
            bootstrapper = bootstrapper,
            partnerIdProvider = partnerIdProvider,
        ).create()
        // The safe call is needed because session is a nullable shared property. Starting it while
        // still holding the lock keeps another initialize() from replacing it between create() and
        // start().
        Gartelor.session?.start()
    }
}
