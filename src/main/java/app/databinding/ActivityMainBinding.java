/*
 * View binding for a menu screen: a LinearLayout root plus ten public buttons, all received
 * through one constructor and held in final fields. getRoot returns the root for the screen to
 * display, and callers read the buttons directly from the public fields.
 */
package app.databinding;

import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_main, the developer menu; MainActivity looks the views up itself.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Kept private; callers reach it only through getRoot.
     */
    private final LinearLayout rootView;
    public final Button btnExitPopup;
    public final Button btnGetContact;
    public final Button btnGoToAppSetting;
    public final Button btnGoToCheckPermission;
    public final Button btnGoToLogin;
    public final Button btnGoToNetworkExample;
    public final Button btnGoToSelectCompany;
    public final Button btnGoToSpeechRecognitionTest;
    public final Button btnGoToWebview;
    public final Button btnOnBoarding;

    /**
     * Arguments are matched by position and every one after the root is a Button, so two buttons
     * passed in the wrong order still compile and silently swap their fields.
     */
    public ActivityMainBinding(LinearLayout rootView, Button btnExitPopup, Button btnGetContact, Button btnGoToAppSetting,
            Button btnGoToCheckPermission, Button btnGoToLogin, Button btnGoToNetworkExample, Button btnGoToSelectCompany,
            Button btnGoToSpeechRecognitionTest, Button btnGoToWebview, Button btnOnBoarding) {
        this.rootView = rootView;
        this.btnExitPopup = btnExitPopup;
        this.btnGetContact = btnGetContact;
        this.btnGoToAppSetting = btnGoToAppSetting;
        this.btnGoToCheckPermission = btnGoToCheckPermission;
        this.btnGoToLogin = btnGoToLogin;
        this.btnGoToNetworkExample = btnGoToNetworkExample;
        this.btnGoToSelectCompany = btnGoToSelectCompany;
        this.btnGoToSpeechRecognitionTest = btnGoToSpeechRecognitionTest;
        this.btnGoToWebview = btnGoToWebview;
        this.btnOnBoarding = btnOnBoarding;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
