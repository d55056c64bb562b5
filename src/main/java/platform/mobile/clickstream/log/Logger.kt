package platform.mobile.clickstream.log

public interface Logger {
    /**
     * Accepts a warning message to be logged
     */
    public fun warning(tag: String, message: String)

    /**
     * Accepts an error message to be logged
     */
    public fun error(tag: String, message: String, throwable: Throwable? = null)

    /**
     * Accepts an info message to be logged
     */
    public fun info(tag: String, message: String)

    /**
     * Accepts a debug message to be logged
     */
    public fun debug(tag: String, message: String)

    /**
     * NONE and ALL are selectors for DefaultLogger, not levels a message is logged at.
     */
    enum class LogLevel (private val level: Int) {
        NONE(0), INFO(1), DEBUG(2), WARNING(3), ERROR(4), ALL(5);

        companion object {
            fun getAllowedLevels(): List<LogLevel> {
                // Excludes the NONE and ALL markers.
                return listOf(INFO, DEBUG, WARNING, ERROR)
            }
        }
    }
}
