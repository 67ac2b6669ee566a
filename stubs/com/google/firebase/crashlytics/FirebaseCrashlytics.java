package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * Stand-in for the crash-reporting client (com.google.firebase:firebase-crashlytics, which no
 * registry here serves): only the members the app calls. A logged message goes to the device log.
 */
public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.i("FirebaseCrashlytics", message);
    }
}
