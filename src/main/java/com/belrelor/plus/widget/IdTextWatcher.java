package com.belrelor.plus.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.belrelor.plus.common.AppSettings;

/**
 * The user edits the ID: the saved (masked) ID no longer stands for it, so getIdPassId returns what is typed; with
 * save ID on, the typed ID is the one saved.
 */
class IdTextWatcher implements TextWatcher {
    private final LoginLayout layout;

    IdTextWatcher(LoginLayout layout) {
        this.layout = layout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        layout.currentLoginIdPassid = "";
        if (layout.getIsCheckedSaveId()) {
            AppSettings.setSavedLoginId(layout.context, s.toString().trim());
        }
    }
}
