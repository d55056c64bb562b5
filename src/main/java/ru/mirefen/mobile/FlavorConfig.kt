package ru.mirefen.mobile

/**
 * The build flavour this app runs as. The Google flavour updates through Play and shows the
 * Google-only login icon; the Rustore flavour updates through the store SDK.
 */
object FlavorConfig {

    enum class Flavor { Google, Rustore }

    val flavor: Flavor = Flavor.Google

    fun currentFlavor(): Flavor = flavor

    /** No AppMetrica key ships with this build, so analytics activation is skipped. */
    val appMetricaApiKey: String? = null
}
