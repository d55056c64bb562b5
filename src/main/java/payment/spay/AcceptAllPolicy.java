/*
 * Tag handler that answers Boolean.TRUE to every shouldProcess call and ignores every event.
 */
package payment.spay;

public final class AcceptAllPolicy implements TagHandler {
    @Override // payment.spay.TagHandler
    public final Object shouldProcess(TagContext context) {
        return Boolean.TRUE;
    }

    @Override // payment.spay.TagHandler
    public final void onEvent(TagEvent event) {
    }
}
