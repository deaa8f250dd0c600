/*
 * Stand-in for the Google Analytics tracker, which is not served here.
 */
package com.google.android.gms.analytics;

public final class Tracker {
}
