/*
 * Flow collector that writes each emitted string into the text view held by the stored
 * ViewEventAction.
 */
package payment.spay;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ViewEventTextFlowCollector implements FlowCollector {
    public final ViewEventAction viewEventAction;

    public ViewEventTextFlowCollector(ViewEventAction viewEventAction) {
        this.viewEventAction = viewEventAction;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // A non-String emission throws ClassCastException, while null passes the cast and reaches
        // setText unchanged.
        String str = (String) obj;
        this.viewEventAction.textView.setText(str);
        return Unit.INSTANCE;
    }
}
