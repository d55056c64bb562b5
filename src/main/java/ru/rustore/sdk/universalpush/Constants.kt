/*
 * Defines the data key that marks a message as a universal push.
 */
package ru.rustore.sdk.universalpush

const val UNIVERSAL_PUSH_KEY = "universal-b8f2af3a-905e-4918-b6f3-5082ba7b3e8f"
