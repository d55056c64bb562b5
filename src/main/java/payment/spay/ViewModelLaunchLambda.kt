/*
 * Zero-argument function that starts a new coroutine in the view model's viewModelScope on each
 * call, running CreateBindingOtpLambda with argument. It returns at once.
 */
package payment.spay

import androidx.lifecycle.viewModelScope
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

class ViewModelLaunchLambda(val viewModel: SPayViewModelBase, val  argument: String) :
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        viewModel.viewModelScope.launch(block = CreateBindingOtpLambda(viewModel, argument, null))
    }
}
