// Stand-in for the login SDK (a sign-in service is not rebuilt here): the callback of a sign-in.
package com.facebook;

public interface g<T> {
    void onSuccess(T result);

    void a();

    void a(i error);
}
