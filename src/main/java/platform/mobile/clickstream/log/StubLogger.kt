package platform.mobile.clickstream.log

/**
 * Stub implementation for storing logs. Does nothing with incoming messages.
 */
public class StubLogger: Logger {
    /**
     * This is the logger ClkstrLogger starts with.
     */
    override fun warning(tag: String, message: String) {}

    override fun error(tag: String, message: String, throwable: Throwable?) {}

    override fun info(tag: String, message: String) {}

    override fun debug(tag: String, message: String) {}
}
