package kr.co.belrelor.mpocket;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the external app-card app (package kr.co.belrelor.mpocket), which cannot be had here. It answers
 * the intent the welfare app sends, VIEW {@code mpocket.online.ansimclick://xid=<xId>}: the user types the card
 * password and approves, the app-card side tells the server (POST {@code <belrelor.server.url>api/appCard/approve}
 * with {@code {"xid","appPassword"}}), and the screen closes, which returns to the welfare app (its onResume then asks
 * for the card authentication result). Cancel closes without approving. Views are built in code.
 */
public class AppCardAppActivity extends Activity {
    private final Handler main = new Handler(Looper.getMainLooper());
    private String xid = "";
    private EditText password;
    private TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        String text = data != null ? data.toString() : "";
        int at = text.indexOf("xid=");
        xid = at >= 0 ? text.substring(at + 4) : "";

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("앱카드 인증");
        password = new EditText(this);
        password.setHint("카드 비밀번호");
        password.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        Button approve = new Button(this);
        approve.setText("인증");
        approve.setOnClickListener(v -> approve(password.getText().toString()));
        Button cancel = new Button(this);
        cancel.setText("취소");
        cancel.setOnClickListener(v -> finish());
        status = new TextView(this);
        status.setVisibility(View.GONE);
        root.addView(title);
        root.addView(password);
        root.addView(approve);
        root.addView(cancel);
        root.addView(status);
        setContentView(root);
    }

    /** Sends the approval; the screen closes when the server accepts it and shows the server's message otherwise. */
    public void approve(String cardPassword) {
        String base = System.getProperty("belrelor.server.url", "");
        new Thread(() -> {
            String message;
            boolean ok;
            try {
                JSONObject body = new JSONObject();
                body.put("xid", xid);
                body.put("appPassword", cardPassword);
                HttpURLConnection c = (HttpURLConnection) new URL(base + "api/appCard/approve").openConnection();
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                int http = c.getResponseCode();
                String answer = read(http < 400 ? c.getInputStream() : c.getErrorStream());
                JSONObject o = answer.isEmpty() ? new JSONObject() : new JSONObject(answer);
                String code = o.optString("resultCode", o.optString("code", ""));
                ok = http < 400 && ("3000".equals(code) || "0000".equals(code) || "98".equals(code));
                message = o.optString("resultMessage", o.optString("message", "앱카드 인증에 실패했습니다."));
            } catch (Exception e) {
                ok = false;
                message = String.valueOf(e.getMessage());
            }
            boolean approved = ok;
            String shown = message;
            main.post(() -> {
                if (approved) {
                    finish();
                } else {
                    status.setText(shown);
                    status.setVisibility(View.VISIBLE);
                }
            });
        }, "app-card-approve").start();
    }

    private static String read(InputStream in) throws java.io.IOException {
        if (in == null) {
            return "";
        }
        try (InputStream s = in) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = s.read(buf)) > 0) {
                b.write(buf, 0, n);
            }
            return b.toString("UTF-8");
        }
    }
}
