/*
 * Builds a login screen with three panels: id and password, certificate, and a simple panel with
 * lock-number, FIDO and app-card tabs. applyLoginType switches between the panels and restyles
 * them. Clicks go through onClick, which may change the login type or reset mode and then passes
 * the view on to the LoginListener. SecureKeypad input arrives at onKeypadEvent, which shows
 * password dots or fills four PIN checkboxes, and a completed four-digit entry is reported through
 * onLockInputComplete. Each lock entry starts a PollingTimer thread that posts to
 * pollingTimerHandler while its index still matches pollingTimerValue, so raising or resetting
 * that counter retires older threads.
 */
package com.belrelor.plus.widget;

import com.melvivio.nfilter.a.a.c_2;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import core.infra.app.helper.FidoUtil;
import base.app.core.util.Logger;
import core.infra.app.util.SecureKeypad;
import base.app.core.util.StringUtil;

import com.belrelor.plus.R;
import com.belrelor.plus.common.AppConfig;
import com.belrelor.plus.common.AppSettings;
import com.belrelor.plus.view.ButtonMedium;
import com.belrelor.plus.view.FontManager;
import com.belrelor.plus.view.TextViewMedium;

/**
 * Registers itself as the click listener for most controls. The lock area and the password field
 * use clickListener instead.
 */
public class LoginLayout extends FrameLayout implements View.OnClickListener {
    /**
     * onKeypadEvent compares new String(e()) with these two names to tell the password entry from
     * the lock-number entry.
     */
    private static final String FIELDNAME_ID = "FieldNameId";
    private static final String FIELDNAME_LOCK = "FieldNameLock";
    private LinearLayout appcardTabBody;
    /**
     * Four PIN boxes indexed 0 to 3, checked in order as lock digits arrive. The size matches the
     * 4 given to setInputTitle and the completion check in onKeypadEvent.
     */
    CheckBox[] arrCbLock;
    private RelativeLayout btn_loginid_cert;
    private RelativeLayout btn_loginid_simple;
    private RelativeLayout btn_logincert_id;
    private RelativeLayout btn_logincert_simple;
    private RelativeLayout btn_simple_cert;
    private RelativeLayout btn_simple_id;
    EditText et_id;
    TextView et_idpw;
    private CheckBox cb_idpw_save;
    private LinearLayout fidoTabBody;
    private LinearLayout idPassLinear;
    private TextViewMedium installAppcardTv;
    private TextViewMedium joinAppcardTv;
    private TextViewMedium tv_join_cert;
    private TextViewMedium joinFidoTv;
    private TextViewMedium joinLockTv;
    private TextViewMedium resetTv;
    private ButtonMedium btn_idlogin;
    private TextViewMedium fidoSetTv;
    private TextViewMedium tv_findid;
    private TextViewMedium tv_join;
    private TextViewMedium tv_login_cert;
    private TextViewMedium tv_reg_cert;
    private TextViewMedium tv_cert_get;
    private TextViewMedium simpleLockLoginBtn;
    private TextViewMedium tv_simple_tab;
    private TextViewMedium tv_fido_tab;
    private TextViewMedium tv_appcard_tab;
    private TextViewMedium layoutTypeDescTv;
    private LinearLayout simpleTabBody;
    private LinearLayout titleLinear;
    private ImageView simpleTypeIcon;
    private TextView lockDescTv;
    private TextView fidoDescTv;
    private TextView appcardDescTv;
    private LinearLayout simpleLinear;
    private LinearLayout simpleLockLinear;
    private LinearLayout simpleLockLoginBtnLinear;
    private TextView certDescTv;
    private LinearLayout certLinear;
    /**
     * Shared by simpleLockLinear and et_idpw. applyLoginType also calls it directly to open lock
     * input when the lock tab gets auto-focus.
     */
    private View.OnClickListener clickListener = new KeypadClickListener(this);
    Context context = null;
    /**
     * Number of PIN boxes filled so far, from 0 to 4. resetPINCheckBoxes and a completed entry
     * both set it back to 0.
     */
    private int currentLockIndex = 0;
    /**
     * Saved login id loaded in initViews, or empty when none is stored. getIdPassId falls back to
     * the text field only when this is empty.
     */
    String currentLoginIdPassid = "";
    /**
     * Last value taken from the keypad's c(), kept for getIdPassPassEnc and onLockInputComplete.
     * clearInput sets it to an empty string.
     */
    private String currentLoginIdPassPassEnc;
    private ResetMode currentResetMode = ResetMode.RESET_NONE;
    LoginType curloginType = LoginType.TYPE_ID_PASS;
    private boolean isInit = false;
    SecureKeypad keypad;
    private boolean fidoSupported = false;
    private LoginListener onLoginListener = null;
    /**
     * Generation counter for PollingTimer threads, where -1 means none. Example: at 2, a timer
     * with idx 2 is running; the next digit raises it to 3 and starts timer 3, and timer 2 leaves
     * its loop at its next check.
     */
    int pollingTimerValue = -1;
    /**
     * Receives every tick from PollingTimer. arg1 holds the timer's remainTime and arg2 holds its
     * index.
     */
    private Handler pollingTimerHandler = new PollingTimerHandler(this);
    /**
     * Input length last reported by the keypad's i(). onKeypadEvent uses it for both dot masking
     * and PIN box filling.
     */
    private int pwdLength;
    private Typeface tf_notoBold;
    private Typeface tf_notoMedium;

    // Keeps posting ticks to the handler until a newer timer replaces this one
    class PollingTimer extends Thread {
        /**
         * Generation index taken from pollingTimerValue when the timer is created.
         */
        int curIdx;
        /**
         * Copied into every message as arg1 and not changed by this thread.
         */
        int remainTime;

        public PollingTimer(int idx, int timer) {
            this.curIdx = idx;
            this.remainTime = timer;
        }

        @Override
        public void run() {
            // The index is checked before each sleep. After pollingTimerValue changes, a thread
            // already sleeping still posts one more message carrying its old index in arg2.
            while (this.curIdx == LoginLayout.this.pollingTimerValue) {
                try {
                    // One tick every 500 ms, so a live timer posts about two messages per second.
                    sleep(500);
                } catch (InterruptedException e) {
                    // An interrupt is only logged and the loop goes on, so only a change of
                    // pollingTimerValue ends the thread.
                    Logger.printException(e);
                }
                // A new Message is built for each tick, because a message must not be sent twice.
                Message msg = new Message();
                msg.arg1 = this.remainTime;
                msg.arg2 = this.curIdx;
                LoginLayout.this.pollingTimerHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Each constant carries a code from 0 to 4 in declaration order, which getCode returns.
     */
    public enum LoginType {
        TYPE_ID_PASS(0),
        TYPE_CERT(1),
        TYPE_SIMPLE_LOCK_NUM(2),
        TYPE_SIMPLE_FIDO(3),
        TYPE_SIMPLE_APP_CARD(4);
        
        private int code;

        private LoginType(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }
    }

    /**
     * RESET_NONE is normal login. RESET_LOCK and RESET_FIDO show the title bar, restyle the switch
     * buttons, and hide or blank the setup and join links.
     */
    public enum ResetMode {
        RESET_NONE,
        RESET_LOCK,
        RESET_FIDO
    }

    /**
     * Receives type changes, completed lock input and alerts. onClick is called for each view this
     * layout handles, unless an id login check fails first.
     */
    public interface LoginListener {
        void onLoginTypeChanged(LoginType type, ResetMode resetMode);

        void onLockInputComplete(String encryptedLock);

        void showAlert(String message);

        void onClick(View view);
    }

    public LoginLayout(Context context) {
        // Delegates with null attributes, which in turn passes a default style of 0.
        this(context, null);
    }

    public LoginLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * fidoSupported is read once here; refreshFidoAvailability can only change it from false to true.
     */
    public LoginLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.fidoSupported = FidoUtil.isSupported(context);
        this.context = context;
        // Each layout creates its own keypad. releaseKeypad frees it through release().
        this.keypad = new SecureKeypad(this.context);
        this.keypad.setKeypadRatio(0.35f);
        this.keypad.u(true);
        this.tf_notoMedium = FontManager.getInstance().getTypeface(FontManager.FontType.NOTOSANS_MEDIUM);
        this.tf_notoBold = FontManager.getInstance().getTypeface(FontManager.FontType.NOTOSANS_BOLD);
        this.isInit = true;
        // The layout is inflated without a parent and then added as the only child.
        View v = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.login_layout, null);
        // Views are bound before the inflated tree is attached, so every field is set before
        // addView.
        initViews(v);
        addView(v);
    }

    private void hideKeyboard(View targetView) {
        // A null target is ignored. Otherwise the keyboard is hidden using the target's window
        // token.
        if (targetView != null) {
            ((InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(targetView.getWindowToken(), 0);
        }
    }

    /**
     * Binds every view, registers listeners, restores the saved id with masking, and prepares the
     * four PIN boxes.
     */
    private void initViews(View initView) {
        this.titleLinear = (LinearLayout) initView.findViewById(R.id.login_layout_title_linear);
        this.idPassLinear = (LinearLayout) initView.findViewById(R.id.login_layout_idpass_linear);
        this.certLinear = (LinearLayout) initView.findViewById(R.id.login_layout_cert_linear);
        this.simpleLinear = (LinearLayout) initView.findViewById(R.id.login_layout_simple_linear);
        this.layoutTypeDescTv = (TextViewMedium) initView.findViewById(R.id.layout_type_desc_tvm);
        this.et_id = (EditText) initView.findViewById(R.id.et_id);
        this.et_idpw = (TextView) initView.findViewById(R.id.et_idpw);
        this.cb_idpw_save = (CheckBox) initView.findViewById(R.id.cb_idpw_save);
        this.btn_idlogin = (ButtonMedium) initView.findViewById(R.id.btn_idlogin);
        this.tv_findid = (TextViewMedium) initView.findViewById(R.id.tv_findid);
        this.tv_join = (TextViewMedium) initView.findViewById(R.id.tv_join);
        this.btn_loginid_cert = (RelativeLayout) initView.findViewById(R.id.btn_loginid_cert);
        this.btn_loginid_simple = (RelativeLayout) initView.findViewById(R.id.btn_loginid_simple);
        this.tv_login_cert = (TextViewMedium) initView.findViewById(R.id.btn_login_cert);
        this.tv_reg_cert = (TextViewMedium) initView.findViewById(R.id.btn_reg_cert);
        this.tv_cert_get = (TextViewMedium) initView.findViewById(R.id.tv_cert_get);
        this.tv_join_cert = (TextViewMedium) initView.findViewById(R.id.tv_join_cert);
        this.btn_logincert_id = (RelativeLayout) initView.findViewById(R.id.btn_logincert_id);
        this.btn_logincert_simple = (RelativeLayout) initView.findViewById(R.id.btn_logincert_simple);
        this.tv_simple_tab = (TextViewMedium) initView.findViewById(R.id.tv_simple_tab);
        this.tv_fido_tab = (TextViewMedium) initView.findViewById(R.id.tv_fido_tab);
        this.tv_appcard_tab = (TextViewMedium) initView.findViewById(R.id.tv_appcard_tab);
        this.simpleTabBody = (LinearLayout) initView.findViewById(R.id.tab_simple_body_simple);
        this.fidoTabBody = (LinearLayout) initView.findViewById(R.id.tab_simple_body_fido);
        this.appcardTabBody = (LinearLayout) initView.findViewById(R.id.tab_simple_body_appcard);
        this.simpleLockLinear = (LinearLayout) initView.findViewById(R.id.simple_lock_linear);
        this.simpleLockLoginBtnLinear = (LinearLayout) initView.findViewById(R.id.simple_lock_login_btn_linear);
        this.resetTv = (TextViewMedium) initView.findViewById(R.id.tv_reset);
        this.simpleLockLoginBtn = (TextViewMedium) initView.findViewById(R.id.simple_lock_login_btn);
        this.fidoSetTv = (TextViewMedium) initView.findViewById(R.id.tv_fido_set);
        this.installAppcardTv = (TextViewMedium) initView.findViewById(R.id.tv_install_appcard);
        this.joinLockTv = (TextViewMedium) initView.findViewById(R.id.tv_join_lock);
        this.joinFidoTv = (TextViewMedium) initView.findViewById(R.id.tv_join_fido);
        this.joinAppcardTv = (TextViewMedium) initView.findViewById(R.id.tv_join_appcard);
        this.simpleTypeIcon = (ImageView) initView.findViewById(R.id.login_simple_type_icon_iv);
        this.certDescTv = (TextView) initView.findViewById(R.id.login_cert_desc_tv);
        this.lockDescTv = (TextView) initView.findViewById(R.id.login_lock_desc_tv);
        this.fidoDescTv = (TextView) initView.findViewById(R.id.login_fido_desc_tv);
        this.appcardDescTv = (TextView) initView.findViewById(R.id.login_appcard_desc_tv);
        this.btn_simple_cert = (RelativeLayout) initView.findViewById(R.id.btn_simple_cert);
        this.btn_simple_id = (RelativeLayout) initView.findViewById(R.id.btn_simple_id);
        // These three views have no fields. Only the close button has a case in onClick; the other
        // two just reach the listener's onClick.
        initView.findViewById(R.id.iv_title_close).setOnClickListener(this);
        initView.findViewById(R.id.btn_fido).setOnClickListener(this);
        initView.findViewById(R.id.btn_appcard).setOnClickListener(this);
        this.btn_idlogin.setOnClickListener(this);
        this.tv_findid.setOnClickListener(this);
        this.tv_join.setOnClickListener(this);
        this.btn_loginid_cert.setOnClickListener(this);
        this.btn_loginid_simple.setOnClickListener(this);
        this.tv_login_cert.setOnClickListener(this);
        this.tv_reg_cert.setOnClickListener(this);
        this.tv_cert_get.setOnClickListener(this);
        this.tv_join_cert.setOnClickListener(this);
        this.btn_logincert_id.setOnClickListener(this);
        this.btn_logincert_simple.setOnClickListener(this);
        this.tv_simple_tab.setOnClickListener(this);
        this.tv_fido_tab.setOnClickListener(this);
        this.tv_appcard_tab.setOnClickListener(this);
        this.simpleLockLinear.setOnClickListener(this.clickListener);
        this.resetTv.setOnClickListener(this);
        this.fidoSetTv.setOnClickListener(this);
        this.installAppcardTv.setOnClickListener(this);
        this.joinLockTv.setOnClickListener(this);
        this.joinFidoTv.setOnClickListener(this);
        this.joinAppcardTv.setOnClickListener(this);
        this.btn_simple_cert.setOnClickListener(this);
        this.btn_simple_id.setOnClickListener(this);
        this.simpleLockLoginBtn.setOnClickListener(this);
        // Loaded whether or not saving is switched on, so getIdPassId may return it even when the
        // field was left empty.
        this.currentLoginIdPassid = AppSettings.getSavedLoginId(this.context);
        boolean pIsChecked_idpw_save = AppSettings.isSaveLoginId(this.context);
        Typeface notoMedium = FontManager.getInstance().getTypeface(FontManager.FontType.NOTOSANS_MEDIUM);
        this.cb_idpw_save.setIncludeFontPadding(false);
        this.cb_idpw_save.setTypeface(notoMedium);
        this.cb_idpw_save.setChecked(pIsChecked_idpw_save);
        this.cb_idpw_save.setOnCheckedChangeListener(new SaveIdCheckedListener(this));
        // The hint text is chosen by the app type string from AppConfig.
        if (AppConfig.getInstance().getAppType().equals("msscard")) {
            this.et_id.setHint(R.string.text_login_id_id_msscard);
        } else {
            this.et_id.setHint(R.string.text_login_id_id);
        }
        // The saved id is shown only when it is not empty and the save box is checked.
        if (!this.currentLoginIdPassid.isEmpty() && pIsChecked_idpw_save) {
            if (this.currentLoginIdPassid.length() <= 4) {
                this.et_id.setText(this.currentLoginIdPassid);
            } else {
                // Show only the first four characters of the saved id
                StringBuffer maskedId = new StringBuffer(this.currentLoginIdPassid.substring(0, 4));
                for (int i = 4; i < this.currentLoginIdPassid.length(); i++) {
                    maskedId.append("*");
                }
                this.et_id.setText(maskedId.toString());
            }
            // The masked text has the same length as the saved id, so the cursor ends up after the
            // last character.
            this.et_id.setSelection(this.currentLoginIdPassid.length());
        }
        // These are added after the saved id is written, so that initial setText is not seen by
        // IdTextWatcher.
        this.et_id.addTextChangedListener(new IdTextWatcher(this));
        this.et_id.setOnFocusChangeListener(new IdFocusListener(this));
        this.et_id.setOnEditorActionListener(new IdEditorActionListener(this));
        ((LinearLayout) this.et_id.getParent()).requestFocus();
        // et_idpw is a plain TextView. Its text is written only from keypad events and clearInput.
        this.et_idpw.setOnClickListener(this.clickListener);
        this.et_idpw.setOnFocusChangeListener(new PasswordFocusListener(this));
        this.arrCbLock = new CheckBox[4];
        this.arrCbLock[0] = (CheckBox) initView.findViewById(R.id.login_lock_1_cb);
        this.arrCbLock[1] = (CheckBox) initView.findViewById(R.id.login_lock_2_cb);
        this.arrCbLock[2] = (CheckBox) initView.findViewById(R.id.login_lock_3_cb);
        this.arrCbLock[3] = (CheckBox) initView.findViewById(R.id.login_lock_4_cb);
        // The underline flag is OR-ed in so the existing flags stay set.
        TextView textView = this.tv_findid;
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textView = this.tv_join;
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textView = this.tv_reg_cert;
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textView = this.tv_cert_get;
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textView = this.tv_join_cert;
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textView = this.resetTv;
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textView = this.fidoSetTv;
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textView = this.installAppcardTv;
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textView = this.joinLockTv;
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textView = this.joinFidoTv;
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textView = this.joinAppcardTv;
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Does nothing for a null target. Otherwise it asks the input method to show the soft keyboard
     * for the target view.
     */
    private void showKeyboard(View targetView) {
        if (targetView != null) {
            ((InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(targetView, 0);
        }
    }

    private boolean isAppCardInstalled() {
        // Asks the PackageManager whether any activity handles ACTION_VIEW for this URI. The
        // result is true when at least one activity matches.
        Uri uri = Uri.parse("mpocket.online.ansimclick://xid=0");
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        List<ResolveInfo> list = this.context.getPackageManager().queryIntentActivities(it, 0);
        return list.size() > 0;
    }

    /**
     * Expects child 0 to be a TextView and child 1 an ImageView, and chooses the style from
     * currentResetMode alone.
     */
    private void setButtonStyle(RelativeLayout parentLayout) {
        // Padding is read before the backgrounds change, because a new background drawable can
        // replace the view's padding.
        int paddingLeft = parentLayout.getPaddingLeft();
        int paddingRight = parentLayout.getPaddingRight();
        TextView buttonTextView = (TextView) parentLayout.getChildAt(0);
        ImageView buttonImageView = (ImageView) parentLayout.getChildAt(1);
        if (this.currentResetMode == ResetMode.RESET_NONE) {
            buttonTextView.setTextColor(Color.parseColor("#ffffff"));
            buttonTextView.setShadowLayer(2.0f, 1.0f, 1.0f, Color.parseColor("#000000"));
            buttonImageView.setBackgroundResource(R.drawable.arrow_login);
            parentLayout.setBackgroundResource(R.drawable.selector_btn_loginwhite);
        } else {
            buttonTextView.setTextColor(Color.parseColor("#373737"));
            buttonTextView.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            buttonImageView.setBackgroundResource(R.drawable.n_arrow_login);
            parentLayout.setBackgroundResource(R.drawable.selector_btn_fingerlogin);
        }
        // Restores left and right padding and sets top and bottom to 0 after the new background is
        // applied.
        parentLayout.setPadding(paddingLeft, 0, paddingRight, 0);
    }

    /**
     * Handles every login type, not only the simple ones. It sets the reset title and icon, then
     * tab visibility, then the contents of the current panel, and each case ends in a return.
     */
    private void setSimpleTab(LoginType type) {
        // RESET_NONE falls to the default and leaves the title text unchanged.
        switch (this.currentResetMode) {
            case RESET_LOCK:
                this.layoutTypeDescTv.setText(R.string.set_locknum_for_login);
                this.simpleTypeIcon.setVisibility(View.VISIBLE);
                this.simpleTypeIcon.setBackgroundResource(R.drawable.icon_pin);
                break;
            case RESET_FIDO:
                this.layoutTypeDescTv.setText(R.string.set_fingerprint_for_login);
                this.simpleTypeIcon.setVisibility(View.VISIBLE);
                this.simpleTypeIcon.setBackgroundResource(R.drawable.fingerprintset);
                break;
            default:
                break;
        }
        // Outside a reset mode the lock tab is always shown. The fido tab is shown only when
        // fidoSupported is true.
        if (this.currentResetMode == ResetMode.RESET_NONE) {
            this.simpleTypeIcon.setVisibility(View.GONE);
            findViewById(R.id.tv_simple_tab).setVisibility(View.VISIBLE);
            findViewById(R.id.devider_simple_tab).setVisibility(View.VISIBLE);
            if (this.fidoSupported) {
                findViewById(R.id.tv_fido_tab).setVisibility(View.VISIBLE);
                findViewById(R.id.devider_fido_tab).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.tv_fido_tab).setVisibility(View.GONE);
                findViewById(R.id.devider_fido_tab).setVisibility(View.GONE);
            }
        } else {
            // Reset modes hide the tab being reset. RESET_LOCK hides the lock tab, and the FIDO
            // tab stays only if supported. RESET_FIDO shows the lock tab and hides the FIDO tab.
            // The app-card tab is never changed here.
            this.simpleTypeIcon.setVisibility(View.VISIBLE);
            if (this.currentResetMode == ResetMode.RESET_LOCK) {
                findViewById(R.id.tv_simple_tab).setVisibility(View.GONE);
                findViewById(R.id.devider_simple_tab).setVisibility(View.GONE);
            } else {
                findViewById(R.id.tv_simple_tab).setVisibility(View.VISIBLE);
                findViewById(R.id.devider_simple_tab).setVisibility(View.VISIBLE);
            }
            if (this.currentResetMode != ResetMode.RESET_FIDO && this.fidoSupported) {
                findViewById(R.id.tv_fido_tab).setVisibility(View.VISIBLE);
                findViewById(R.id.devider_fido_tab).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.tv_fido_tab).setVisibility(View.GONE);
                findViewById(R.id.devider_fido_tab).setVisibility(View.GONE);
            }
        }
        switch (type) {
            case TYPE_ID_PASS:
                // The save box stays visible in every mode. Only the join link is removed, with
                // GONE.
                if (this.currentResetMode == ResetMode.RESET_NONE) {
                    this.cb_idpw_save.setVisibility(View.VISIBLE);
                    this.tv_join.setVisibility(View.VISIBLE);
                    return;
                }
                this.cb_idpw_save.setVisibility(View.VISIBLE);
                this.tv_join.setVisibility(View.GONE);
                return;
            case TYPE_CERT:
                this.certDescTv.setText(Html.fromHtml(getResources().getString(R.string.login_desc_cert_after)));
                if (this.currentResetMode == ResetMode.RESET_NONE) {
                    this.tv_reg_cert.setVisibility(View.VISIBLE);
                    this.tv_join_cert.setVisibility(View.VISIBLE);
                    return;
                }
                // INVISIBLE keeps the space of the links, unlike the GONE used for tv_join above.
                this.tv_reg_cert.setVisibility(View.INVISIBLE);
                this.tv_join_cert.setVisibility(View.INVISIBLE);
                return;
            case TYPE_SIMPLE_LOCK_NUM:
                // The selected tab is bold and blue and the other two are medium and grey; the
                // FIDO and app-card cases below follow the same pattern.
                this.tv_simple_tab.setTypeface(this.tf_notoBold);
                this.tv_fido_tab.setTypeface(this.tf_notoMedium);
                this.tv_appcard_tab.setTypeface(this.tf_notoMedium);
                this.tv_simple_tab.setTextColor(Color.parseColor("#298ded"));
                this.tv_fido_tab.setTextColor(Color.parseColor("#606060"));
                this.tv_appcard_tab.setTextColor(Color.parseColor("#606060"));
                this.simpleTabBody.setVisibility(View.VISIBLE);
                this.fidoTabBody.setVisibility(View.GONE);
                this.appcardTabBody.setVisibility(View.GONE);
                // A registered lock number shows the PIN box area. Without one, the login button
                // is shown instead, and onClick maps it to ID/password with RESET_LOCK.
                if (AppSettings.isLockNumRegistered(this.context)) {
                    this.lockDescTv.setText(Html.fromHtml(getResources().getString(R.string.login_desc_lock_after)));
                    this.simpleLockLinear.setVisibility(View.VISIBLE);
                    this.simpleLockLoginBtnLinear.setVisibility(View.GONE);
                } else {
                    this.lockDescTv.setText(Html.fromHtml(getResources().getString(R.string.login_desc_lock_before)));
                    this.simpleLockLinear.setVisibility(View.GONE);
                    this.simpleLockLoginBtnLinear.setVisibility(View.VISIBLE);
                }
                if (this.currentResetMode == ResetMode.RESET_NONE) {
                    this.resetTv.setVisibility(View.VISIBLE);
                    this.joinLockTv.setVisibility(View.VISIBLE);
                    return;
                }
                this.resetTv.setVisibility(View.INVISIBLE);
                this.joinLockTv.setVisibility(View.INVISIBLE);
                return;
            case TYPE_SIMPLE_FIDO:
                this.tv_simple_tab.setTypeface(this.tf_notoMedium);
                this.tv_fido_tab.setTypeface(this.tf_notoBold);
                this.tv_appcard_tab.setTypeface(this.tf_notoMedium);
                this.tv_simple_tab.setTextColor(Color.parseColor("#606060"));
                this.tv_fido_tab.setTextColor(Color.parseColor("#298ded"));
                this.tv_appcard_tab.setTextColor(Color.parseColor("#606060"));
                this.simpleTabBody.setVisibility(View.GONE);
                this.fidoTabBody.setVisibility(View.VISIBLE);
                this.appcardTabBody.setVisibility(View.GONE);
                // Only the description text depends on registration. The FIDO panel itself is
                // shown in both cases.
                if (AppSettings.isFidoRegistered(this.context)) {
                    this.fidoDescTv.setText(Html.fromHtml(getResources().getString(R.string.login_desc_fido_after)));
                } else {
                    this.fidoDescTv.setText(Html.fromHtml(getResources().getString(R.string.login_desc_fido_before)));
                }
                if (this.currentResetMode == ResetMode.RESET_NONE) {
                    this.fidoSetTv.setVisibility(View.VISIBLE);
                    this.joinFidoTv.setVisibility(View.VISIBLE);
                    return;
                }
                this.fidoSetTv.setVisibility(View.INVISIBLE);
                this.joinFidoTv.setVisibility(View.INVISIBLE);
                return;
            case TYPE_SIMPLE_APP_CARD:
                this.tv_simple_tab.setTypeface(this.tf_notoMedium);
                this.tv_fido_tab.setTypeface(this.tf_notoMedium);
                this.tv_appcard_tab.setTypeface(this.tf_notoBold);
                this.tv_simple_tab.setTextColor(Color.parseColor("#606060"));
                this.tv_fido_tab.setTextColor(Color.parseColor("#606060"));
                this.tv_appcard_tab.setTextColor(Color.parseColor("#298ded"));
                this.simpleTabBody.setVisibility(View.GONE);
                this.fidoTabBody.setVisibility(View.GONE);
                this.appcardTabBody.setVisibility(View.VISIBLE);
                // The app lookup runs once here and again below in RESET_NONE.
                if (isAppCardInstalled()) {
                    this.appcardDescTv.setText(Html.fromHtml(getResources().getString(R.string.login_desc_appcard_after)));
                } else {
                    this.appcardDescTv.setText(Html.fromHtml(getResources().getString(R.string.login_desc_appcard_before)));
                }
                if (this.currentResetMode == ResetMode.RESET_NONE) {
                    // In normal mode the install link appears only when no handler app is found.
                    if (isAppCardInstalled()) {
                        this.installAppcardTv.setVisibility(View.INVISIBLE);
                    } else {
                        this.installAppcardTv.setVisibility(View.VISIBLE);
                    }
                    this.joinAppcardTv.setVisibility(View.VISIBLE);
                    return;
                }
                this.installAppcardTv.setVisibility(View.INVISIBLE);
                this.joinAppcardTv.setVisibility(View.INVISIBLE);
                return;
            default:
                return;
        }
    }

    /**
     * Hides the keypad only when it is visible, and does nothing without a keypad.
     */
    public void hideKeypad() {
        if (this.keypad != null && this.keypad.getVisibility() == View.VISIBLE) {
            this.keypad.setVisibility(View.GONE);
        }
    }

    /**
     * Routes keypad events by f(). The first two codes go straight to hiding the keypad at the end. The third
     * code, for FIELDNAME_ID, runs the same empty-id and empty-password checks as onClick and then
     * passes btn_idlogin to the listener. Every other code stores the input state and updates the
     * display of the matching field.
     */
    public void onKeypadEvent(c_2 nfilterInputContext) {
        // NEXTFOCUS and PREFOCUS skip every branch and go straight to hiding the keypad.
        if (nfilterInputContext.f() != c_2.NEXTFOCUS && nfilterInputContext.f() != c_2.PREFOCUS) {
            if (nfilterInputContext.f() == c_2.DONEFOCUS) {
                // A DONEFOCUS event for any field name other than FIELDNAME_ID only hides the
                // keypad.
                if (nfilterInputContext.e() != null && new String(nfilterInputContext.e()).equals(FIELDNAME_ID)) {
                    if (StringUtil.isEmpty(this.et_id.getText().toString().trim())) {
                        this.onLoginListener.showAlert(this.context.getString(R.string.alert_message_05));
                    } else if (this.et_idpw.getText().toString().length() != 0) {
                        if (this.onLoginListener != null) {
                            this.onLoginListener.onClick(this.btn_idlogin);
                        }
                    } else {
                        this.onLoginListener.showAlert(this.context.getString(R.string.alert_message_06));
                    }
                }
            } else {
                // Any other event value is stored first, whatever its field name.
                this.currentLoginIdPassPassEnc = nfilterInputContext.c();
                this.pwdLength = nfilterInputContext.i();
                if (nfilterInputContext.e() != null && new String(nfilterInputContext.e()).equals(FIELDNAME_ID)) {
                    // One dot per character. For example, a length of 3 shows "•••", and 0 clears
                    // the field.
                    if (this.pwdLength > 0) {
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < this.pwdLength; i++) {
                            sb.append("•");
                        }
                        this.et_idpw.setText(sb.toString());
                    } else {
                        this.et_idpw.setText("");
                    }
                    return;
                }
                // Events for any other field name, or for none, return here without hiding the keypad.
                if (nfilterInputContext.e() == null || !new String(nfilterInputContext.e()).equals(FIELDNAME_LOCK)) {
                    return;
                }
                // An empty lock input clears every box and starts a new timer generation.
                if (this.pwdLength <= 0) {
                    resetPINCheckBoxes();
                    this.pollingTimerValue++;
                    new PollingTimer(this.pollingTimerValue, nfilterInputContext.i()).start();
                    return;
                }
                // Lengths 1 to 3 each start a new generation. A length of 4 starts none, because
                // completion below sets the counter to -1.
                if (this.pwdLength < 4) {
                    this.pollingTimerValue++;
                    new PollingTimer(this.pollingTimerValue, nfilterInputContext.i()).start();
                }
                // When the input grows, the next box is checked. Example: index 1 and length 2
                // checks box 1. When it shrinks, box pwdLength is cleared: index 2 and length 1
                // clears box 1.
                if (this.currentLockIndex < this.pwdLength) {
                    this.arrCbLock[this.currentLockIndex].setChecked(true);
                    this.arrCbLock[this.currentLockIndex].setVisibility(View.VISIBLE);
                } else {
                    this.arrCbLock[this.pwdLength].setChecked(false);
                    this.arrCbLock[this.pwdLength].setVisibility(View.VISIBLE);
                }
                // The index now matches the reported length for the next event.
                this.currentLockIndex = this.pwdLength;
                // Partial entries return here. Only a completed four-digit entry goes on to hide the
                // keypad below.
                if (this.currentLockIndex != 4) {
                    return;
                }
                // All four digits entered: stop polling and hand over the encrypted input
                this.pollingTimerValue = -1;
                this.currentLockIndex = 0;
                if (this.onLoginListener != null) {
                    this.onLoginListener.onLockInputComplete(this.currentLoginIdPassPassEnc);
                }
            }
        }
        this.keypad.setVisibility(View.GONE);
    }

    public void switchLoginType(LoginType type, ResetMode resetMode) {
        // Focus follows the new type, unlike refreshFidoAvailability, which applies the same state
        // without moving focus.
        applyLoginType(type, resetMode, true);
    }

    /**
     * Stores the type and reset mode, shows exactly one panel, styles that panel's two switch
     * buttons, notifies the listener, and then optionally moves focus.
     */
    public void applyLoginType(LoginType type, ResetMode resetMode, boolean autoFocus) {
        this.curloginType = type;
        this.currentResetMode = resetMode;
        // The title bar appears only in the two reset modes.
        this.titleLinear.setVisibility(this.currentResetMode != ResetMode.RESET_NONE ? View.VISIBLE : View.GONE);
        switch (this.curloginType) {
            case TYPE_ID_PASS:
                this.idPassLinear.setVisibility(View.VISIBLE);
                this.certLinear.setVisibility(View.GONE);
                this.simpleLinear.setVisibility(View.GONE);
                setSimpleTab(this.curloginType);
                setButtonStyle(this.btn_loginid_cert);
                setButtonStyle(this.btn_loginid_simple);
                break;
            case TYPE_CERT:
                this.idPassLinear.setVisibility(View.GONE);
                this.certLinear.setVisibility(View.VISIBLE);
                this.simpleLinear.setVisibility(View.GONE);
                setSimpleTab(this.curloginType);
                setButtonStyle(this.btn_logincert_id);
                setButtonStyle(this.btn_logincert_simple);
                break;
            case TYPE_SIMPLE_LOCK_NUM:
            case TYPE_SIMPLE_FIDO:
            case TYPE_SIMPLE_APP_CARD:
                this.idPassLinear.setVisibility(View.GONE);
                this.certLinear.setVisibility(View.GONE);
                this.simpleLinear.setVisibility(View.VISIBLE);
                setSimpleTab(this.curloginType);
                setButtonStyle(this.btn_simple_cert);
                setButtonStyle(this.btn_simple_id);
                break;
            default:
                break;
        }
        // The listener is called after the views have changed and before any focus change.
        if (this.onLoginListener != null) {
            this.onLoginListener.onLoginTypeChanged(this.curloginType, this.currentResetMode);
        }
        if (autoFocus) {
            if (this.curloginType == LoginType.TYPE_ID_PASS) {
                // With id saving on and a saved id, focus goes to the password field, and neither
                // keyboard nor keypad is touched.
                if (AppSettings.isSaveLoginId(this.context) && !this.currentLoginIdPassid.isEmpty()) {
                    this.et_idpw.requestFocus();
                    return;
                }
                if (!this.et_id.isFocused()) {
                    this.et_id.requestFocus();
                }
                // Otherwise the id field gets the system keyboard and the secure keypad is hidden.
                showKeyboard(this.et_id);
                hideKeypad();
                return;
            }
            if (this.curloginType != LoginType.TYPE_CERT) {
                if (this.curloginType == LoginType.TYPE_SIMPLE_LOCK_NUM) {
                    // The lock type hides the system keyboard, clears the boxes, and opens lock
                    // input through clickListener, just as a tap on the lock area would.
                    hideKeyboard(this.et_id);
                    resetPINCheckBoxes();
                    this.clickListener.onClick(this.simpleLockLinear);
                    return;
                } else if (this.curloginType != LoginType.TYPE_SIMPLE_FIDO) {
                    if (this.curloginType != LoginType.TYPE_SIMPLE_APP_CARD) {
                        return;
                    }
                }
            }
            hideKeyboard(this.et_id);
            hideKeypad();
        }
    }

    /**
     * Clears and shows all four boxes and sets the index back to 0. It does not change
     * pollingTimerValue.
     */
    public void resetPINCheckBoxes() {
        for (int i = 0; i < this.arrCbLock.length; i++) {
            this.arrCbLock[i].setChecked(false);
            this.arrCbLock[i].setVisibility(View.VISIBLE);
        }
        this.currentLockIndex = 0;
    }

    public void releaseKeypad() {
        // Calls release() only when a keypad exists.
        if (this.keypad != null) {
            this.keypad.release();
        }
    }

    public void refreshFidoAvailability() {
        // The support check runs again only while support is still false.
        if (!this.fidoSupported) {
            this.fidoSupported = FidoUtil.isSupported(this.context);
        }
        // The current state is applied again with autoFocus false, so the listener is still
        // notified but focus and keypad stay as they are.
        applyLoginType(this.curloginType, this.currentResetMode, false);
    }

    public void clearInput() {
        // Clears the stored value, its length and the dots shown. The PIN boxes are left as they
        // are.
        this.currentLoginIdPassPassEnc = "";
        this.pwdLength = 0;
        this.et_idpw.setText("");
    }

    /**
     * isInit is set in the constructor, so the first branch normally runs. Otherwise isInit is set
     * and the method runs once more, so the recursion stops after one level. If the keypad is
     * visible, it is hidden and the boxes are cleared before the keypad is set up again.
     */
    public void startLockInput() {
        if (this.isInit) {
            if (this.keypad.getVisibility() == View.VISIBLE) {
                this.keypad.setVisibility(View.GONE);
                resetPINCheckBoxes();
            }
            // This field name sends the keypad's events into the lock branch of onKeypadEvent.
            this.keypad.setFieldName(FIELDNAME_LOCK);
            // The 4 matches the four PIN boxes and the completion check in onKeypadEvent.
            this.keypad.setInputTitle(R.string.text_title_login_simple, 4);
            this.keypad.setListener(new LockKeypadListener(this));
            // The keypad is set for fixed-order number keys with no toolbar.
            this.keypad.setShuffleEnabled(false);
            this.keypad.setToolbarEnabled(false);
            this.keypad.setOptionFlags(SecureKeypad.TYPE_NUMBER);
            // A new timer generation starts with remainTime 0. This method sets no keypad
            // visibility to VISIBLE itself.
            this.pollingTimerValue++;
            new PollingTimer(this.pollingTimerValue, 0).start();
            return;
        }
        this.isInit = true;
        startLockInput();
    }

    public LoginType getCurLoginType() {
        return this.curloginType;
    }

    public String getIdPassId() {
        // Example: with no saved id the typed text is returned. With a saved id, that id is
        // returned even if the field shows a masked or edited value.
        return this.currentLoginIdPassid.isEmpty() ? this.et_id.getText().toString() : this.currentLoginIdPassid;
    }

    public String getIdPassPassEnc() {
        return this.currentLoginIdPassPassEnc;
    }

    public boolean getIsCheckedSaveId() {
        return this.cb_idpw_save.isChecked();
    }

    /**
     * Returns View.GONE when no keypad exists; otherwise the keypad's visibility.
     */
    public int getNFilterVisibility() {
        if (this.keypad == null) {
            return View.GONE;
        }
        return this.keypad.getVisibility();
    }

    public ResetMode getResetMode() {
        return this.currentResetMode;
    }

    @Override
    public void onClick(View v) {
        // Every path except a failed id login check ends by passing v to the listener.
        int switchValue = v.getId();
        LoginType loginType;
        switch (switchValue) {
            case R.id.btn_idlogin:
                // An empty or blank id triggers the alert and returns without forwarding the
                // click. An empty password shows the other alert.
                if (StringUtil.isEmpty(this.et_id.getText().toString().trim())) {
                    this.onLoginListener.showAlert(this.context.getString(R.string.alert_message_05));
                    return;
                } else if (this.et_idpw.getText().toString().length() != 0) {
                    // With both fields filled, the keypad is hidden and the click goes on to the
                    // listener.
                    this.keypad.setVisibility(View.GONE);
                    break;
                } else {
                    this.onLoginListener.showAlert(this.context.getString(R.string.alert_message_06));
                    return;
                }
            case R.id.iv_title_close:
                // Leaves any reset mode and keeps the current type.
                switchLoginType(this.curloginType, ResetMode.RESET_NONE);
                break;
            case R.id.simple_lock_login_btn:
            case R.id.tv_reset:
                // The lock login button and the reset link both switch to ID/password under
                // RESET_LOCK.
                switchLoginType(LoginType.TYPE_ID_PASS, ResetMode.RESET_LOCK);
                break;
            case R.id.tv_appcard_tab:
                // A click on the tab already selected changes nothing, but the click is still
                // passed to the listener.
                if (!this.curloginType.equals(LoginType.TYPE_SIMPLE_APP_CARD)) {
                    setLoginType(LoginType.TYPE_SIMPLE_APP_CARD);
                }
                break;
            case R.id.tv_simple_tab:
                if (!this.curloginType.equals(LoginType.TYPE_SIMPLE_LOCK_NUM)) {
                    setLoginType(LoginType.TYPE_SIMPLE_LOCK_NUM);
                }
                break;
            case R.id.tv_fido_tab:
                if (!this.curloginType.equals(LoginType.TYPE_SIMPLE_FIDO)) {
                    setLoginType(LoginType.TYPE_SIMPLE_FIDO);
                }
                break;
            case R.id.btn_logincert_id:
            case R.id.btn_simple_id:
                // setLoginType keeps the current reset mode.
                setLoginType(LoginType.TYPE_ID_PASS);
                break;
            case R.id.btn_loginid_cert:
            case R.id.btn_simple_cert:
                setLoginType(LoginType.TYPE_CERT);
                break;
            case R.id.btn_loginid_simple:
            case R.id.btn_logincert_simple:
                // While resetting the lock number, skip the lock tab
                if (this.currentResetMode == ResetMode.RESET_LOCK) {
                    // Example: in RESET_LOCK on a device without FIDO support, this opens the
                    // app-card tab.
                    if (this.fidoSupported) {
                        loginType = LoginType.TYPE_SIMPLE_FIDO;
                    } else {
                        loginType = LoginType.TYPE_SIMPLE_APP_CARD;
                    }
                } else {
                    loginType = LoginType.TYPE_SIMPLE_LOCK_NUM;
                }
                setLoginType(loginType);
                break;
            case R.id.tv_fido_set:
                // FIDO setup starts from the lock tab when a lock number is registered, and from
                // ID/password otherwise, always under RESET_FIDO.
                if (AppSettings.isLockNumRegistered(this.context)) {
                    loginType = LoginType.TYPE_SIMPLE_LOCK_NUM;
                } else {
                    loginType = LoginType.TYPE_ID_PASS;
                }
                switchLoginType(loginType, ResetMode.RESET_FIDO);
                break;
            default:
                break;
        }
        if (this.onLoginListener != null) {
            this.onLoginListener.onClick(v);
        }
    }

    public void setIdPassId(String id) {
        this.et_id.setText(id);
    }

    public void setIdPassPassSaveCb(boolean isChecked) {
        this.cb_idpw_save.setChecked(isChecked);
    }

    public void setLoginType(LoginType type) {
        // Changes only the type. The reset mode stays and focus follows the new type.
        switchLoginType(type, this.currentResetMode);
    }

    public void setOnLoginListener(LoginListener loginListener) {
        // null is accepted. Several paths check for null before calling the listener.
        this.onLoginListener = loginListener;
    }
}
