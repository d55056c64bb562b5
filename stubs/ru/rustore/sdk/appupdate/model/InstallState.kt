// Stand-in for the store update SDK (ru.rustore.sdk.appupdate), which the registry does not serve: only the
// members the app calls. installStatus: 0 unknown, 1 downloaded, 2 downloading, 3 failed, 4 installing, 5 pending.
package ru.rustore.sdk.appupdate.model

class InstallState(val installStatus: Int)
