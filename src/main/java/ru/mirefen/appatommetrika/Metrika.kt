/*
 * Forwards an event name unchanged to AppMetrica's event reporting.
 */
package ru.mirefen.appatommetrika

import io.appmetrica.analytics.AppMetrica

object Metrika {
    fun reportEvent(name: String) {
        AppMetrica.reportEvent(name)
    }
}
