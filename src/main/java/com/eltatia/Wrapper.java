/*
 * Static bridge between the Cocos2d-x JavaScript game and Android services: push tags, Facebook
 * login, purchases, clipboard, dialogs, telephony and device details. setActivity must run first.
 * It stores the shared activity that nearly every other method reads, and it creates the login
 * callback manager and billingClient. Results go back to the script through callback, which runs a
 * script on the GL thread. A purchase goes getSingleInAppDetail (records lastPrdId and queries the
 * product), then LaunchPurchaseFlow, then the listener set in setActivity, then handlePurchase,
 * and ends in ConsumePurchase, which sends the Base64 purchase data to JavaScript.
 */
package com.eltatia;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.a;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.f_2;
import com.android.billingclient.api.g;
import com.android.billingclient.api.h;
import com.android.billingclient.api.i;
import com.android.billingclient.api.k;
import com.android.billingclient.api.l;
import com.android.billingclient.api.m;
import com.android.billingclient.api.o;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.onesignal.OneSignal;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class Wrapper {
    private static final String TAG = "Wrapper";

    /**
     * OneSignal
     */
    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";

    /**
     * IAP
     */
    private static c_2 billingClient;

    /**
     * Others
     */
    static AppActivity activity;

    /**
     * Created in setActivity. onActivityResult dereferences it, so no activity result may be
     * forwarded before setActivity has run.
     */
    private static CallbackManager m_callbackManager;

    /**
     * Product id from the latest getSingleInAppDetail call. handlePurchase consumes only purchases
     * that list this id, compared ignoring case. It stays empty until a product is requested.
     */
    private static String lastPrdId = "";
    /**
     * Written only by setFCMToken and returned unchanged by getFCMToken.
     */
    private static String mFCMToken = "";

    /**
     * Forwards activity results to the callback manager so the login callback registered in
     * setActivity can run.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        m_callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * These lifecycle hooks are empty, so calling them has no effect.
     */
    public static void onStart() {}

    public static void onResume() {}

    public static void onPause() {}

    public static void onStop() {}

    public static void onDestroy() {}

    public static String getUserAgent() {
        // Built from the OS release, manufacturer and model, so release 12 yields
        // "SpiderMonkey/1.0 (Android 12) maker:model". Locale.US keeps the formatting independent
        // of the device locale.
        return String.format(Locale.US, "SpiderMonkey/1.0 (Android %s) %s:%s",
                Build.VERSION.RELEASE, Build.MANUFACTURER, Build.MODEL);
    }

    public static String getRandomUUID() {
        return UUID.randomUUID().toString();
    }

    public static void setActivity(final AppActivity act) {
        // Assigned first because the OneSignal setup and the billing builder below read it, as do
        // the other methods.
        activity = act;

        Log.v(TAG, "************* START ONESIGNAL  ***********");
        // Log Level
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.setAppId(ONESIGNAL_APP_ID);
        OneSignal.initWithContext(activity);
        OneSignal.unsubscribeWhenNotificationsAreDisabled(true);

        Log.v(TAG, "************* END ONESIGNAL  ***********");

        Log.v(TAG, "************* START FBLogin  ***********");

        m_callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(m_callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        Log.d("Brian", loginResult.toString());
                        // A successful login sends the access token string under the event
                        // loginFB.
                        callback("loginFB", loginResult.getAccessToken().getToken());

                    }

                    @Override
                    public void onCancel() {
                        // Cancel and error both send an empty string under the same event, so the
                        // script side cannot tell them apart.
                        callback("loginFB", "");
                    }


                    @Override
                    public void onError(FacebookException exception) {
                        callback("loginFB", "");
                    }
                });

        Log.v(TAG, "************* END FBLogin  ***********");

        Log.v(TAG, "************* IAP  ***********");
        c_2.a billingClientBuilder = c_2.a(activity);
        billingClientBuilder.b();
        // Purchases are handled only when billingResult.a() is 0 and the list is non-null. Each
        // purchase in the list then goes to handlePurchase; any other update is only logged.
        billingClientBuilder.a((billingResult, purchases) -> {
            if ((billingResult.a() == 0) && purchases != null) {
                for (m purchase : purchases) {
                    handlePurchase(purchase);
                }
            } else  {
                Log.d(TAG, "Response NOT OK");
            }
        });
        billingClient = billingClientBuilder.a();
        // Called only after billingClient is assigned, because establishConnection reads that
        // field.
        Wrapper.establishConnection();
        Log.v(TAG, "************* END INIT IAP  ***********");

    }

    /**
     * No-op: the id is discarded.
     */
    static void setUserId(String userid) {
    }

    static void copyToClipboard(final String text) {
        // The copy is posted to the UI thread, so it happens after this method returns.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("", text);
                clipboard.setPrimaryClip(clip);
            }
        });
    }

    /**
     * Logs the pair and passes it unchanged to OneSignal.sendTag.
     */
    static void sendTagOneSignal(String key, String value) {
        Log.v(TAG, "====> key: " + key + "  value: " + value);
        OneSignal.sendTag(key, value);

    }

    public static void setFCMToken(String fcmToken) {
        Log.d(TAG, String.format("FCM Token: %s", fcmToken));
        mFCMToken = fcmToken;
    }

    static void showToast(final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Uses the application context with the long duration. Like the other UI helpers,
                // it is posted to the UI thread.
                Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }
        });
    }

    static void showMessage(final String title, final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                alertDialog.setTitle(title);
                alertDialog.setMessage(message);
                // The single neutral OK button only dismisses the dialog; nothing is reported back
                // to the caller.
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alertDialog.show();
            }
        });
    }


    static String getProviderName() {
        // Each telephony getter looks up TelephonyManager from the application context on every
        // call, so activity must already be set.
        TelephonyManager telephonyManager = ((TelephonyManager) activity.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE));
        return telephonyManager.getNetworkOperatorName();
    }

    static String getSimCountryIso() {
        TelephonyManager telephonyManager = ((TelephonyManager) activity.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE));
        return telephonyManager.getSimCountryIso();
    }

    static String getNetworkCountryIso() {
        TelephonyManager telephonyManager = ((TelephonyManager) activity.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE));
        return telephonyManager.getNetworkCountryIso();
    }

    static String getPackageName() {
        return activity.getApplicationContext().getPackageName();
    }

    static String getVersionCode() {
        // Fixed string, not read from the installed package, so it does not change with the
        // version actually installed.
        return "20221221";
    }

    static String getVersionName() {
        return "1.03";
    }

    static String getFCMToken() {
        return mFCMToken;
    }

    static String getPubId(){
        return "funclub_android_1";
    }

    static void logoutFb(){
        LoginManager.getInstance().logOut();
    }

    static void loginFb(){
        // Starts login with the email and public_profile permissions. The outcome arrives through
        // onActivityResult and the callback registered in setActivity.
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("email", "public_profile"));
    }

    /**
     * IAP
     */
   static boolean appReady(){
       // Always true; no readiness check is made.
       return true;
   }

    static void establishConnection() {
        billingClient.a(
                new com.android.billingclient.api.e_2() {
                    @Override
                    public void a() {
                        // Retry the connection right away.
                        Log.d(TAG, "Connection NOT Established");
                        // A disconnect triggers a new connection attempt at once, with a fresh
                        // listener and no delay or attempt count.
                        Wrapper.establishConnection();
                    }

                    @Override
                    public void a(g billingResult) {
                        // Only a result whose a() is 0 is logged. Other results are ignored and
                        // not retried.
                        if (billingResult.a() == 0) {
                            Log.d(TAG, "Connection Established");
                        }
                    }
                });
    }

    static void handlePurchase(final m purchase) {


        // Purchases whose e() is true are skipped entirely. For the rest, purchase.c() goes into
        // the params passed to client.a.
        if (!purchase.e()) {

            // Acknowledge the purchase, then consume it if it is the last requested product
            c_2 client = billingClient;
            a.a_2 builder = a.b();
            builder.a(purchase.c());
            a acknowledgePurchaseParams = builder.a();
            client.a(acknowledgePurchaseParams, billingResult -> {
                // Consumption needs a() equal to 0 and an entry of purchase.b() matching lastPrdId
                // ignoring case. For example, lastPrdId "coins_100" matches "COINS_100".
                // ConsumePurchase runs once per matching entry.
                if (billingResult.a() == 0) {
                    for (String prdI : purchase.b()) {
                        if (prdI.equalsIgnoreCase(lastPrdId))
                            Wrapper.ConsumePurchase(purchase);
                    }

                }
            });

        }
    }

    static void getSingleInAppDetail(String productId) {

        // Returns at once below API 26, so older devices never start a purchase. ConsumePurchase
        // uses the same version guard.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        final String requestedProductId = productId;

        // Recorded before the query so handlePurchase can match the purchase that follows. A later
        // request replaces it.
        lastPrdId = requestedProductId;

        List<o.b> products = new ArrayList<>();
        o.b.a productBuilder = o.b.c();
        productBuilder.a(requestedProductId);
        // Queries exactly one product, with type "inapp".
        productBuilder.b("inapp");
        products.add(productBuilder.a());
        o.a prodParamsBuilder = o.c();
        prodParamsBuilder.a(products);
        o prodParams = prodParamsBuilder.a();
        billingClient.a(prodParams, new l() {
            @Override
            public void a(g billingResult, List<k> list) {
                // billingResult is not read. A null or empty list ends the request silently with
                // no callback to the script, and only the first detail is used.
                if (list != null && !list.isEmpty()) {
                    LaunchPurchaseFlow(list.get(0));
                }
            }
        });
    }

    /**
     * Wraps the single detail into a one-item params list and starts the flow on the shared
     * activity. Nothing is returned here.
     */
    static void LaunchPurchaseFlow(k inappResult){

        List<f_2.b> productDetailsParamsList = new ArrayList<>();
        f_2.b.a prodParamBuilder = f_2.b.c();

        prodParamBuilder.a(inappResult);
        productDetailsParamsList.add(prodParamBuilder.a());
        f_2.a appParamBuilder = f_2.i();
        appParamBuilder.a(productDetailsParamsList);

        f_2 flowObj = appParamBuilder.a();
        billingClient.a(Wrapper.activity, flowObj);
    }

    static void ConsumePurchase(final m purchase){

        h.a builder = h.b();
        // Built from purchase.c(), the same value handlePurchase passes in.
        builder.a(purchase.c());
        h consumeParams = builder.a();
        billingClient.a(consumeParams, new i() {
            @Override
            public void a(g billingResult, String s) {
                // The consume outcome is only logged; the script is called back whether or not
                // billingResult reports success.
                Log.d("Brian", "Consuming Successful: "+purchase.a());
                Log.d("Brian", "Consuming Successful s: "+s);
                Log.d("Brian", "Consuming Successful billingResult: "+billingResult.toString());
                // java.util.Base64 needs API 26, so below that nothing is sent. Base64 output uses
                // only letters, digits, +, / and =, so escapeJs leaves it unchanged.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String data = Base64.getEncoder().encodeToString(purchase.a().getBytes());
                    callback("iapCallback", data);
                }

            }
        });
    }

    /**
     * Others
     */

    public static void callback(String event, String data)
    {
        // Event and data become quoted string arguments. For example, event loginFB with data ab"c
        // gives window.NativeListener.onReceive("loginFB", "ab\"c"). A null data comes out as the
        // text null inside the quotes.
        final String script = String.format("window.NativeListener.onReceive(\"%s\", \"%s\")", escapeJs(event), escapeJs(data));
        // Posted to the GL thread rather than evaluated directly, so UI, login and purchase
        // callbacks can all use this method.
        Wrapper.activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }

    // Escapes a value for use inside a double-quoted JavaScript string literal
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled before quotes are escaped. For input a"b this yields a\"b;
        // escaping quotes first would yield a\\"b, which closes the literal early.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    public static String getDeviceId() {
        // Uses the activity's content resolver, so setActivity must have run.
        return getDeviceId(activity.getContentResolver());
    }

    public static boolean appInstalledOrNot(String uri) {
        PackageManager pm = activity.getPackageManager();

        boolean app_installed = false;

        try {
            // Only whether the lookup throws matters, and the returned info is discarded. The
            // parameter holds a package name.
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);

            app_installed = true;

        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;

        }
        return app_installed;
    }

    public static void openChatAdmin(String userid) {
        Intent intent = null;
        String url = null;
        try {
            // With the checked package installed, this opens a deep link to the user's thread.
            // Otherwise it opens that package's store listing, restricted to the store app.
            if (Wrapper.appInstalledOrNot("com.facebook.orca")) {
                url = "fb-messenger://user-thread/" + userid;
                Log.d("fb", "0000debug mo app fb  " + url);
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(intent);
            } else {
                Log.d("fb", "1111debug mo brrrr fb");
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.facebook.orca"));
                intent.setPackage("com.android.vending");
                activity.startActivity(intent);
            }
        } catch (Exception ex) {
            // Any failure, such as no activity handling the intent, is only printed, and the
            // caller learns nothing.
            ex.printStackTrace();
        }
    }

    public static String getDeviceId(ContentResolver contentResolver) {
        // Each of the 13 Build fields adds the last digit of its length, so a 12-character value
        // adds 2. With the prefix this gives 15 characters, fixed for a given build.
        String m_szDevIDShort = "35" +
                (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) +
                (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) +
                (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10) +
                (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) +
                (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) +
                (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10) +
                (Build.USER.length() % 10);

        String android_id = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);
        // Appending ANDROID_ID makes the hash differ between devices that share the same build
        // values.
        m_szDevIDShort += android_id;

        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(m_szDevIDShort.getBytes(), 0, m_szDevIDShort.length());
            // The 16-byte MD5 result becomes 32 hex characters below.
            byte md5Data[] = digest.digest();
            String out = "";
            int i;
            for (i = 0; i < md5Data.length; i++) {
                // Masking removes sign extension, so byte -6 becomes 250, printed fa. A value of
                // 10 gets a leading 0 to form 0a. Upper-casing then gives FA and 0A.
                int b = (0xFF & md5Data[i]);
                // if it is a single digit, make sure it have 0 in front (proper padding)
                if (b <= 0xF)
                    out += "0";
                out += Integer.toHexString(b);
            }
            // standardize our data
            out = out.toUpperCase();

            return out;
        } catch (Exception e) {
            // If the digest cannot be computed, a random UUID is returned, so the id differs on
            // every such call.
            return UUID.randomUUID().toString();
        }
    }

    /**
     * trackScreen and logEvent are no-ops; their arguments are ignored.
     */
    static void trackScreen(String screenName) {

    }

    static void logEvent(String category, String event) {
    }

    static void openWebBrowser(final String url) {
        // The dialog must be built on the UI thread, so the WebDialogRunnable is posted there.
        activity.runOnUiThread(new WebDialogRunnable(url));
    }
}
