package api;

/** One row of the splash settings list (see qa.ItemInfo, which HppApplication keeps). */
public class SplashListItem extends qa.ItemInfo {

    public SplashListItem() {
    }

    public SplashListItem(String code, String value) {
        super(code, value);
    }

    @Override
    public String toString() {
        return "SplashListItem(code=" + getCode() + ", value=" + getValue() + ")";
    }
}
