/*
 * Holds the string and drawable resources for each onboarding page, which the view holder looks up
 * for each item.
 */
package ru.mirefen.mobile.appatomnew.presentation.onboarding

import ru.mirefen.mobile.R

/**
 * Each field is an Android resource id passed to getString or setImageResource, not the text or
 * image itself.
 */
enum class OnboardingPageData(
    val titleRes: Int,
    val descriptionRes: Int,
    val imageRes: Int


) {
    Page_1(
        R.string.onboarding_payment_title,
        R.string.onboarding_payment_descr,
        R.drawable.ic_onboarding_order

    ),
    Page_2(
        R.string.onboarding_your_mobile_device_title,
        R.string.onboarding_your_mobile_device_descr,
        R.drawable.ic_onboarding_mda

    ),
    /**
     * Page_3 and Page_4 use the same drawable and differ only in their texts.
     */
    Page_3(
        R.string.onboarding_your_smartcard_title,
        R.string.onboarding_your_smartcard_descr,
        R.drawable.ic_onboarding_document

    ),
    Page_4(
        R.string.onboarding_wallet_title,
        R.string.onboarding_wallet_descr,
        R.drawable.ic_onboarding_document

    )
}
