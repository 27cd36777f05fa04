// Stand-in for the mini-program host SDK's container screen (the host is not in this app and is not
// rebuilt): the Activity that shows a running mini-program and that its JS APIs start other screens
// from. With no host nothing creates one, so the APIs that need it get no page context. The answers
// to the permission requests its JS APIs make, and the results of the screens they start
// (LuggageActivityHelper), go to their waiting callbacks.
package com.tencent.luggage.container;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.tencent.luggage.util.LuggageActivityHelper;
import com.tencent.mm.plugin.appbrand.permission.RequestPermissionRegistry;

public class BaseContainerActivity extends AppCompatActivity {

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        RequestPermissionRegistry.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LuggageActivityHelper.onActivityResult(requestCode, resultCode, data);
    }
}
