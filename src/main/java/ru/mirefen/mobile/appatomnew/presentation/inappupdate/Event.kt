/*
 * These are the singleton update events that both update view models emit on their sharedEvents
 * flows; StatusIsNotChange and UpdateUnknown come only from the RuStore one.
 */
package ru.mirefen.mobile.appatomnew.presentation.inappupdate

sealed class Event {
    object UpdateFailed : Event()
    object StatusIsNotChange : Event()
    object UpdateUnknown : Event()
    object UpdateDownloading : Event()
    object UpdateDownloaded : Event()
    object UpdateInstalling : Event()
    object UpdatePending : Event()
}
