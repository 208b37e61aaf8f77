package com.google.android.gms.tasks;

/** Part of the FirebaseMessaging stand-in: play-services-tasks' completion listener (called members only). */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
