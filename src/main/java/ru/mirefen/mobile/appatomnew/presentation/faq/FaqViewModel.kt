/*
 * Loads FAQ categories once, keeps in each category only the subcategories whose branch id matches
 * the current account's region, and caches the result in memory. obtainFaqData drives the whole
 * flow. On its first call it fetches an auth token, requests the FAQ, sends progress events around
 * the request and publishes the filtered list as a one-shot event. Later calls republish the
 * cached copy. A failed response publishes an empty list and leaves the cache empty, so the next
 * call retries.
 */
package ru.mirefen.mobile.appatomnew.presentation.faq

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.common.BaseViewModel
import ru.mirefen.mobile.appatomnew.domain.entity.FaqCategory
import ru.mirefen.mobile.appatomnew.domain.entity.FaqSubcategory
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetFaqUseCase
import ru.mirefen.mobile.appatomnew.presentation.main.AccountsModel

class FaqViewModel @Inject constructor(private val accountsModel: AccountsModel,
                   private val authTokenUseCase: GetAuthTokenUseCase,
                   private val faqUseCase: GetFaqUseCase): BaseViewModel(),IFaqView{

    /**
     * Cache of filtered categories. It is filled only by a successful response, and whether it is
     * empty decides if obtainFaqData makes a request.
     */
    private val faqs = mutableListOf<FaqCategory>()

    sealed class UiState{
        data class Data(val faqs:List<FaqCategory>):UiState()
    }

    /**
     * Only this class writes to this, and every write happens on Dispatchers.Main.
     */
    private val mutableUiState = MutableLiveData<Event<UiState>>()
    val uiState : LiveData<Event<UiState>> = mutableUiState

    fun obtainFaqData(){
        // Returns early while loading is true, so overlapping calls do not start a second
        // request.
        if(loading == true) return
        if(faqs.isEmpty()){
            // Set before launching, so a second call made before the coroutine starts already sees
            // loading as true.
            loading = true
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    loading = true
                    // LiveData values are set on the main thread, so each progress and state
                    // update switches back to Dispatchers.Main.
                    withContext(Dispatchers.Main){ progress.value = Event(LoadingState.Progress(true)) }
                    val token = authTokenUseCase.getAuthToken()
                    val faqResponse = faqUseCase.execute(token)
                    loading = false
                    withContext(Dispatchers.Main){ progress.value = Event(LoadingState.Progress(false)) }
                    if(faqResponse.success){
                        faqs.clear()
                        // keep only the subcategories of the current account's region
                        faqResponse.data.asSequence().forEach {faqCategory->
                            val items = mutableListOf<FaqSubcategory>()
                            // Items that are not FaqSubcategory are dropped. A category whose
                            // subcategories all belong to other regions is still added, with an
                            // empty list.
                            faqCategory.faqItems.filterIsInstance<FaqSubcategory>().forEach {faqSubcategory->
                                if(faqSubcategory.getBranchId() == accountsModel.currentAccount.value!!.regionFromLS.toInt()){
                                    items.add(faqSubcategory)
                                }
                            }
                            val category = FaqCategory(
                                faqCategory.categoryId,
                                faqCategory.categoryName,
                                items
                            )
                            faqs.add(category)
                        }
                        withContext(Dispatchers.Main){
                            progress.value = Event(LoadingState.Progress(false))
                            // Publishes a copy through toList, so a later clear or add on the
                            // cache does not change the list observers hold.
                            mutableUiState.value = Event(UiState.Data(faqs.toList()))
                        }
                    }
                    else {
                        withContext(Dispatchers.Main){
                            mutableUiState.value = Event(UiState.Data(mutableListOf()))
                        }
                    }
                }
            }
        } //end if faqs.isEmpty
        else {
            viewModelScope.launch {
                withContext(Dispatchers.Main) {
                    // On the cached path there is no request and no progress event; the stored
                    // categories are simply sent again.
                    mutableUiState.value = Event(UiState.Data(faqs.toList()))
                }
            }
        }
    }

}
