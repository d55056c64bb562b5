package platform.mobile.clickstream.interactor

import platform.mobile.clickstream.models.data.ClickstreamEvent

/**
 * Interface for creating session-related analytics events and
 * notifying registered listeners about them.
 */
internal interface SessionEventsCreator {

    /**
     * Creates a new session.
     */
    fun createSession()

    /**
     * Registers a listener to receive session-related [ClickstreamEvent]s.
     *
     * @param listener A callback to be invoked with each emitted session event.
     */
    fun registerListener(listener: (event: ClickstreamEvent) -> Unit)

}
