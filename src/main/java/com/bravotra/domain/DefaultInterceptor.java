/*
 * Rebuilds each outgoing OkHttp request with its own method, body and headers, adds an X-Product
 * header holding the id given at construction, and passes the new request down the chain unchanged
 * otherwise.
 */
package com.bravotra.domain;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DefaultInterceptor implements Interceptor {
    private final String productID;

    public DefaultInterceptor(String productID) {
        this.productID = productID;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder = requestBuilder.method(request.method(), request.body());
        Headers headers = request.headers();
        for (String key : headers.names()) {
            String value = headers.get(key);
            if (value != null) {
                requestBuilder.header(key, value);
            }
        }
        // Set after the copy loop with header(), which replaces any existing value, so an
        // X-Product the caller already set is overwritten by productID.
        requestBuilder.header("X-Product", productID);
        Request newRequest = requestBuilder.build();
        Response response = chain.proceed(newRequest);

        return response;
    }
}
