/*
 * Keeps the selected position both in a plain field and in a LiveData, and setPosition updates
 * both.
 */
package ru.mirefen.mobile.appatomnew.presentation.support

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.common.BaseViewModel

class SupportViewModel @Inject constructor() : BaseViewModel(), ISupportView {

    private var position: Int = 0
    private val positionLiveData = MutableLiveData<Int>()

    fun setPosition(position: Int) {
        this.position = position
        // Assigning value goes through LiveData.setValue, so this must be called on the main
        // thread.
        positionLiveData.value = position
    }
}
