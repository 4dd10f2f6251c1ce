package com.jalrabex.store;

/** The result of a GsonRequest: the parsed model, or the server's message. */
public interface ApiCallBack<T> {
    void onSuccess(T model);

    void onError(String message);
}
