package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import com.belrelor.com.belrelor.welfare.application.HppApplication;
import com.belrelor.com.belrelor.welfare.view.LockNumberInputActivity;
import com.belrelor.plus.R;

import analytics.AnalyticsTracker;
import api.LoginRequest;
import api.RetrofitService;
import network.RetrofitServiceFactory;

public final class LockNumberDotsUpdater extends Lambda implements Function2 {
    public final LockNumberInputActivity activity;

    public LockNumberDotsUpdater(LockNumberInputActivity lockNumberInputActivity) {
        super(2);
        this.activity = lockNumberInputActivity;
    }

    @Override
    public final Object invoke(Object entered, Object inputData) {
        // count is the number of digits entered. Dot i is lit only while i < count, so 0 clears every
        // dot. Only count == pinLength continues past the loop, so a larger count lights every dot
        // and does nothing more.
        int count = ((Number) entered).intValue();
        // inputData must be a non-null String. A null throws before any dot changes, and another
        // type fails the cast.
        Intrinsics.checkNotNullParameter((String) inputData, "encData");
        LockNumberInputActivity lockNumberInputActivity = this.activity;
        int i = 0;
        while (i < lockNumberInputActivity.pinLength) {
            ((ImageView) lockNumberInputActivity.pinIcons.get(i)).setSelected(i < count);
            i = i + 1;
        }
        // Example with pinLength 6: counts 1 to 5 only update dots, and the sixth digit enters the
        // step chosen by isNumberSet.
        if (count == lockNumberInputActivity.pinLength) {
            if (lockNumberInputActivity.isNumberSet) {
                // nFilterKeypad must be set before a full entry arrives. If it is null, the Kotlin
                // helper throws UninitializedPropertyAccessException and the following throw is
                // never reached.
                if (lockNumberInputActivity.nFilterKeypad != null) {
                    AppCompatEditText editNfilterPw = lockNumberInputActivity.getBinding().includedLayout.editNfilterPw;
                    Intrinsics.checkNotNullExpressionValue(editNfilterPw, "editNfilterPw");
                    // pinInput holds the keypad's input value, not the encrypted value, and is
                    // what the second entry is compared against.
                    lockNumberInputActivity.pinInput = lockNumberInputActivity.nFilterKeypad.getInputValue(editNfilterPw);
                    lockNumberInputActivity.getBinding().descText.setText(lockNumberInputActivity.getString(R.string.login_type_lock_set_number_second));
                    // i < 0 is never true, so every dot is cleared before the second entry
                    // starts.
                    for (i = 0; i < lockNumberInputActivity.pinLength; i++) {
                        ((ImageView) lockNumberInputActivity.pinIcons.get(i)).setSelected(i < 0);
                    }
                    // isNumberSet is flipped before the keypad is rebound, so the next full entry
                    // is treated as the confirmation.
                    lockNumberInputActivity.isNumberSet = false;
                    AppCompatEditText editNfilterPw2 = lockNumberInputActivity.getBinding().includedLayout.editNfilterPw;
                    Intrinsics.checkNotNullExpressionValue(editNfilterPw2, "editNfilterPw");
                    lockNumberInputActivity.bindKeypad(editNfilterPw2);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("nFilterKeypad");
                    throw null;
                }
            } else if (lockNumberInputActivity.nFilterKeypad != null) {
                AppCompatEditText editNfilterPw3 = lockNumberInputActivity.getBinding().includedLayout.editNfilterPw;
                Intrinsics.checkNotNullExpressionValue(editNfilterPw3, "editNfilterPw");
                String encData = lockNumberInputActivity.nFilterKeypad.getInputValue(editNfilterPw3);
                // Intrinsics.areEqual is a null-safe equals, so the match is a plain comparison of
                // the two input values.
                if (Intrinsics.areEqual(lockNumberInputActivity.pinInput, encData)) {
                    lockNumberInputActivity.getBinding().actionText.setVisibility(View.INVISIBLE);
                    if (lockNumberInputActivity.nFilterKeypad != null) {
                        AppCompatEditText editNfilterPw4 = lockNumberInputActivity.getBinding().includedLayout.editNfilterPw;
                        Intrinsics.checkNotNullExpressionValue(editNfilterPw4, "editNfilterPw");
                        // The encrypted value replaces the plain input held in encData and is what
                        // the request carries. The keypad input is cleared right after.
                        encData = lockNumberInputActivity.nFilterKeypad.getEncryptedValue(editNfilterPw4);
                        if (lockNumberInputActivity.nFilterKeypad != null) {
                            lockNumberInputActivity.nFilterKeypad.clearInput();
                            // A fresh service is created and stored on the activity, replacing any
                            // earlier one, before the branch picks which call to make.
                            Object b = RetrofitServiceFactory.getInstance().create();
                            Intrinsics.checkNotNullExpressionValue(b, "create(...)");
                            lockNumberInputActivity.retrofitService = (RetrofitService) b;
                            // When lockNumberYn is exactly "Y" the PIN goes to changeLockNumber
                            // with LockNumberSignCallback. Any other value, null included, sends
                            // it to registerLockNumber with LockNumberSimpleCallback.
                            if (Intrinsics.areEqual(HppApplication.Companion.getConfigValue().getLockNumberYn(), "Y")) {
                                if (lockNumberInputActivity.retrofitService == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("retrofitService");
                                    throw null;
                                } else {
                                    lockNumberInputActivity.retrofitService.changeLockNumber(new LoginRequest(null, null, null, encData, null, null, null, null, null, null, null, null, null, null, null, null, 262135)).enqueue(new LockNumberSignCallback(lockNumberInputActivity));
                                }
                            } else if (lockNumberInputActivity.retrofitService == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("retrofitService");
                                throw null;
                            } else {
                                lockNumberInputActivity.retrofitService.registerLockNumber(new LoginRequest(null, null, null, encData, null, null, null, null, null, null, null, null, null, null, null, null, 262135)).enqueue(new LockNumberSimpleCallback(lockNumberInputActivity));
                            }
                            // The click is tracked as soon as the request is enqueued, without
                            // waiting for the server's answer.
                            String string = lockNumberInputActivity.getResources().getString(R.string.click_code_app_btn_login_num);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            AnalyticsTracker.trackClick(string);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("nFilterKeypad");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("nFilterKeypad");
                        throw null;
                    }
                } else {
                    // On a mismatch the detail message is shown, isNumberSet goes back to true and
                    // the first prompt returns. The next full entry starts the pair again and
                    // overwrites the earlier pinInput.
                    lockNumberInputActivity.getBinding().actionText.setVisibility(View.VISIBLE);
                    lockNumberInputActivity.getBinding().actionText.setText(lockNumberInputActivity.getString(R.string.login_lock_number_set_detail5));
                    lockNumberInputActivity.isNumberSet = true;
                    lockNumberInputActivity.getBinding().descText.setText(lockNumberInputActivity.getString(R.string.login_type_lock_set_number));
                    AppCompatEditText editNfilterPw5 = lockNumberInputActivity.getBinding().includedLayout.editNfilterPw;
                    Intrinsics.checkNotNullExpressionValue(editNfilterPw5, "editNfilterPw");
                    lockNumberInputActivity.bindKeypad(editNfilterPw5);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("nFilterKeypad");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
