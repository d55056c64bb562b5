/*
 * Passes the clicked extra functionality model unchanged to onExtraClicked, inlined at each call
 * site.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

import ru.mirefen.mobile.appatomnew.domain.entity.ExtraFunctionalityModel

private inline fun MainScreenFragment.dispatchExtraClicked(extra: ExtraFunctionalityModel) {
    onExtraClicked(extra)
}
