package com.example.lib_base.okhttp;

import java.io.IOException;

import okhttp3.Call;

/**
 * Answer of a BaseOkHttpClient request, delivered on the main thread.
 */
public abstract class BaseCallBack {

    /** The body text of a 2xx answer. */
    public abstract void onSuccess(Object response);

    /** The HTTP status of an answer that is not 2xx. */
    public abstract void onError(int code);

    /** No answer came. */
    public abstract void onFailure(Call call, IOException e);
}
