package qa;

/** One splash setting row: code ("01" background, "02" logo, "03" image, "1x" cached images) and value (an image URL). */
public class ItemInfo {
    private String code;
    private String value;

    public ItemInfo() {
    }

    public ItemInfo(String code, String value) {
        this.code = code;
        this.value = value;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "ItemInfo(" + "code=" + code + ", " + "value=" + value + ")";
    }
}
