/*
 * Launcher activity that owns the channel layer's static instance and relays every Android
 * lifecycle and result callback to it. Each override runs the platform's own handling through
 * super first, then the matching channel-layer method.
 */
package com.tortetro.panda1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tortetro.anysdksub.AnySDKSub;

/** Launcher: creates the channel layer, hands it this activity and forwards the lifecycle to it. */
public class MainActivity extends Activity {
    /** Where the game's code reaches the channel layer. */
    public static AnySDKSub anySDK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each creation, including a recreated activity, replaces the static instance; any
        // reference taken earlier still points at the old object.
        anySDK = new AnySDKSub();
        // Must come before onCreate, so the channel layer's activity and app context are already
        // set when its onCreate runs.
        anySDK.setActivity(this);
        // Passes the saved state straight through; it is null on a first launch.
        anySDK.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        anySDK.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        anySDK.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        anySDK.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        anySDK.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        anySDK.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        anySDK.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        anySDK.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data may be null; the test passes null here.
        anySDK.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        anySDK.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
