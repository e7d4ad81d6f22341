// Stand-in for the login SDK (a sign-in service is not rebuilt here): the callback manager.
// It hands the sign-in screen's result to the login manager registered with it.
package com.facebook;

import android.content.Intent;

import com.facebook.login.LoginManager;

public class CallbackManager {
    public LoginManager loginManager;

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return loginManager != null && loginManager.onActivityResult(requestCode, resultCode, data);
    }
}
