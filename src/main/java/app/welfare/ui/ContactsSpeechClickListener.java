/*
 * Shared click listener for two MainActivity buttons. An actionType of 0 opens ContactsActivity.
 * Any other value starts SpeechRecognitionActivity for a result.
 */
package app.welfare.ui;

import android.content.Intent;
import android.view.View;

import com.belrelor.com.belrelor.welfare.MainActivity;
import com.belrelor.com.belrelor.welfare.util.ContactsActivity;
import com.belrelor.com.belrelor.welfare.view.SpeechRecognitionActivity;

public final class ContactsSpeechClickListener implements View.OnClickListener {
    public final int actionType;
    public final MainActivity activity;

    public ContactsSpeechClickListener(MainActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MainActivity activity = this.activity;
        switch (this.actionType) {
            case 0:
                activity.startActivity(new Intent(activity, ContactsActivity.class));
                return;
            default:
                // Request code 2000 identifies this launch when its result comes back to
                // MainActivity's onActivityResult.
                activity.startActivityForResult(new Intent(activity, SpeechRecognitionActivity.class), 2000);
                return;
        }
    }
}
