/*
 * Holds the views of the member settings screen and offers a static inflate that builds the
 * generated binding for that layout. The constructor stores each passed view, then derives alias
 * fields: two more names for the auto-login switch, one for the finger switch, and a small holder
 * that exposes the info text as infoLayout.infoText. Aliases and holder reference the same view
 * objects, so a state change made through one name shows through all of them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of activity_app_setting_member, the member settings screen.
 */
public abstract class MemberSettingBinding extends ViewDataBinding {
    /**
     * Binding of the included toolbar layout rather than a view.
     */
    public final ToolbarBinding toolbar;
    public final AppCompatTextView appSettingName;
    public final ConstraintLayout appSettingMemberInfo;
    public final ConstraintLayout appSettingFingerLayout;
    public final AppCompatTextView appSettingFingerRegister;
    public final AppCompatTextView appSettingVersion;
    public final AppCompatTextView appSettingUpdateLabel;
    public final AppCompatTextView appSettingUpdateButton;
    public final AppCompatTextView appSettingAppNotiAppPush;
    public final AppCompatTextView appSettingAppNotiAppPushDetail;
    public final Switch appSettingAppNotiAppPushSwitch;
    public final Switch appSettingAutoFinger;
    public final ConstraintLayout appSettingFinger;
    public final Switch appSettingAutoLogin;
    public final AppCompatTextView appSettingPushStatus;
    public final AppCompatTextView appSettingPushGuide;
    public final ConstraintLayout appSettingPushSetting;
    public final AppCompatTextView infoText;
    /** The names the screen and its listeners read. */
    public final Switch appSettingAutoLoginSwitch, autoLoginSwitch;
    /**
     * Same object as appSettingAutoFinger.
     */
    public final Switch appSettingFingerprintSwitch;
    public final InfoLayout infoLayout;

    /** The member info row, read as infoLayout.infoText. */
    public static final class InfoLayout {
        public final AppCompatTextView infoText;

        /**
         * Package-private, so only code in this package creates holders.
         */
        InfoLayout(AppCompatTextView infoText) {
            this.infoText = infoText;
        }
    }

    public static MemberSettingBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the returned root
        // itself; DataBindingUtil returns the generated binding registered for this layout, typed
        // as this class.
        return DataBindingUtil.inflate(inflater, com.belrelor.plus.R.layout.activity_app_setting_member, null, false);
    }

    public MemberSettingBinding(Object bindingComponent, View view, ToolbarBinding toolbar,
            AppCompatTextView appSettingName, ConstraintLayout appSettingMemberInfo, ConstraintLayout appSettingFingerLayout,
            AppCompatTextView appSettingFingerRegister, AppCompatTextView appSettingVersion, AppCompatTextView appSettingUpdateLabel,
            AppCompatTextView appSettingUpdateButton, AppCompatTextView appSettingAppNotiAppPush, AppCompatTextView appSettingAppNotiAppPushDetail,
            Switch appSettingAppNotiAppPushSwitch, Switch appSettingAutoFinger, ConstraintLayout appSettingFinger,
            Switch appSettingAutoLogin, AppCompatTextView appSettingPushStatus, AppCompatTextView appSettingPushGuide,
            ConstraintLayout appSettingPushSetting, AppCompatTextView infoText) {
        // Reserves one observable field slot; all views are passed in ready-made.
        super(bindingComponent, view, 1);
        this.toolbar = toolbar;
        this.appSettingName = appSettingName;
        this.appSettingMemberInfo = appSettingMemberInfo;
        this.appSettingFingerLayout = appSettingFingerLayout;
        this.appSettingFingerRegister = appSettingFingerRegister;
        this.appSettingVersion = appSettingVersion;
        this.appSettingUpdateLabel = appSettingUpdateLabel;
        this.appSettingUpdateButton = appSettingUpdateButton;
        this.appSettingAppNotiAppPush = appSettingAppNotiAppPush;
        this.appSettingAppNotiAppPushDetail = appSettingAppNotiAppPushDetail;
        this.appSettingAppNotiAppPushSwitch = appSettingAppNotiAppPushSwitch;
        this.appSettingAutoFinger = appSettingAutoFinger;
        this.appSettingFinger = appSettingFinger;
        this.appSettingAutoLogin = appSettingAutoLogin;
        this.appSettingPushStatus = appSettingPushStatus;
        this.appSettingPushGuide = appSettingPushGuide;
        this.appSettingPushSetting = appSettingPushSetting;
        this.infoText = infoText;
        // Chained assignment: autoLoginSwitch gets the switch first, then
        // appSettingAutoLoginSwitch gets the same reference.
        this.appSettingAutoLoginSwitch = this.autoLoginSwitch = appSettingAutoLogin;
        this.appSettingFingerprintSwitch = appSettingAutoFinger;
        // A new holder per binding instance, wrapping the infoText view passed above.
        this.infoLayout = new InfoLayout(infoText);
    }
}
