package com.belrelor.plus.widget;

import android.widget.CompoundButton;

import com.belrelor.plus.common.AppSettings;

/** Save ID: the flag is stored, with the ID shown (or nothing when it is turned off). */
class SaveIdCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final LoginLayout layout;

    SaveIdCheckedListener(LoginLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppSettings.setSaveLoginId(layout.context, isChecked);
        AppSettings.setSavedLoginId(layout.context, isChecked ? layout.getIdPassId().trim() : "");
    }
}
