/*
 * Loads the native sqlcipher library so encrypted databases can open.
 */
package platform.mobile.clickstream.factory

object SqlCipherLibraryLoader {
    fun loadLibrary() {
        System.loadLibrary("sqlcipher")
    }
}
