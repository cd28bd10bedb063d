/*
 * Logger at level NONE whose write discards every message.
 */
package app.logging

class SilentLogger : Logger(LogLevel2.NONE) {
    override fun write(msgLevel: LogLevel2, msg: String) {
    }
}
