/*
 * Filters messages by comparing their level with the logger's threshold in enum order, and passes
 * the ones that qualify to the subclass's write. debugLazy builds its message only when DEBUG
 * passes.
 */
package app.logging

import app.functions.Function0

abstract class Logger(
        val level: LogLevel2
) {

    fun debug(msg: String) {
        log(LogLevel2.DEBUG, msg)
    }

    fun log(msgLevel: LogLevel2, msg: String) {
        // With level INFO, a DEBUG message is dropped while INFO and ERROR are written.
        if (level <= msgLevel) {
            write(msgLevel, msg)
        }
    }

    abstract fun write(msgLevel: LogLevel2, msg: String)

    fun isEnabled(msgLevel: LogLevel2): Boolean {
        val result = level <= msgLevel
        return result
    }

    fun debugLazy(message: Function0<String>) {
        val msgLevel = LogLevel2.DEBUG
        if (isEnabled(msgLevel)) log(msgLevel, message.provide())
    }
}
