// Stand-in for the login SDK (a sign-in service is not rebuilt here): the callback manager.
// It hands the sign-in screen's result to the login manager registered with it.
package com.facebook;

import android.content.Intent;

import com.facebook.login.h;

public class e_2 {
    public h loginManager;

    public static class a {
        public static e_2 a() {
            return new e_2();
        }
    }

    public boolean a(int requestCode, int resultCode, Intent data) {
        return loginManager != null && loginManager.onActivityResult(requestCode, resultCode, data);
    }
}
