/*
 * Builds the list of extra features for an account from its promo and additionalFunctionality
 * data. addExtras resets the account's extras and adds the promo entry first. It then appends what
 * buildAdditionalExtras returns and gives back the same AccountData, so the call can be chained.
 * Entries appear in the list in the order they are added.
 */
package ru.mirefen.mobile.appatomnew.data.mapper

import ru.mirefen.mobile.appatomnew.data.models.AdditionalFunctionality
import ru.mirefen.mobile.appatomnew.domain.entity.AccountData
import ru.mirefen.mobile.appatomnew.domain.entity.ExtraFunctionalityModel
import ru.mirefen.mobile.appatomnew.domain.entity.ExtraType

fun AccountData.addExtras(): AccountData {
    // Replacing the list instead of appending to it stops repeated calls from adding duplicate
    // entries.
    extras = mutableListOf()

    promo?.let { promo ->
        val type = ExtraType.CommonEvent
        val item = ExtraFunctionalityModel(
            "CommonEvent",
            type.labelRes,
            type.iconRes,
            promo.promoUrl,
            promo.promoMember,
            promoText = promo.text ?: "",
            promoTerms = promo.terms ?: "",
        )
        // The promo entry is only shown when it has a link to open
        if (item.promoUrl != null) {
            extras.add(item)
        }
    }

    // When additionalFunctionality is null, nothing below is added, including the Points and
    // Documents entries.
    additionalFunctionality?.let {
        extras.addAll(buildAdditionalExtras(it))
    }

    return this
}

private fun buildAdditionalExtras(additionalFunctionality: AdditionalFunctionality): List<ExtraFunctionalityModel> {
    val extras = mutableListOf<ExtraFunctionalityModel>()

    // Comparing with true means both false and null count as off.
    if (additionalFunctionality.hasRecord == true)
        extras.add(
            ExtraFunctionalityModel(
                ExtraType.Record.name,
                ExtraType.Record.labelRes,
                ExtraType.Record.iconRes
            )
        )

    if (additionalFunctionality.hasPoll == true)
        extras.add(
            ExtraFunctionalityModel(
                ExtraType.Poll.name,
                ExtraType.Poll.labelRes,
                ExtraType.Poll.iconRes
            )
        )

    if (additionalFunctionality.hasFaq == true)
        extras.add(
            ExtraFunctionalityModel(
                ExtraType.Faq.name,
                ExtraType.Faq.labelRes,
                ExtraType.Faq.iconRes
            )
        )

    // Only presence matters here: any non-null noelectricity value adds the entry and becomes its
    // link.
    if (additionalFunctionality.noelectricity != null)
        extras.add(
            ExtraFunctionalityModel(
                ExtraType.NoLight.name,
                ExtraType.NoLight.labelRes,
                ExtraType.NoLight.iconRes,
                noLightLink = additionalFunctionality.noelectricity
            )
        )

    // Any non-null hasPromo adds the NewYearEvent entry, and missing text or terms become empty
    // strings.
    if (additionalFunctionality.hasPromo != null)
        extras.add(
            ExtraFunctionalityModel(
                ExtraType.NewYearEvent.name,
                ExtraType.NewYearEvent.labelRes,
                ExtraType.NewYearEvent.iconRes,
                promoText = additionalFunctionality.hasPromo?.text ?: "",
                promoTerms = additionalFunctionality.hasPromo?.terms ?: ""
            )
        )

    // Points and Documents are always added last, so with every flag off the result is exactly
    // Points followed by Documents.
    extras.add(
        ExtraFunctionalityModel(
            ExtraType.Points.name,
            ExtraType.Points.labelRes,
            ExtraType.Points.iconRes
        )
    )

    extras.add(
        ExtraFunctionalityModel(
            ExtraType.Documents.name,
            ExtraType.Documents.labelRes,
            ExtraType.Documents.iconRes
        )
    )
    return extras
}
