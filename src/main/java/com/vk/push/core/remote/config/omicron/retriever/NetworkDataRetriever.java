/*
 * Fetches config data for an id by posting a request built from the query. It reports each stage
 * to the analytics handler and maps the HTTP outcome to a retrieval status. getData only works
 * after some retrieve call has parsed a 200 response.
 */
package com.vk.push.core.remote.config.omicron.retriever;

import com.vk.push.core.remote.config.omicron.AnalyticsHandler;
import com.vk.push.core.remote.config.omicron.Data;
import com.vk.push.core.remote.config.omicron.DataId;
import com.vk.push.core.remote.config.omicron.ParseException;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public class NetworkDataRetriever implements DataRetriever {

    private final RequestExecutor requestExecutor;
    private final ResponseParser responseParser;
    private final AnalyticsHandler analyticsHandler;

    /**
     * Holds the last successfully parsed data. Only a 200 response replaces it, so 304 and error
     * results keep the previous value.
     */
    private Data cachedData;

    public NetworkDataRetriever(RequestExecutor requestExecutor, ResponseParser responseParser, AnalyticsHandler analyticsHandler) {
        this.requestExecutor = requestExecutor;
        this.responseParser = responseParser;
        this.analyticsHandler = analyticsHandler;
    }

    @Override
    public Data getData() {
        if (cachedData == null) {
            throw new IllegalStateException("Cannot get data if retrieve status is not SUCCESS");
        }
        return cachedData;
    }

    @Override
    public RetrievalStatus retrieve(DataId id, DataQuery query) {
        RequestBuilder requestBuilder = new RequestBuilder(id, query);
        Request request = requestBuilder.buildRequest();
        analyticsHandler.onConfigRequestStarted(request.toString());
        // Try-with-resources closes the response on every path, including the returns from inside
        // the switch.
        try (Response response = requestExecutor.execute(request)) {

            analyticsHandler.onConfigRequestEnded(response.code());
            switch (response.code()) {
                case 200:
                    String body = response.body().string();
                    // If parsing throws, cachedData keeps its old value and the ParseException
                    // branch returns ERROR.
                    cachedData = responseParser.parse(body);
                    analyticsHandler.onResponseSuccess(id);
                    return RetrievalStatus.SUCCESS;
                case 304:
                    analyticsHandler.onResponseNotModified(id);
                    return RetrievalStatus.NOT_MODIFIED;
                default:
                    analyticsHandler.onResponseError(id, response.code());
                    return RetrievalStatus.ERROR;
            }
        } catch (IOException e) {
            // The IOException may come from executing the call or from reading the body. Both
            // cases are reported and fall through to ERROR.
            analyticsHandler.onConfigRequestFailedWithException(e);
            analyticsHandler.onResponseIOException(id, e);
        } catch (ParseException e) {
            analyticsHandler.onConfigRequestFailedWithException(e);
            analyticsHandler.onResponseParseException(id, e);
        }
        return RetrievalStatus.ERROR;
    }
}
