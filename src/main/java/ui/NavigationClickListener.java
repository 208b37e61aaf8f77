/*
 * Each click starts exactly one screen through the MainActivity given at construction. The
 * actionType fixed there picks which screen, and the menu activity is never finished, so both
 * screens open over it.
 */
package ui;

import android.content.Intent;
import android.view.View;

import com.belrelor.com.belrelor.welfare.MainActivity;
import com.belrelor.com.belrelor.welfare.ViewModelExampleActivity;
import com.belrelor.com.belrelor.welfare.view.SelectCompanyActivity;

/**
 * Developer menu: actionType 0 opens the company selection, any other value the network (view
 * model) example screen. MainActivity stays below both.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int actionType;
    public final MainActivity activity;

    public NavigationClickListener(MainActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        // Every actionType other than 0 falls to the default branch. An unexpected value therefore
        // still opens ViewModelExampleActivity instead of doing nothing.
        switch (this.actionType) {
            case 0:
                activity.startActivity(new Intent(activity, SelectCompanyActivity.class));
                return;
            default:
                activity.startActivity(new Intent(activity, ViewModelExampleActivity.class));
                return;
        }
    }
}
