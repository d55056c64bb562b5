/*
 * Stores the account cache as one JSON file in the app's files directory. It uses AtomicFile, so a
 * write either replaces the whole file or leaves the old one in place. Loading reads the full text
 * and hands it to the codec with the expected owner. Saving encodes the snapshot, or deletes the
 * file when given null.
 */
package ru.mirefen.mobile.appatomnew.data.local

import android.app.Application
import android.util.AtomicFile
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject

class DiskAccountCache
    @Inject
    constructor(
        application: Application,
    ) : AccountCache {
        private val file = AtomicFile(File(application.filesDir, "accounts-v1.json"))
        private val codec = AccountCacheCodec()

        override fun loadSnapshot(owner: String): AccountCacheSnapshot? =
            try {
                codec.decode(
                    file
                        .openRead()
                        .bufferedReader()
                        .use { reader -> reader.readText() },
                    owner,
                )
            } catch (e: Exception) {
                // A missing file, a read error or a thrown decode all mean no cached snapshot.
                null
            }

        override fun saveSnapshot(snapshot: AccountCacheSnapshot?) {
            if (snapshot == null) {
                file.delete()
                return
            }
            // Declared outside the try so that the catch can roll back a write that has started.
            var output: FileOutputStream? = null
            try {
                val bytes = codec.encode(snapshot).toByteArray()
                output = file.startWrite()
                output.write(bytes)
                file.finishWrite(output)
            } catch (e: Exception) {
                // failWrite discards the partial write and keeps the previous file. If encoding
                // threw, no write had started, so nothing is rolled back.
                output?.let(file::failWrite)
                Log.w("Accounts", "cache_write_failed")
            }
        }
    }
