/*
 * Turns navigation requests into one-off events. Each public method launches a coroutine in
 * viewModelScope that sends a NavEvent into one of five rendezvous channels, and screens collect
 * the matching flow. Because every channel is rendezvous, the launched coroutine stays suspended
 * until a collector takes the event, so an early request waits rather than being dropped.
 */
package ru.mirefen.mobile.appatomnew.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class RouterViewModel: ViewModel() {
    /**
     * With receiveAsFlow, two collectors of this flow would split the events, each event reaching
     * only one of them.
     */
    private val mainChannel = Channel<NavEvent>(Channel.RENDEZVOUS)
    val mainFlow = mainChannel.receiveAsFlow()

    fun navigateToAuthScreen(){
        // The send suspends inside this coroutine rather than in the caller, so these methods
        // return at once even when nothing is collecting.
        viewModelScope.launch {
            mainChannel.send(NavEvent.NavigateToAuthScreen)
        }
    }

    fun navigateToMainScreen(){
        viewModelScope.launch {
            mainChannel.send(NavEvent.NavigateToMainScreen)
        }
    }

    /**
     * shareIn makes a single upstream reader of this channel. With WhileSubscribed and no replay,
     * the channel goes unread while there are no subscribers, so send waits.
     */
    private val secondaryChannel = Channel<NavEvent>(Channel.RENDEZVOUS)
    // Read by one collector only; the main screen (SBP) and PaymentRoot (back) each get every event.
    val secondaryFlow = secondaryChannel.receiveAsFlow().shareIn(viewModelScope, SharingStarted.WhileSubscribed())

    fun runSBPFlow(link: String){
        viewModelScope.launch {
            secondaryChannel.send(NavEvent.SBPWidgetHandler(link))
        }
    }

    fun backToMainScreen(){
        viewModelScope.launch {
            secondaryChannel.send(NavEvent.BackToMainScreen)
        }
    }

    private val webPayChannel = Channel<NavEvent>(Channel.RENDEZVOUS)
    val webPayFlow = webPayChannel.receiveAsFlow()

    fun navigateToWebPayScreen(paymentLink: String){
        viewModelScope.launch {
            webPayChannel.send(NavEvent.NavigateToWebPayScreen(paymentLink))
        }
    }

    private val sberChannel = Channel<NavEvent>(Channel.RENDEZVOUS)
    val sberFlow = sberChannel.receiveAsFlow()

    fun navigateToMainScreenAfterSberPayment(){
        viewModelScope.launch {
            sberChannel.send(NavEvent.SberPaymentSuccessResult)
        }
    }

    private val recurrentChannel = Channel<NavEvent>(Channel.RENDEZVOUS)
    val recurrentFlow = recurrentChannel.receiveAsFlow()

    fun navigateToRecurrentPaymentScreen(){
        viewModelScope.launch {
            recurrentChannel.send(NavEvent.RecurrentPaymentScreenEvent)
        }
    }

    /**
     * The data classes carry the link their handler needs, and the objects carry nothing.
     */
    sealed class NavEvent{
        data object NavigateToAuthScreen: NavEvent()
        data object NavigateToMainScreen: NavEvent()
        data class SBPWidgetHandler(val link: String): NavEvent()
        data object BackToMainScreen: NavEvent()
        data class NavigateToWebPayScreen(val paymentLink: String): NavEvent()
        data object SberPaymentSuccessResult: NavEvent()
        data object RecurrentPaymentScreenEvent: NavEvent()
    }
}
