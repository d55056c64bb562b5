/*
 * Provider that returns the logging interceptor held by SdkComponent's DoubleCheck-wrapped
 * httpLoggingProvider, so repeated calls give the same instance.
 */
package payment.spay;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLoggingInterceptorProvider implements Provider<HttpLoggingInterceptor> {
    public final AppComponent component;

    public HttpLoggingInterceptorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final HttpLoggingInterceptor get() {
        // The cast throws ClassCastException if the component is some other AppComponent
        // implementation.
        return (HttpLoggingInterceptor) Preconditions.d((HttpLoggingInterceptor) ((SdkComponent) this.component).httpLoggingProvider.get());
    }
}
