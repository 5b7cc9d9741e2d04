package com.peltelin.KettClub.library;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.HttpEntity;

import java.net.URI;

/**
 * Sends the app's requests through one shared client. When the Java system property
 * kettclub.server is set (like "http://127.0.0.1:8080/"), each request goes to that server with
 * the URL's own path and query in place of its host; unset, URLs stay as they are.
 */
public class RestClient {

    private static final AsyncHttpClient client = new AsyncHttpClient();

    public static void postJson(Context context, String baseUrl, String url, HttpEntity entity, AsyncHttpResponseHandler responseHandler)
    {
        client.post(context, serverUrl(baseUrl + url), entity, Constants.CONTENT_TYPE_JSON, responseHandler);
    }

    public static void get(String url, AsyncHttpResponseHandler responseHandler)
    {
        client.get(serverUrl(url), responseHandler);
    }

    private static String serverUrl(String url)
    {
        String server = System.getProperty("kettclub.server");

        if( server == null || server.isEmpty() )
        {
            return url;
        }

        URI uri = URI.create(url);
        String query = uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery();

        return server.replaceAll("/+$", "") + uri.getRawPath() + query;
    }
}
