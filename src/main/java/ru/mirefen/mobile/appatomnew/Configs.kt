/*
 * Holds parse endpoint settings and a feature switch; outside this file, only the switch is
 * readable, through isFeatureEnabled.
 */
package ru.mirefen.mobile.appatomnew

private val productionParseUrl = ParseUrlConfig("https://parse.example/parse", "")
private val secondaryParseUrl = ParseUrlConfig("https://parse-secondary.example/parse", "PARSE_APP_KEY")

private val parseUrl = productionParseUrl

private val featureEnabled = true

fun isFeatureEnabled(): Boolean = featureEnabled
