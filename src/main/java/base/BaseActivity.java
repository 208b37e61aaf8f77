package base;

/**
 * Holder of the app's hidden-string decoder, which is not part of this build: the strings the code hides
 * (decode("")) stay hidden, so decode hands its argument back unchanged.
 */
public final class BaseActivity {
    private BaseActivity() {
    }

    public static String decode(String hidden) {
        return hidden;
    }
}
