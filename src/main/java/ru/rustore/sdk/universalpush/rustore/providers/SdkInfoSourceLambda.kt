/*
 * Stateless factory that builds a fresh SdkInfoDataSource with no arguments on each invoke.
 */
package ru.rustore.sdk.universalpush.rustore.providers

import ru.rustore.sdk.universalpush.rustore.data.datasource.SdkInfoDataSource

internal object SdkInfoSourceLambda : Function0<SdkInfoDataSource> {
    override fun invoke() = SdkInfoDataSource()
}
