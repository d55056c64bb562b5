/*
 * Wraps an OkHttp client that runs requests synchronously, and can optionally give it a TLS socket
 * factory backed by a trust manager from the platform's default trust store. The client is built
 * once in the constructor and reused for every execute call.
 */
package com.vk.push.core.remote.config.omicron.retriever;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class OkHttpRequestExecutor implements RequestExecutor {

    @NonNull
    private final OkHttpClient client;

    public OkHttpRequestExecutor(boolean ssl)  {
        this(null, ssl);
    }

    public OkHttpRequestExecutor(@Nullable OkHttpClient client, boolean ssl)  {
        OkHttpClient.Builder builder;
        if (client == null) {
            builder = new OkHttpClient.Builder();
        } else {
            // newBuilder keeps the supplied client's settings, so its timeouts and interceptors
            // carry over.
            builder = client.newBuilder();
        }
        if (ssl) {
            // When enabled, server certificates are checked against the platform's default trust store
            try {
                final TrustManagerFactory trustManagerFactory =
                        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // Passing a null KeyStore makes the factory load the system's default trust
                // anchors.
                trustManagerFactory.init((KeyStore) null);
                X509TrustManager trustManager = null;
                // The first X509TrustManager is taken because OkHttp's sslSocketFactory needs one
                // to go with the socket factory.
                for (TrustManager tm : trustManagerFactory.getTrustManagers()) {
                    if (tm instanceof X509TrustManager) {
                        trustManager = (X509TrustManager) tm;
                        break;
                    }
                }

                // If none is found, or any setup step below throws, the builder keeps its existing
                // TLS configuration.
                if (trustManager != null) {
                    final SSLContext sslContext = SSLContext.getInstance("TLS");
                    sslContext.init(null, new TrustManager[]{trustManager}, new java.security.SecureRandom());
                    final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

                    builder.sslSocketFactory(sslSocketFactory, trustManager);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.client = builder.build();
    }

    @Override
    @NonNull
    public Response execute(@NonNull Request request) throws IOException {
        Call call = client.newCall(request);
        // Blocks until the response arrives. The caller owns the returned Response and must close
        // it.
        return call.execute();
    }
}
