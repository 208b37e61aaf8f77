/*
 * Inflates each layout that has a generated binding and checks, by reflection, that the binding
 * has the expected class and that its view fields are filled. Data-binding layouts go through
 * DataBindingUtil and a recursive walk of the binding's fields. View-binding layouts are inflated
 * plainly, and each public view field is matched to a view found under an id derived from the
 * field name. Two more tests click through a bound CountViewModel and check the push-consent
 * button ids.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import com.belrelor.plus.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import db.CountViewModel;

/** Each bound layout inflates through DataBindingUtil into its binding, with every view field set. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BoundLayoutsTest {
    /**
     * Each row holds a layout resource and the exact class DataBindingUtil must return for it.
     * Several rows expect an Impl class, which is why the test compares runtime classes rather
     * than checking assignability.
     */
    private static final Object[][] LAYOUTS = {
        {R.layout.activity_app_setting_member, AppSettingMemberBinding.class},
        {R.layout.activity_app_setting_non_member, AppSettingBinding.class},
        {R.layout.activity_appcard_authentication, LoginAuthPopupBinding.class},
        {R.layout.activity_appcard_login, LoginTypeBinding.class},
        {R.layout.activity_auto_login, LoginOptionBindingImpl.class},
        {R.layout.activity_finger_login, PopupLoginBindingImpl.class},
        {R.layout.activity_lock_number_input, LockNumberInputBinding.class},
        {R.layout.activity_lock_number_login_input, LockNumberLoginInputBinding.class},
        {R.layout.activity_lock_number_main_login, LockNumberMainLoginBinding.class},
        {R.layout.activity_open_license, OpenLicenseBindingImpl.class},
        {R.layout.activity_scid_login, ScidLoginBinding.class},
        {R.layout.activity_select_company, SelectCompanyBindingImpl.class},
        {R.layout.activity_select_company_back, SelectCompanyBackBinding.class},
        {R.layout.activity_view_model_example, ButtonPairCountBinding.class},
        {R.layout.apc_layout_title, ApcLayoutTitleBindingImpl.class},
        {R.layout.bottom_sheet_remote_app_guide, QuickSupportBindingImpl.class},
        {R.layout.dialog_app_push_popup, PushConsentPopupBindingImpl.class},
        {R.layout.dialog_auth_guide, AccessRightsBinding.class},
        {R.layout.dialog_netfunnel, NetfunnelBinding.class},
        {R.layout.holder_edit_app_card_pw, HolderEditAppCardPwBinding.class},
        {R.layout.holder_edit_lock_number, HolderEditLockNumberBinding.class},
        {R.layout.layout_title_main, LayoutTitleMainBinding.class},
        {R.layout.layout_title_popup, LayoutTitlePopupBindingImpl.class},
        {R.layout.popup_common, PopupBinding.class},
        {R.layout.progress_view, ProgressLottieBinding.class},
        {R.layout.view_bullet_textview, BulletItemBinding.class},
    };

    /** View-binding layouts: each view field of the binding is a view of that type under the field's id. */
    private static final Object[][] VIEW_LAYOUTS = {
        {R.layout.activity_main, ActivityMainBinding.class},
        {R.layout.activity_speech_recognition, SpeechRecognitionBinding.class},
        {R.layout.activity_on_boarding_video, OnBoardingVideoBinding.class},
        {R.layout.fragment_video_on_boarding, bindings.VideoOnBoardingBinding.class},
        {R.layout.dialog_common_bottom_sheet, databinding.DialogCommonBottomSheetBinding.class},
        {R.layout.intro_splash, databinding.IntroSplashBinding.class},
        {R.layout.layout_title_bar, databinding.LayoutTitleBarBinding.class},
    };

    /**
     * The application context is wrapped in R.style.AppTheme so that theme attributes used by the
     * layouts resolve during inflation.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void everyBoundLayoutFillsItsBinding() throws Exception {
        for (Object[] row : LAYOUTS) {
            // A null parent with attachToParent false inflates the layout on its own. The Integer
            // cast unboxes the resource id stored in the Object row.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, (Integer) row[0], null, false);
            // The runtime class must equal the row's class exactly, so a generated subclass or
            // sibling class fails the row.
            assertEquals(row[1], binding.getClass());
            assertFieldsSet(binding, binding.getClass().getName());
        }
        // Idling runs any work the bindings posted while inflating, so that work also happens
        // inside this test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void viewBindingLayoutsHoldTheirViews() throws Exception {
        for (Object[] row : VIEW_LAYOUTS) {
            View root = inflater.inflate((Integer) row[0], null, false);
            for (Field f : ((Class<?>) row[1]).getFields()) {
                if (!View.class.isAssignableFrom(f.getType())) continue;
                // The id name is built from the field name by putting an underscore before each
                // capital letter and lowercasing, e.g. "btnGoBack" becomes "btn_go_back". If R.id
                // has no field of that name, getField throws and the test fails.
                String id = f.getName().replaceAll("([A-Z])", "_$1").toLowerCase();
                View view = root.findViewById(R.id.class.getField(id).getInt(null));
                // isInstance is false for a null view, so both a missing view and a view of the
                // wrong type fail, with the id as the message.
                assertTrue(id, f.getType().isInstance(view));
            }
        }
        // Besides the reflective loop, the binding's own static inflate must give a non-null
        // vpOnBoarding.
        assertNotNull(OnBoardingVideoBinding.inflate(inflater).vpOnBoarding);
        // activity_scweb_view is checked through its binding's inflate and the recursive field
        // walk, not through the id-matching loop.
        assertFieldsSet(databinding.ActivityScwebViewBinding.inflate(inflater), "activity_scweb_view");
    }

    @Test
    public void countButtonsChangeTheShownCount() {
        ButtonPairCountBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_view_model_example, null, false);
        // The view model is set and the looper idled before the clicks, so the binding has applied
        // it when the buttons are pressed.
        binding.setViewModel(new CountViewModel());
        shadowOf(Looper.getMainLooper()).idle();
        binding.positiveButton.performClick();
        binding.positiveButton.performClick();
        binding.negativeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Two positive clicks and one negative click must leave "1" shown. The idle before this
        // assertion lets the binding push the new count into the text view.
        assertEquals("1", binding.countText.getText().toString());
    }

    @Test
    public void pushConsentButtonsAreTheirOwnViews() {
        // The inflated result is assigned to PushConsentButtonsBinding, so the binding generated
        // for this layout must be assignable to that type.
        PushConsentButtonsBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_app_push_popup, null, false);
        assertEquals(R.id.app_push_consent_btn_positive, binding.positiveButton.getId());
        assertEquals(R.id.app_push_consent_btn_negative, binding.negativeButton.getId());
    }

    /** Every instance field holding a view, an included binding or a view holder is set, down the includes. */
    private static void assertFieldsSet(Object holder, String path) throws IllegalAccessException {
        // Walks from the runtime class up its superclasses and stops at ViewDataBinding or Object.
        // Fields of both the generated base class and its Impl are checked, but the library's own
        // fields are not.
        for (Class<?> c = holder.getClass(); c != ViewDataBinding.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                Class<?> t = f.getType();
                // A field counts if its type is a View, any ViewBinding (an included layout), or a
                // class nested in MemberSettingBinding.
                boolean held = View.class.isAssignableFrom(t) || ViewBinding.class.isAssignableFrom(t)
                        || t.getEnclosingClass() == MemberSettingBinding.class;
                // Static fields are skipped even when their type matches.
                if (Modifier.isStatic(f.getModifiers()) || !held) continue;
                // setAccessible is needed because generated binding fields need not be public.
                f.setAccessible(true);
                Object value = f.get(holder);
                assertNotNull(path + "." + f.getName(), value);
                // Non-view values such as included bindings and holders are walked recursively
                // with the dotted path extended. A failure therefore names the full chain of
                // fields down to the null one.
                if (!(value instanceof View)) assertFieldsSet(value, path + "." + f.getName());
            }
        }
    }
}
