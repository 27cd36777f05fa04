// Stand-in for the mini-program host SDK's container screen (the host is not in this app and is not
// rebuilt): the Activity that shows a running mini-program and that its JS APIs start other screens
// from. With no host nothing creates one, so the APIs that need it get no page context.
package com.tencent.luggage.container;

import androidx.appcompat.app.AppCompatActivity;

public class BaseContainerActivity extends AppCompatActivity {
}
