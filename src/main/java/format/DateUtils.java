package format;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Turns the server's compact date-times (yyyyMMddHHmmss, or a prefix of it such as yyyyMMdd)
 * into the display form yyyy.MM.dd HH:mm (yyyy.MM.dd for a date only).
 */
public final class DateUtils {
    private DateUtils() {
    }

    public static String formatDate(String raw) {
        if (raw == null) return "";
        String s = raw.trim();
        try {
            if (s.length() >= 12) {
                Date d = new SimpleDateFormat("yyyyMMddHHmm", Locale.KOREA).parse(s.substring(0, 12));
                return new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.KOREA).format(d);
            }
            if (s.length() >= 8) {
                Date d = new SimpleDateFormat("yyyyMMdd", Locale.KOREA).parse(s.substring(0, 8));
                return new SimpleDateFormat("yyyy.MM.dd", Locale.KOREA).format(d);
            }
        } catch (ParseException ignored) {
        }
        return s;
    }
}
