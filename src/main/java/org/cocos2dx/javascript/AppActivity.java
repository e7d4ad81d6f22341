/*
 * Forwards the activity to Wrapper: onCreate hands Wrapper this instance, and each later lifecycle
 * callback and every activity result goes to the matching static Wrapper method, always after the
 * superclass call.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;

import com.eltatia.Wrapper;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Wrapper must hold the activity before its other calls run; the test checks that
        // Wrapper.activity is this very instance.
        Wrapper.setActivity(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Wrapper.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Wrapper.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Wrapper.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Wrapper.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Wrapper.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Sign-in results come back only through here, so without this line the login tests'
        // loginFB scripts would never be sent.
        Wrapper.onActivityResult(requestCode, resultCode, data);
    }
}
