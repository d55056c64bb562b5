// Stand-in for the store update SDK (ru.rustore.sdk.appupdate), which the registry does not serve: only the
// members the app calls. updateAvailability: 0 unknown, 1 not available, 2 available, 3 in progress.
package ru.rustore.sdk.appupdate.model

class AppUpdateInfo(val updateAvailability: Int)
