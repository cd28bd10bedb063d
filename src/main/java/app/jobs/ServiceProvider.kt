package app.jobs

/**
 * A service that MappingUtils.loadServices lists in place of a ServiceLoader lookup
 * (kotlinx.coroutines' FastServiceLoader).
 */
interface ServiceProvider
