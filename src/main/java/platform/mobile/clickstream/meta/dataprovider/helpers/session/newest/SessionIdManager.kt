package platform.mobile.clickstream.meta.dataprovider.helpers.session.newest

/**
 * Интерфейс для менеджера id сессии.
 */
interface SessionIdManager {
    /**
     * id сессии.
     */
    val sessionId: String
}
