package com.tencent.shadow.core.runtime;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the plug-in framework's ShadowActivity. The framework rewrote every activity of the
 * plug-in, the support library's included, to extend this class; here the Android host runs the app
 * directly, so it is the plain AppCompat activity that the app's screens are built on.
 */
public class ShadowActivity extends AppCompatActivity {
}
