package com.pelrivik.android.base;

import java.io.Serializable;

/**
 * Base of the models the app keeps locally (preferences, intents, lists).
 */
public class BaseLocalModel implements Serializable {
}
