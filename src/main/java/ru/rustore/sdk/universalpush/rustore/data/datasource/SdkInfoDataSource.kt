/*
 * Holds the fixed SDK version and artifact strings used in analytics parameters.
 */
package ru.rustore.sdk.universalpush.rustore.data.datasource

internal class SdkInfoDataSource {

    val sdkVersion: String = "7.0.0"

    val sdkArtifact: String = "ru.rustore.sdk:universalrustore"

}
