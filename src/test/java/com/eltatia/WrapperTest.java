/*
 * Robolectric tests of the static Wrapper bridge, run against the stub SDKs. Each test checks an
 * effect through Robolectric shadows (log, toast, dialogs, clipboard, started intents) or through
 * what a stub records. Scripts for the game arrive as log lines under the bridge's tag, so
 * lastScript reads the newest one. Billing depends on the static c_2.paid flag, which the After
 * hook resets after every test.
 */
package com.eltatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import com.android.billingclient.api.c_2;
import com.facebook.login.LoginManager;
import com.onesignal.OneSignal;

import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

import shankoemee.fun.club.R;

// Each test starts the launcher activity from the manifest, then calls Wrapper as the game's script does.
@RunWith(RobolectricTestRunner.class)
public class WrapperTest {
    /**
     * Built anew in launch; tests use it for system services and to read the intents it started.
     */
    private AppActivity activity;

    @Before
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resolving the launcher through the package manager means a manifest whose launcher is
        // not AppActivity fails at the cast below.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible, so setActivity and the other
        // lifecycle calls have reached Wrapper before any test body.
        activity = (AppActivity) Robolectric.buildActivity(type, launcher).setup().get();
    }

    @After
    public void unpaid() {
        // Without this reset, a paid purchase in one test would make purchases in later tests
        // succeed too.
        c_2.paid = false;
    }

    /**
     * True only if some line under the tag equals the whole message; a prefix does not match.
     */
    private static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
    }

    private static String lastScript() {
        List<ShadowLog.LogItem> scripts = ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG);
        // Null when no script was sent; otherwise the newest, which the assertions compare
        // against.
        return scripts.isEmpty() ? null : scripts.get(scripts.size() - 1).msg;
    }

    /**
     * Data is pasted in unchanged, so callers pass it already escaped, as the quote test does.
     */
    private static String received(String event, String data) {
        return "window.NativeListener.onReceive(\"" + event + "\", \"" + data + "\")";
    }

    @Test
    public void start() {
        assertSame(activity, Wrapper.activity);
        // The OneSignal stub logs only at VERBOSE, so this line also shows that Wrapper set the
        // log level and app id before initWithContext.
        assertTrue(logged("Wrapper", "Connection Established"));
        assertTrue(logged(OneSignal.TAG, "started with app id YOUR_ONESIGNAL_APP_ID"));
    }

    @Test
    public void deviceAndAppFacts() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowTelephonyManager telephony = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        // Three distinct values tie each getter below to its own telephony source.
        telephony.setNetworkOperatorName("Operator");
        telephony.setSimCountryIso("mm");
        telephony.setNetworkCountryIso("th");

        assertTrue(Wrapper.getUserAgent().startsWith("SpiderMonkey/1.0 (Android "));
        // Two calls must differ, so each call makes a fresh UUID instead of reusing one.
        assertNotEquals(Wrapper.getRandomUUID(), Wrapper.getRandomUUID());
        String deviceId = Wrapper.getDeviceId();
        // 32 upper-case hex digits with no dashes; the next assertion shows the id stays the same
        // across calls.
        assertTrue(deviceId, deviceId.matches("[0-9A-F]{32}"));
        assertEquals(deviceId, Wrapper.getDeviceId());
        // R's package is the app's package, so Wrapper must report the running application's name.
        assertEquals(R.class.getPackage().getName(), Wrapper.getPackageName());
        assertEquals("Operator", Wrapper.getProviderName());
        assertEquals("mm", Wrapper.getSimCountryIso());
        assertEquals("th", Wrapper.getNetworkCountryIso());
    }

    @Test
    public void copyToClipboard() {
        Wrapper.copyToClipboard("room 42");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text must be the first item of the primary clip.
        assertEquals("room 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void showToast() {
        Wrapper.showToast("Welcome back");
        assertEquals("Welcome back", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showMessageUntilOk() {
        Wrapper.showMessage("Notice", "Table closed");
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("Notice", shadowOf(alert).getTitle().toString());
        assertEquals("Table closed", shadowOf(alert).getMessage().toString());
        // The message closes only through its neutral button; the click posts the dismissal, so
        // the main looper must idle before isShowing is read.
        alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(alert.isShowing());
    }

    @Test
    public void openWebBrowserUntilClosed() {
        Wrapper.openWebBrowser("https://example.com/news");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's layout must contain both webview and btn_close, or findViewById gives null
        // here.
        WebView webView = dialog.findViewById(R.id.webview);
        assertEquals("https://example.com/news", shadowOf(webView).getLastLoadedUrl());
        dialog.findViewById(R.id.btn_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void openChatAdminInMessengerOrItsStorePage() {
        Wrapper.openChatAdmin("1001");
        // With Messenger not installed, Wrapper falls back to Messenger's Play Store page,
        // addressed to the store app's package.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.facebook.orca", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());

        // Once the package manager knows the package, the same call opens the user thread for the
        // given id.
        PackageInfo messenger = new PackageInfo();
        messenger.packageName = "com.facebook.orca";
        shadowOf(activity.getPackageManager()).installPackage(messenger);
        Wrapper.openChatAdmin("1001");
        assertEquals("fb-messenger://user-thread/1001", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void callbackEscapesQuotesAndBackslashes() {
        // Input say "hi" \o/ must arrive as say \"hi\" \\o/: each quote and backslash gets one
        // backslash before it, so the script literal reads back as the original.
        Wrapper.callback("chat", "say \"hi\" \\o/");
        assertEquals(received("chat", "say \\\"hi\\\" \\\\o/"), lastScript());
    }

    @Test
    public void unpaidPurchaseGivesNoIapCallback() {
        // Unpaid, the stub's purchase flow answers canceled, so Wrapper must log Response NOT OK
        // and send no script at all.
        Wrapper.getSingleInAppDetail("chips_100");
        assertTrue(logged("Wrapper", "Response NOT OK"));
        assertNull(lastScript());
    }

    @Test
    public void paidPurchaseIsConsumedAndGivesIapCallback() {
        c_2.paid = true;
        Wrapper.getSingleInAppDetail("chips_100");
        String prefix = "window.NativeListener.onReceive(\"iapCallback\", \"";
        String script = lastScript();
        // The token in the JSON is a random UUID, so only the prefix and the start of the JSON are
        // fixed.
        assertTrue(script, script.startsWith(prefix));
        // The substring drops the prefix and the trailing quote and parenthesis (2 characters);
        // the basic decoder rejects line breaks, so the Base64 must be unwrapped.
        String json = new String(Base64.getDecoder().decode(script.substring(prefix.length(), script.length() - 2)));
        assertTrue(json, json.startsWith("{\"productId\":\"chips_100\",\"purchaseToken\":\""));
    }

    private Intent signInScreen() {
        Wrapper.loginFb();
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        // List equality checks order, so the permissions must be exactly email then
        // public_profile.
        assertEquals(Arrays.asList("email", "public_profile"), signIn.getStringArrayListExtra(LoginManager.PERMISSIONS));
        return signIn;
    }

    @Test
    public void signedInGivesLoginFbWithTokenThenLogsOut() {
        // The result is delivered to the activity, so it reaches the stub LoginManager only
        // through AppActivity.onActivityResult and Wrapper.
        shadowOf(activity).receiveResult(signInScreen(), Activity.RESULT_OK, new Intent().putExtra(LoginManager.ACCESS_TOKEN, "EAAtoken"));
        assertEquals(received("loginFB", "EAAtoken"), lastScript());
        // logoutFb must act on the shared LoginManager instance, whose logOut clears the token.
        Wrapper.logoutFb();
        assertNull(LoginManager.getInstance().accessToken);
    }

    @Test
    public void cancelledSignInGivesEmptyLoginFb() {
        // A null result intent with RESULT_CANCELED takes the stub's cancel path, and Wrapper must
        // still answer loginFB, with empty data.
        shadowOf(activity).receiveResult(signInScreen(), Activity.RESULT_CANCELED, null);
        assertEquals(received("loginFB", ""), lastScript());
    }

    @Test
    public void sendTagOneSignalTagsTheDevice() {
        Wrapper.sendTagOneSignal("level", "7");
        // The stub keeps tags in shared preferences under OneSignal.TAGS, so reading the key back
        // shows that sendTag reached it.
        assertEquals("7", activity.getSharedPreferences(OneSignal.TAGS, Context.MODE_PRIVATE).getString("level", null));
    }
}
