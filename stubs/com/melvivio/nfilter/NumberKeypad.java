package com.melvivio.nfilter;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.melvivio.nfilter.a.a.c_2;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the nFilter secure number keypad (not served): an on-screen keypad of its own
 * (digits 0-9, optionally shuffled, delete and done) laid over the bottom of an Activity. It
 * really collects the digits typed, up to maxLength, and reports every change to its listener
 * as a c_2 event (KEY, then DONEFOCUS on done). The digits never reach the EditText: it only
 * gets one mask character per digit. Keys carry the content description "nfilter_key_<d>",
 * "nfilter_key_del" and "nfilter_key_done"; press(char) does what a tap does.
 */
public class NumberKeypad {
    public interface Listener {
        void onKeypadEvent(c_2 event);
    }

    public interface VisibilityListener {
        void onVisibilityChanged(boolean shown);
    }

    private final Activity activity;
    private final StringBuilder input = new StringBuilder();
    private LinearLayout view;
    private android.widget.TextView target;
    private Listener listener;
    private VisibilityListener visibilityListener;
    private int maxLength = 64;
    private boolean shuffle;
    private boolean maskInput = true;
    private int bottomOffset;
    private float heightRatio = 0.4f;
    private String fieldName = "";
    private boolean letters;
    private static final String SYMBOLS = "!@#$%^&*()";

    public NumberKeypad(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = Math.max(1, maxLength);
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setShuffle(boolean shuffle) {
        this.shuffle = shuffle;
    }

    public void setMaskInput(boolean mask) {
        this.maskInput = mask;
    }

    public void setBottomOffset(int px) {
        this.bottomOffset = px;
        if (view != null) ((FrameLayout.LayoutParams) view.getLayoutParams()).bottomMargin = px;
    }

    public void setHeightRatio(float ratio) {
        this.heightRatio = ratio;
    }

    /** True for a password field's keypad: digits, letters (shift: capitals and !@#$%^&*()), delete and done. */
    public void setLetters(boolean letters) {
        if (letters != this.letters) release();
        this.letters = letters;
    }

    public void setFieldName(String name) {
        this.fieldName = name == null ? "" : name;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setVisibilityListener(VisibilityListener l) {
        this.visibilityListener = l;
    }

    /** Starts a new entry for target: clears the digits and shows the keypad. */
    public void attach(android.widget.TextView target) {
        this.target = target;
        input.setLength(0);
        updateTarget();
        show();
    }

    public void show() {
        registerHeadSetReceiver(activity);
        if (view == null) build();
        if (view.getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            lp.bottomMargin = bottomOffset;
            if (content != null) content.addView(view, lp);
        }
        if (view.getVisibility() != View.VISIBLE || !wasShown) {
            view.setVisibility(View.VISIBLE);
            wasShown = true;
            if (visibilityListener != null) visibilityListener.onVisibilityChanged(true);
        }
    }

    private boolean wasShown;

    /** Like the SDK, the keypad listens for the headset plug (HeadSetIntentReceiver), once per process. */
    public static void registerHeadSetReceiver(android.content.Context context) {
        synchronized (com.melvivio.nfilter.util.HeadSetIntentReceiver.class) {
            if (!com.melvivio.nfilter.util.HeadSetIntentReceiver.registered) {
                android.content.Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                app.registerReceiver(com.melvivio.nfilter.util.HeadSetIntentReceiver.getInstance(app),
                        new android.content.IntentFilter(android.content.Intent.ACTION_HEADSET_PLUG));
                com.melvivio.nfilter.util.HeadSetIntentReceiver.registered = true;
            }
        }
    }

    public void hide() {
        if (view != null && view.getVisibility() == View.VISIBLE && wasShown) {
            view.setVisibility(View.GONE);
            wasShown = false;
            if (visibilityListener != null) visibilityListener.onVisibilityChanged(false);
        }
    }

    public boolean isShowing() {
        return view != null && wasShown && view.getVisibility() == View.VISIBLE && view.getParent() != null;
    }

    /** Removes the keypad and forgets the digits. */
    public void release() {
        hide();
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        view = null;
        clear();
    }

    public void clear() {
        input.setLength(0);
        updateTarget();
    }

    public int length() {
        return input.length();
    }

    public String encrypted() {
        return NFilter.encrypt(input.toString());
    }

    public String comparable() {
        return NFilter.comparable(input.toString());
    }

    /** Does what tapping key c does: a letter or digit (a character keypad's key), '<' delete, '\n' done. */
    public void press(char c) {
        if (Character.isLetterOrDigit(c) || SYMBOLS.indexOf(c) >= 0) {
            if (input.length() >= maxLength) return;
            input.append(c);
            changed();
        } else if (c == '<') {
            if (input.length() == 0) return;
            input.setLength(input.length() - 1);
            changed();
        } else if (c == '\n') {
            fire(c_2.DONEFOCUS);
            hide();
        }
    }

    private void changed() {
        updateTarget();
        fire(c_2.KEY);
    }

    private void fire(long kind) {
        if (listener != null) {
            listener.onKeypadEvent(new c_2(kind, encrypted(), comparable(), input.length(),
                    fieldName.getBytes(StandardCharsets.UTF_8)));
        }
    }

    private void updateTarget() {
        if (target == null) return;
        StringBuilder mask = new StringBuilder();
        for (int i = 0; i < input.length(); i++) mask.append(maskInput ? '\u25CF' : '*');
        target.setText(mask);
    }

    private void build() {
        view = new LinearLayout(activity);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.parseColor("#EEEEEE"));
        view.setClickable(true);
        List<Character> digits = new ArrayList<>();
        for (char c = '0'; c <= '9'; c++) digits.add(c);
        if (shuffle) Collections.shuffle(digits);
        List<Character> keys = new ArrayList<>(digits.subList(0, 9));
        keys.add('<');
        keys.add(digits.get(9));
        keys.add('\n');
        int keyHeight = (int) (activity.getResources().getDisplayMetrics().heightPixels * heightRatio / 4);
        if (letters) {
            buildLetters(keyHeight);
            return;
        }
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(activity);
            line.setOrientation(LinearLayout.HORIZONTAL);
            for (int col = 0; col < 3; col++) {
                char k = keys.get(row * 3 + col);
                Button b = new Button(activity);
                b.setText(k == '<' ? "\u2190" : k == '\n' ? "\u2713" : String.valueOf(k));
                b.setContentDescription(k == '<' ? "nfilter_key_del" : k == '\n' ? "nfilter_key_done" : "nfilter_key_" + k);
                b.setOnClickListener(v -> press(k));
                line.addView(b, new LinearLayout.LayoutParams(0, Math.max(keyHeight, 1), 1f));
            }
            view.addView(line);
        }
    }

    /** The password keypad: 4 rows of up to 10 keys; shift turns letters to capitals and digits to symbols. */
    private void buildLetters(int keyHeight) {
        List<Button> shiftable = new ArrayList<>();
        for (String row : new String[]{"1234567890", "qwertyuiop", "asdfghjkl\n", "^zxcvbnm<"}) {
            LinearLayout line = new LinearLayout(activity);
            line.setBaselineAligned(false);
            for (char k : row.toCharArray()) {
                Button b = new Button(activity);
                b.setAllCaps(false);
                b.setPadding(0, 0, 0, 0);
                b.setMinWidth(0);
                b.setMinimumWidth(0);
                b.setText(k == '<' ? "\u2190" : k == '\n' ? "\u2713" : k == '^' ? "Aa" : String.valueOf(k));
                b.setContentDescription(k == '<' ? "nfilter_key_del" : k == '\n' ? "nfilter_key_done" : k == '^' ? "nfilter_key_shift" : "nfilter_key_" + k);
                if (k == '^') {
                    b.setOnClickListener(v -> {
                        for (Button s : shiftable) {
                            char c = s.getText().charAt(0);
                            int d = "1234567890".indexOf(c), y = SYMBOLS.indexOf(c);
                            s.setText(String.valueOf(d >= 0 ? SYMBOLS.charAt(d) : y >= 0 ? "1234567890".charAt(y)
                                    : Character.isUpperCase(c) ? Character.toLowerCase(c) : Character.toUpperCase(c)));
                        }
                    });
                } else if (k == '<' || k == '\n') {
                    b.setOnClickListener(v -> press(k));
                } else {
                    shiftable.add(b);
                    b.setOnClickListener(v -> press(b.getText().charAt(0)));
                }
                line.addView(b, new LinearLayout.LayoutParams(0, Math.max(keyHeight, 1), 1f));
            }
            view.addView(line);
        }
    }
}
