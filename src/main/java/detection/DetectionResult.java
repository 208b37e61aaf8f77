package detection;

import java.util.ArrayList;
import java.util.List;

/** One finding of the security check: what was found, and the packages behind it. */
public class DetectionResult {
    /** Kinds of finding; the order matters (BaseActivity's dialog tests ordinal 8 and 11). */
    public enum Type {
        NONE("정상"),
        ROOTING("루팅"),
        EMULATOR("에뮬레이터"),
        DEBUGGING("디버깅"),
        USB_DEBUGGING("USB 디버깅"),
        DEVELOPER_OPTIONS("개발자 옵션"),
        TAMPERING("앱 위변조"),
        HOOKING("후킹 도구"),
        REMOTE_CONTROL("원격 제어 앱"),
        SCREEN_CAPTURE("화면 캡처"),
        UNKNOWN_SOURCES("출처를 알 수 없는 앱"),
        MALWARE("악성 앱");

        public final String label;

        Type(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    public final Type type;
    public final List<String> packageNames;

    public DetectionResult(Type type, List<String> packageNames) {
        this.type = type;
        this.packageNames = packageNames == null ? new ArrayList<>() : new ArrayList<>(packageNames);
    }

    public Type getType() {
        return type;
    }

    public List<String> getPackageNames() {
        return packageNames;
    }

    @Override
    public String toString() {
        return "DetectionResult(" + type + ", " + packageNames + ")";
    }
}
