/*
 * Holds a process-wide flag that is updated from broadcasts. When an intent's action equals the
 * string from BaseActivity.decode, an int extra of 0 clears headsetPlugged and 1 sets it; any
 * other value, including the default -1, leaves it unchanged.
 */
package com.melvivio.nfilter.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import fingerprint.FingerRegYesLambda;

import base.BaseActivity;

public class HeadSetIntentReceiver extends BroadcastReceiver {
    public static HeadSetIntentReceiver instance = null;
    public Context context;
    public static boolean headsetPlugged  = false;
    public static boolean registered = false;

    private HeadSetIntentReceiver(){

    }


    /**
     * Synchronized lazy creation yields a single receiver. Only the first caller's context is
     * stored, and contexts passed in later calls are ignored.
     */
    public static synchronized HeadSetIntentReceiver getInstance(Context context){
        if(instance == null){
            instance = new HeadSetIntentReceiver();
            instance.context = context;
        }
        return instance;
    }


    @Override
    public final void onReceive(Context context,Intent intent) {
        if(intent.getAction().equals(BaseActivity.decode(""))){
            switch(intent.getIntExtra(FingerRegYesLambda.decode(""), -1)){
                case 0:
                    headsetPlugged = false;
                    break;

                case 1:
                    headsetPlugged = true;
                    break;
            }
        }

    }
}
