/*
 * Stand-in for the Facebook SDK's access token tracker (only declared by the app).
 */
package com.facebook;

/**
 * Never notifies, unlike the SDK's tracker, which calls onCurrentAccessTokenChanged.
 */
public abstract class AccessTokenTracker {
}
