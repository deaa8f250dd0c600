/*
 * Keeps a map from TrackerName to Tracker that is filled on first request, so each enum value gets
 * one tracker built from PROPERTY_ID and later calls reuse it. getTracker is synchronized, so two
 * threads asking for the same name at once cannot both create and store a tracker.
 */
package com.nornedor.ramcharitmanas;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

/**
 * Application class. Holds one analytics tracker per TrackerName, made on first use.
 */
public class RamCharitMaanas extends Application {

	private static final String PROPERTY_ID = "UA-00000000-1";

	public enum TrackerName {
		APP_TRACKER
	}

	HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

	synchronized Tracker getTracker(TrackerName trackerId) {
		if (!mTrackers.containsKey(trackerId)) {
			mTrackers.put(trackerId, GoogleAnalytics.getInstance(this).newTracker(PROPERTY_ID));
		}
		return mTrackers.get(trackerId);
	}
}
