// Stand-in for the store update SDK (ru.rustore.sdk.appupdate), which the registry does not serve: only the
// members the app calls.
package ru.rustore.sdk.appupdate.model

class AppUpdateOptions private constructor(val appUpdateType: Int) {

    class Builder {
        private var appUpdateType = 0

        fun appUpdateType(type: Int): Builder = apply { appUpdateType = type }

        fun build(): AppUpdateOptions = AppUpdateOptions(appUpdateType)
    }
}
