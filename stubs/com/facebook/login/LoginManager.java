// Stand-in for the login SDK (a sign-in service is not rebuilt here): the login manager.
// logInWithReadPermissions starts the sign-in screen for a result; the screen answers
// RESULT_OK with the token in ACCESS_TOKEN, or RESULT_CANCELED.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {
    public static final String ACTION = "com.facebook.login.SIGN_IN";
    public static final String PERMISSIONS = "permissions";
    public static final String ACCESS_TOKEN = "access_token";
    public static final int REQUEST_CODE = 0xface;

    private static final LoginManager instance = new LoginManager();

    private FacebookCallback<LoginResult> callback;
    /**
     * The SDK holds the current token statically on AccessToken, not in a field of the manager.
     */
    public AccessToken accessToken;

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.loginManager = this;
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        // The SDK opens its own login screen rather than an intent with this action.
        Intent intent = new Intent(ACTION).putStringArrayListExtra(PERMISSIONS, new ArrayList<>(permissions));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public void logOut() {
        accessToken = null;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || callback == null) {
            return false;
        }
        String token = data == null ? null : data.getStringExtra(ACCESS_TOKEN);
        if (resultCode == Activity.RESULT_OK && token != null) {
            accessToken = new AccessToken(token);
            callback.onSuccess(new LoginResult(accessToken));
        } else if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else {
            callback.onError(new FacebookException("Sign-in failed with result " + resultCode));
        }
        return true;
    }
}
