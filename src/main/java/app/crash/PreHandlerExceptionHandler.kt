package app.crash

import app.jobs.ServiceProvider

/**
 * The exception pre-handler service that MappingUtils.loadServices lists (kotlinx-coroutines-android's
 * AndroidExceptionPreHandler).
 */
class PreHandlerExceptionHandler : ServiceProvider
