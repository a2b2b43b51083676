// Stand-in for Play Core's in-app review token (Play Core is not served by Maven Central).
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
