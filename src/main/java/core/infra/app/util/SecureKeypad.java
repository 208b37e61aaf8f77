package core.infra.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvivio.nfilter.NFilter;
import com.melvivio.nfilter.a.a.c_2;

/**
 * The plus app's secure keypad: the nFilter keypad shown over the screen for one field at a time. Each key, delete
 * and done sends the field's event (c_2: the field name, the input encrypted with the nFilter cipher, its comparable
 * value and its length) to the listener, as the nFilter SDK does: the typed characters never leave it in clear.
 * Letters and digits are offered for a password, digits only for TYPE_NUMBER. One class for core.infra.app.util.SecureKeypad, core.infra.app.helper.SecureKeypad and
 * app.core.base.util.KeypadManager (their member names are all here).
 */
public class SecureKeypad {
    /** The numeric keypad (lock numbers); any other type gives letters and digits. */
    public static final long TYPE_NUMBER = -2515736638855147762L;

    /** The keypad's events to its screen. */
    public interface OnKeypadListener {
        void onKeypadEvent(c_2 event);
    }

    private static SecureKeypad shown;

    private final Context context;
    private float heightRatio = 0.35f;
    private String fieldName = "";
    private int titleRes;
    private int maxLength = 16;
    private long keypadType;
    private OnKeypadListener listener;
    private final StringBuilder input = new StringBuilder();
    private LinearLayout view;
    private TextView titleView;

    public SecureKeypad(Context context) {
        this.context = context;
    }

    /** The keypad on screen now, or null. */
    public static SecureKeypad getShown() {
        SecureKeypad k = shown;
        return k != null && k.view != null && k.view.isAttachedToWindow() && k.view.getVisibility() == View.VISIBLE ? k : null;
    }

    public void setKeypadRatio(float ratio) { this.heightRatio = ratio; }
    public void setHeightRatio(float ratio) { this.heightRatio = ratio; }
    /** An option of the obfuscated SDK build with no known name; it has no effect here. */
    public void u(boolean enabled) { }
    public void setFieldName(String name) { this.fieldName = name == null ? "" : name; }
    public void setFieldTag(String name) { setFieldName(name); }
    public void setInputTitle(int titleRes, int maxLength) { this.titleRes = titleRes; this.maxLength = maxLength; }
    public void setListener(OnKeypadListener l) { this.listener = l; }
    public void setOnKeyListener(OnKeypadListener l) { this.listener = l; }
    public void setShuffleEnabled(boolean enabled) { }
    public void setToolbarEnabled(boolean enabled) { }
    public void setToolbarVisible(boolean visible) { }
    public void setEnterKeyEnabled(boolean enabled) { }
    /** The keypad type; like the SDK, this shows the keypad (the screens set it last). */
    public void setOptionFlags(long type) { this.keypadType = type; setVisibility(View.VISIBLE); }
    public void setKeypadType(long type) { setOptionFlags(type); }

    public String getFieldName() {
        return fieldName;
    }

    public int getVisibility() {
        return view != null ? view.getVisibility() : View.GONE;
    }

    /** VISIBLE opens the keypad for the current field with empty input; GONE closes it. */
    public void setVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            com.melvivio.nfilter.NumberKeypad.registerHeadSetReceiver(context);
            input.setLength(0);
            build();
            if (titleView != null) {
                titleView.setText(titleRes != 0 ? context.getString(titleRes) : "");
            }
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            shown = this;
        } else {
            if (view != null) {
                view.setVisibility(visibility);
            }
            if (shown == this) {
                shown = null;
            }
        }
    }

    public void release() {
        setVisibility(View.GONE);
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }

    /** Types the characters (as the keys would). */
    public void input(String chars) {
        for (char c : chars.toCharArray()) {
            key(c);
        }
    }

    public void key(char c) {
        if (input.length() < maxLength) {
            input.append(c);
            send(c_2.KEY);
        }
    }

    public void delete() {
        if (input.length() > 0) {
            input.setLength(input.length() - 1);
            send(c_2.KEY);
        }
    }

    public void done() {
        send(c_2.DONEFOCUS);
    }

    private void send(long code) {
        if (listener != null) {
            String plain = input.toString();
            listener.onKeypadEvent(new c_2(code, NFilter.encrypt(plain), NFilter.comparable(plain), plain.length(),
                    fieldName.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        }
    }

    private void build() {
        if (view != null) {
            rebuildKeys();
            return;
        }
        Activity activity = activity(context);
        if (activity == null) {
            return;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.parseColor("#333333"));
        view.setClickable(true);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setGravity(Gravity.CENTER);
        view.addView(titleView);
        rebuildKeys();
        int height = (int) (activity.getResources().getDisplayMetrics().heightPixels * heightRatio);
        view.setMinimumHeight(height); // at least the ratio's height, and as tall as its keys need
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        content.addView(view, lp);
    }

    private void rebuildKeys() {
        while (view.getChildCount() > 1) {
            view.removeViewAt(1);
        }
        String keys = keypadType == TYPE_NUMBER ? "1234567890" : "abcdefghijklmnopqrstuvwxyz1234567890";
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(keypadType == TYPE_NUMBER ? 3 : 8);
        for (char c : keys.toCharArray()) {
            grid.addView(button(String.valueOf(c), v -> key(c)));
        }
        grid.addView(button("⌫", v -> delete()));
        grid.addView(button("OK", v -> done()));
        view.addView(grid);
    }

    private Button button(String label, View.OnClickListener l) {
        Button b = new Button(context);
        b.setText(label);
        b.setOnClickListener(l);
        b.setAllCaps(false); // a letter key shows the letter it types
        b.setPadding(0, 0, 0, 0); // a narrow key has its whole width for its label ("OK")
        // width 0 and weight 1: the columns share the keypad's width equally, whatever a key's minimum width
        GridLayout.LayoutParams cell = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL, 1f));
        cell.width = 0;
        b.setLayoutParams(cell);
        return b;
    }

    private static Activity activity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
