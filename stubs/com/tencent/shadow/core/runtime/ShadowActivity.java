package com.tencent.shadow.core.runtime;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Stand-in for the plug-in framework's ShadowActivity. The framework rewrote every activity of the
 * plug-in, the libraries' included, to extend ShadowActivity, so the app's activities were at once
 * ShadowActivity, AppCompatActivity and rxlifecycle's RxAppCompatActivity. Here the Android host runs the
 * app directly and the chain is turned round: ShadowActivity is the plain RxAppCompatActivity (an
 * AppCompatActivity) that the app's activities build on.
 */
public class ShadowActivity extends RxAppCompatActivity {
}
