package com.pelrivik.android.base;

import java.io.Serializable;

/**
 * Base of the data models, local and from the server.
 */
public class BaseModel implements Serializable {
}
