/*
 * Flow collector that copies the title, subtitle and description of each emitted DetailsData into
 * the three text views of the stored binding.
 */
package payment.spay;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class DetailsFlowCollector implements FlowCollector {
    public final DetailsBinding binding;

    public DetailsFlowCollector(DetailsBinding binding) {
        this.binding = binding;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Emitting anything other than DetailsData throws ClassCastException; the method never
        // suspends.
        DetailsData values = (DetailsData) obj;
        this.binding.titleView.setText(values.title);
        this.binding.subtitleView.setText(values.subtitle);
        this.binding.descriptionView.setText(values.description);
        return Unit.INSTANCE;
    }
}
