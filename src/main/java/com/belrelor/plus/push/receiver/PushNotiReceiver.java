/*
 * Turns a received push broadcast into a screen launch. onReceive first lets the parent class
 * handle the intent, then builds a message object from the extras and logs its fields. It marks in
 * the application that a push arrived, and starts MainActivity when login info exists or Intro
 * when it does not. The launched intent carries either a link URL with the link go-type, or the
 * message id, and always the push flag.
 */
package com.belrelor.plus.push.receiver;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import base.app.core.util.Logger;

import com.belrelor.plus.acty.Intro;
import com.belrelor.plus.acty.web.MainActivity;
import com.belrelor.plus.common.HppApplication;
import com.tms.sdk.b.d_2;
import com.tms.sdk.b.f_2;
import com.tms.sdk.l_2;
import com.tms.sdk.push.i_2;

import core.app.base.data.model.NotiItem;

public class PushNotiReceiver extends i_2 {

    /**
     * Set to true on every intent this receiver starts.
     */
    public static final String IS_PUSH_EXTRA = "IS_PUSH";
    // 열어야 할 링크
    public static final String LINK_URL_EXTRA = "LINK_URL";
    // 이동 유형
    public static final String GO_TYPE_EXTRA = "GO_TYPE";
    /**
     * Values for GO_TYPE_EXTRA; onReceive only ever sets GO_TYPE_LINK.
     */
    public static final int GO_TYPE_LINK = 25;
    public static final int GO_TYPE_OTHER = 26;

    /**
     * The link branch in onReceive needs this to be true and a non-empty link. While it is false,
     * the message-id branch is taken.
     */
    boolean isLinkOnly = false;

    /** 메시지 ID로 저장된 TMS 메시지를 찾아 반환 */
    private NotiItem findMessage(String msgId, String loginId) {
        l_2 tmsDb = l_2.a(HppApplication.getInstance());
        Cursor cursor;
        if (HppApplication.getInstance().getLoginInfo() != null) {
            cursor = tmsDb.b(1, 10000);
        } else {
            cursor = tmsDb.c(loginId, 1, 10000);
        }

        if (cursor.moveToFirst()) {
            do {
                d_2 tmsMessage = new d_2(cursor);
                if (msgId.equals(tmsMessage.J)) {
                    return new NotiItem(tmsMessage);
                }

            } while (cursor.moveToNext());
        }

        return null;
    }

    /** 현재 액티비티(Top Activity Class 명 반환) */
    @SuppressWarnings("deprecation")
    private String getTopActivityClassName(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo runningTaskInfo = activityManager.getRunningTasks(1).get(0);
        return runningTaskInfo.topActivity.getClassName();
    }

    /** 현재 액티비티(Top Activity의 패키지명 반환) */
    @SuppressWarnings("deprecation")
    private String getTopPackageName(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo runningTaskInfo = activityManager.getRunningTasks(1).get(0);
        return runningTaskInfo.topActivity.getPackageName();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The parent's handling runs first, before the null checks below.
        super.onReceive(context, intent);
        // With no intent or no extras, nothing is marked and no screen is started.
        if (intent == null || intent.getExtras() == null) {
            return;
        }

        f_2 message = new f_2(intent.getExtras());
        // The fields are joined into one string, so a null field prints as "null".
        Logger.log("PushNotiReceiver", "msgId [" + message.a + "], notiTitle [" + message.b
                + "], notiMsg [" + message.c + "], notiImg ["
                + message.d + "], message [" + message.e + "], sound ["
                + message.f + "], msgType [" + message.g + "], data ["
                + message.h + "]");
        // The link value is read from the parent before the callback is registered on the next
        // line.
        String linkUrl = a();

        a(new PushCallback(this));
        // Set for every broadcast that has extras, before the target screen is chosen.
        HppApplication.getInstance().setPushReceived(true);

        // Login info picks the target: MainActivity when present, Intro otherwise. Both branches
        // then build the same extras.
        if (HppApplication.getInstance().getLoginInfo() != null) {
            Intent refreshIntent;

            if (isLinkOnly && linkUrl!=null && !"".equals(linkUrl)) {
                refreshIntent = new Intent(context, MainActivity.class);
                refreshIntent.putExtra(GO_TYPE_EXTRA, GO_TYPE_LINK);
                refreshIntent.putExtra(LINK_URL_EXTRA, linkUrl);
            }else{
                refreshIntent = new Intent(context, MainActivity.class);
                // The field logged as msgId goes under the message-id key, along with a true flag
                // under the second key.
                refreshIntent.putExtra("INTENT_KEY_TMS_MSG_ID", message.a);
                refreshIntent.putExtra("INTENT_KEY_WITHOUT_NOTILISTFRAGMENT", true);
            }


            // NEW_TASK is needed to start an activity from a receiver's context. CLEAR_TOP with
            // SINGLE_TOP delivers the intent to an existing instance of the target in the task and
            // clears the activities above it, instead of stacking a new one.
            refreshIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

            refreshIntent.putExtra(IS_PUSH_EXTRA, true);

            context.startActivity(refreshIntent);
        } else {
            Intent refreshIntent;

            if (isLinkOnly && linkUrl!=null && !"".equals(linkUrl)) {
                refreshIntent = new Intent(context, Intro.class);
                refreshIntent.putExtra(GO_TYPE_EXTRA, GO_TYPE_LINK);
                refreshIntent.putExtra(LINK_URL_EXTRA, linkUrl);

            }else {
                refreshIntent = new Intent(context, Intro.class);
                refreshIntent.putExtra("INTENT_KEY_TMS_MSG_ID", message.a);
                refreshIntent.putExtra("INTENT_KEY_WITHOUT_NOTILISTFRAGMENT", true);
            }

            // Same flags as the logged-in branch, so an existing Intro instance receives the
            // intent the same way.
            refreshIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

            refreshIntent.putExtra(IS_PUSH_EXTRA, true);
            context.startActivity(refreshIntent);
        }
    }

}
