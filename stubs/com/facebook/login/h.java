// Stand-in for the login SDK (a sign-in service is not rebuilt here): the login manager.
// a(Activity, permissions) starts the sign-in screen for a result; the screen answers
// RESULT_OK with the token in ACCESS_TOKEN, or RESULT_CANCELED.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.a;
import com.facebook.e_2;
import com.facebook.g;

import java.util.ArrayList;
import java.util.Collection;

public class h {
    public static final String ACTION = "com.facebook.login.SIGN_IN";
    public static final String PERMISSIONS = "permissions";
    public static final String ACCESS_TOKEN = "access_token";
    public static final int REQUEST_CODE = 0xface;

    private static final h instance = new h();

    private g<i> callback;
    public a accessToken;

    public static h b() {
        return instance;
    }

    public void a(e_2 callbackManager, g<i> callback) {
        callbackManager.loginManager = this;
        this.callback = callback;
    }

    public void a(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(ACTION).putStringArrayListExtra(PERMISSIONS, new ArrayList<>(permissions));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public void a() {
        accessToken = null;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || callback == null) {
            return false;
        }
        String token = data == null ? null : data.getStringExtra(ACCESS_TOKEN);
        if (resultCode == Activity.RESULT_OK && token != null) {
            accessToken = new a(token);
            callback.onSuccess(new i(accessToken));
        } else if (resultCode == Activity.RESULT_CANCELED) {
            callback.a();
        } else {
            callback.a(new com.facebook.i("Sign-in failed with result " + resultCode));
        }
        return true;
    }
}
