/*
 * Flow collector that handles each emitted list by building a new PaymentsInstallmentsAdapter. It
 * stores the adapter on the fragment, then attaches it, with a fresh linear layout, to the
 * fragment's RecyclerView.
 */
package payment.spay;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class BnplOrdersFlowCollector implements FlowCollector {
    public final BnplOrderFragment bnplOrderFragment;

    public BnplOrdersFlowCollector(BnplOrderFragment bnplOrderFragment) {
        this.bnplOrderFragment = bnplOrderFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        List list = (List) obj;
        BnplOrderFragment bnplOrderFragment = this.bnplOrderFragment;
        int defaultState = BnplOrderFragment.DEFAULT_STATE;
        PaymentsInstallmentsAdapter paymentsInstallmentsAdapter = new PaymentsInstallmentsAdapter(list);
        // The fragment field is set before the binding check, so it holds the new adapter even
        // when the binding is missing and the method throws.
        bnplOrderFragment.themedView = paymentsInstallmentsAdapter;
        ViewBinding viewBinding = bnplOrderFragment.binding;
        // A null binding means the fragment has no view binding; emitting then throws the shared
        // NOT_INITIALIZED exception.
        if (viewBinding == null) {
            throw ViewBindingExceptions.NOT_INITIALIZED;
        }
        RecyclerView recyclerView = ((BnplOrderBinding) viewBinding).recyclerView;
        recyclerView.setAdapter(paymentsInstallmentsAdapter);
        // A new layout manager is created on each emission, built from the RecyclerView's own
        // Context.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        return Unit.INSTANCE;
    }
}
