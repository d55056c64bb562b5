/*
 * Flow collector that shows each emitted ClientData in the fragment's clientDataView and attaches
 * a click handler built around the fragment.
 */
package payment.spay;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ClientDataFlowCollector implements FlowCollector {
    public final HelpersFragment helpersFragment;

    public ClientDataFlowCollector(HelpersFragment helpersFragment) {
        this.helpersFragment = helpersFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ClientData clientData = (ClientData) obj;
        BaseBindingFragment baseBindingFragment = this.helpersFragment;
        int defaultPosition = HelpersFragment.DEFAULT_POSITION;
        // The binding is read twice, once before each view update, and either read throws
        // NOT_INITIALIZED when the fragment has no binding.
        ViewBinding binding = baseBindingFragment.binding;
        if (binding == null) {
            throw ViewBindingExceptions.NOT_INITIALIZED;
        }
        ((HelpersBinding) binding).clientDataView.setClientData(clientData);
        HelpersFragment helpersFragment2 = this.helpersFragment;
        ViewBinding binding2 = helpersFragment2.binding;
        if (binding2 == null) {
            throw ViewBindingExceptions.NOT_INITIALIZED;
        }
        ((HelpersBinding) binding2).clientDataView.setOnClickListener(new ClickHandlerLambda(helpersFragment2));
        return Unit.INSTANCE;
    }
}
