// Stand-in for the login SDK (a sign-in service is not rebuilt here): the callback of a sign-in.
package com.facebook;

public interface FacebookCallback<T> {
    void onSuccess(T result);

    void onCancel();

    void onError(FacebookException error);
}
