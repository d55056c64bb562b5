package ru.mirefen.mobile.appatomnew.presentation.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Читает доп. функциональность у аккаунта на позиции itemPosition и публикует ограничение на main. */
internal suspend fun getAccountRestriction(
    model: MainScreenViewModel,
    itemPosition: Int,
) {
    // itemPosition must index an existing account, or this throws before anything is published.
    val functionality = model.mutableAccountModel.accounts[itemPosition].additionalFunctionality
    withContext(Dispatchers.Main) { publishRestriction(model, functionality) }
}
