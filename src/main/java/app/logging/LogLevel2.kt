/*
 * Log severities in ascending order; Logger compares them by declaration order.
 */
package app.logging

enum class LogLevel2 {
    DEBUG,
    INFO,
    ERROR,
    NONE
}
