/*
 * Provider that hands out the HeadersHandler held by the component's op repository provider.
 */
package payment.spay;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HeadersHandlerProvider implements Provider<HeadersHandler> {
    public final AppComponent component;

    public HeadersHandlerProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final HeadersHandler get() {
        // The component must be an SdkComponent, and its provider's object must be a
        // HeadersHandler; otherwise a ClassCastException is thrown.
        return (HeadersHandler) Preconditions.d((HeadersHandler) ((SdkComponent) this.component).opRepositoryProvider.get());
    }
}
