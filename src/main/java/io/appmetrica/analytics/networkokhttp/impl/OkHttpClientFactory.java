/*
 * Builds an OkHttp client from NetworkClientSettings in one pass over a single builder. Timeouts,
 * redirects, the SSL socket factory and caching are copied only when the setting is non-null, so
 * unset values keep the builder's defaults. An extra interceptor may be loaded by a class name
 * read from a system property. Both that step and the SSL step swallow every Throwable, so a
 * failure there still yields a client, just without that part. The method keeps no state, and each
 * call returns a new client.
 */
package io.appmetrica.analytics.networkokhttp.impl;

import io.appmetrica.analytics.coreutils.internal.reflection.ReflectionUtils;
import io.appmetrica.analytics.coreutils.internal.system.SystemPropertiesHelper;
import io.appmetrica.analytics.networkapi.NetworkClientSettings;
import io.appmetrica.analytics.networkokhttp.internal.InterceptorSupplier;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public abstract class OkHttpClientFactory {

    public static OkHttpClient createClient(NetworkClientSettings settings) {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        // OkHttp rejects a protocol list that lacks HTTP/1.1, so it stays alongside HTTP/2, which
        // is listed first as the preferred protocol.
        okHttpClientBuilder.protocols(CollectionsKt.p(new Protocol[]{Protocol.HTTP_2, Protocol.HTTP_1_1}));

        Number readTimeout = settings.getReadTimeout();
        if (readTimeout != null) {
            // Settings are in milliseconds and intValue drops any fraction, so a read timeout of
            // 1500.7 becomes 1500 ms.
            okHttpClientBuilder.readTimeout(readTimeout.intValue(), TimeUnit.MILLISECONDS);
        }

        Number connectTimeout = settings.getConnectTimeout();
        if (connectTimeout != null) {
            okHttpClientBuilder.connectTimeout(connectTimeout.intValue(), TimeUnit.MILLISECONDS);
        }

        Boolean instanceFollowRedirects = settings.getInstanceFollowRedirects();
        // The null check is needed because followRedirects takes a primitive boolean, and unboxing
        // null would throw.
        if (instanceFollowRedirects != null) {
            okHttpClientBuilder.followRedirects(instanceFollowRedirects);
        }

        // Catching Throwable covers a missing or incompatible class, a failing constructor and
        // errors thrown by the supplier; each of these leaves the client without the extra
        // interceptor.
        try {
            String mockInterceptorSupplierClassName = SystemPropertiesHelper
                    .readSystemProperty("debug.yndx.iaa.okhttp.mock");

            // When StringsKt.d0 is true for the property value, no class is loaded; otherwise the
            // named class is created through its no-argument constructor and must be an
            // InterceptorSupplier.
            InterceptorSupplier mockInterceptorSupplier = StringsKt.d0(mockInterceptorSupplierClassName) ?
                    null :
                    ReflectionUtils.loadAndInstantiateClassWithDefaultConstructor(
                            mockInterceptorSupplierClassName,
                            InterceptorSupplier.class
                    );

            // The supplier, or the interceptor it returns, may be null, and either case adds
            // nothing.
            if (mockInterceptorSupplier != null) {
                Interceptor mockInterceptor = mockInterceptorSupplier.get();

                if (mockInterceptor != null) {
                    okHttpClientBuilder.addInterceptor(mockInterceptor);
                }
            }
        } catch (Throwable throwable) {
            // Ignore
        }

        SSLSocketFactory sslSocketFactory = settings.getSslSocketFactory();
        if (sslSocketFactory != null) {
            try {
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                        TrustManagerFactory.getDefaultAlgorithm()
                );
                // With a null KeyStore, the factory is initialised from the platform's default
                // trust store.
                trustManagerFactory.init((KeyStore) null);

                TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

                ArrayList<X509TrustManager> x509TrustManagers = new ArrayList<X509TrustManager>();

                // Only X509 managers are kept, because the sslSocketFactory overload used below
                // needs an X509TrustManager to pair with the socket factory.
                for (TrustManager trustManager : trustManagers) {
                    if (trustManager instanceof X509TrustManager) {
                        x509TrustManagers.add((X509TrustManager) trustManager);
                    }
                }

                X509TrustManager x509TrustManager = CollectionsKt.f0(x509TrustManagers);

                // If CollectionsKt.f0 yields null, the supplied socket factory is not installed
                // and OkHttp keeps its own.
                if (x509TrustManager != null) {
                    okHttpClientBuilder.sslSocketFactory(sslSocketFactory, x509TrustManager);
                }
            } catch (Throwable ignored) {
            }
        }

        Boolean useCaches = settings.getUseCaches();
        // Only an explicit false clears the cache; null or true leaves the builder's cache
        // untouched.
        if (useCaches != null && !useCaches) {
            okHttpClientBuilder.cache(null);
        }

        return okHttpClientBuilder.build();
    }
}
