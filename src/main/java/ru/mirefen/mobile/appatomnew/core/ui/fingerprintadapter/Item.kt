/*
 * Empty marker type that every FingerprintAdapter list entry must implement.
 */
package ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter

interface Item
