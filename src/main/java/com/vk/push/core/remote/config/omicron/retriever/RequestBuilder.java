/*
 * Turns a data id and query into a form-encoded POST to the id's URL. The body always carries the
 * app id and adds each optional query field only when it is non-null. It then appends every
 * parameter that each fingerprint collects.
 */
package com.vk.push.core.remote.config.omicron.retriever;

import com.vk.push.core.remote.config.omicron.DataId;
import com.vk.push.core.remote.config.omicron.fingerprint.OmicronFingerprint;
import com.vk.push.core.remote.config.omicron.util.UrlEncoder;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

class RequestBuilder {

    private final DataId id;
    private final DataQuery query;

    RequestBuilder(DataId id, DataQuery query) {
        this.id = id;
        this.query = query;
    }

    private String buildBody() {
        BodyBuilder builder = new BodyBuilder();
        builder.addParam("mytracker_id", id.getAppId());
        if (query.configVersion != null) {
            builder.addParam("config_v", query.configVersion);
        }
        if (query.conditionString != null) {
            builder.addParam("cond_s", query.conditionString);
        }
        if (query.segments != null) {
            builder.addParam("segments", joinSegments(query.segments));
        }
        if (query.environment != null) {
            builder.addParam("app_env", query.environment.name());
        }
        if (query.account != null) {
            builder.addParam("account", query.account);
        }
        Map<String, Object> params = new HashMap<>();
        // The map is cleared after each fingerprint, so each entry is added once, but two
        // fingerprints writing the same key produce that key twice. fingerprints must be non-null,
        // and HashMap iteration leaves the order of the parameters unspecified.
        for (OmicronFingerprint fingerprint : query.fingerprints) {
            fingerprint.collect(params);
            for (Map.Entry<String, Object> param : params.entrySet()) {
                builder.addParam(param.getKey(), param.getValue());
            }
            params.clear();
        }
        return builder.build();
    }

    private String joinSegments(Map<String, String> segments) {
        StringBuilder builder = new StringBuilder();
        // Only the values are joined and the keys are dropped. For example, values x and y give
        // "x,y" in the map's iteration order, and an empty map gives an empty string.
        for (String value : segments.values()) {
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(value);
        }
        return builder.toString();
    }

    Request buildRequest() {
        MediaType mediaType = MediaType.get("application/x-www-form-urlencoded; charset=utf-8");
        return new Request.Builder()
                .url(id.getUrl())
                .post(RequestBody.create(mediaType, buildBody()))
                .build();
    }

    private static class BodyBuilder {

        private final StringBuilder body;

        BodyBuilder() {
            body = new StringBuilder();
        }

        void addParam(String name, Object value) {
            // A separator goes only between pairs, so two calls yield name=value&name=value. Names
            // are appended as they are, and only the values pass through the encoder.
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(name)
                    .append('=')
                    .append(UrlEncoder.encodeUtf8(value));
        }

        String build() {
            return body.toString();
        }
    }
}
