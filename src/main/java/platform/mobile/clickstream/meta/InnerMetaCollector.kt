package platform.mobile.clickstream.meta

import platform.mobile.clickstream.MetaCollector
import platform.mobile.clickstream.models.meta.ClickstreamMeta

/**
 * Internal extension adding listener registration to the public MetaCollector.
 */
internal interface InnerMetaCollector: MetaCollector {
    /**
     * Вызываем с колбеком, который выполнится сейчас и в дальнейшем при любом изменении мета-информации
     */
    fun registerListener(listener: (meta: ClickstreamMeta) -> Unit)
}
