/*
 * A single shared IllegalStateException object whose message tells the caller to run
 * SBP.init(context) first.
 */
package sbp.payments.sdk.exception

object SbpLibraryNotInitializedException : IllegalStateException("SBP is not initialized: call SBP.init(context) first")
