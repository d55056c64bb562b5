/*
 * Defines the page item keyed by index, maps an index to its page content, and supplies the fixed
 * list of four pages.
 */
package ru.mirefen.mobile.appatomnew.presentation.onboarding

import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item

internal data class OnboardingModel(val index: Int) : Item

/**
 * Indexes 1 to 3 map to their own page, and every other value, such as 4, 0 or 7, falls back to
 * Page_4.
 */
internal fun pageForIndex(index: Int): OnboardingPageData {
    return when (index) {
        1 -> OnboardingPageData.Page_1
        2 -> OnboardingPageData.Page_2
        3 -> OnboardingPageData.Page_3
        else -> OnboardingPageData.Page_4
    }
}
internal fun OnboardingModel.toPageData() = pageForIndex(index)

internal fun getOnboardingModels() = listOf(
    OnboardingModel(1),
    OnboardingModel(2),
    OnboardingModel(3),
    OnboardingModel(4)
)
