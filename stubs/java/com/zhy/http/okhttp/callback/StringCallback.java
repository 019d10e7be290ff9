package com.zhy.http.okhttp.callback;

/**
 * Stand-in for the HTTP library's callback: one of its methods is called on the main thread when
 * a request ends.
 */
public abstract class StringCallback {
    /** The request failed: no answer, or an HTTP error status. */
    public abstract void onError(Exception e);

    /** The answer's body. */
    public abstract void onResponse(String response);
}
