/*
 * Two suspending syncs, one for QR data and one for sub data, each answering a Boolean.
 */
package app.sources

interface RemoteDataSource {
    suspend fun syncQrData(): Boolean

    suspend fun syncSubData(): Boolean
}
