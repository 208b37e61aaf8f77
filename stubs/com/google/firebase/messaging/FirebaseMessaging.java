package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

/**
 * Stand-in for Firebase Cloud Messaging's entry point (com.google.firebase:firebase-messaging is
 * served, but its ~20 Play-services/Firebase AARs cannot simply go on this class path). getToken()
 * gives this installation's push token: made once, kept in the app's "fcm" preferences, and the
 * same on every later call.
 */
public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private final Context context;

    private FirebaseMessaging(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            Context app;
            try {
                app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("No application", e);
            }
            if (app == null) throw new IllegalStateException("Default FirebaseApp is not initialized");
            instance = new FirebaseMessaging(app);
        }
        return instance;
    }

    public Task<String> getToken() {
        SharedPreferences prefs = context.getSharedPreferences("fcm", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = "fcm-" + UUID.randomUUID();
            prefs.edit().putString("token", token).apply();
        }
        return Task.forResult(token);
    }

    public Task<Void> deleteToken() {
        context.getSharedPreferences("fcm", Context.MODE_PRIVATE).edit().remove("token").apply();
        return Task.forResult(null);
    }
}
