package base.app.core.net.data;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The resultData object of a plus server answer. Some plus screens read it as a JSONObject
 * ({@code resultData.getString(..)}), others parse it as JSON text ({@code new JSONObject(resultData)}): it is a
 * JSONObject that is also a read-only Map of its members, so both forms work on the one field.
 */
public class ResultData extends JSONObject implements Map<String, String> {

    public ResultData() {
    }

    public ResultData(String json) throws JSONException {
        super(json);
    }

    private Object value(Object key) {
        return key instanceof String ? opt((String) key) : null;
    }

    @Override
    public int size() {
        return length();
    }

    @Override
    public boolean isEmpty() {
        return length() == 0;
    }

    @Override
    public boolean containsKey(Object key) {
        return key instanceof String && has((String) key);
    }

    @Override
    public boolean containsValue(Object v) {
        for (Iterator<String> it = keys(); it.hasNext(); ) {
            Object o = opt(it.next());
            if (o == null ? v == null : o.equals(v)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String get(Object key) {
        Object v = value(key);
        return v == null ? null : String.valueOf(v);
    }

    @Override
    public String put(String key, String value) {
        throw new UnsupportedOperationException("resultData is read-only");
    }

    @Override
    public String remove(Object key) {
        throw new UnsupportedOperationException("resultData is read-only");
    }

    @Override
    public void putAll(Map<? extends String, ? extends String> m) {
        throw new UnsupportedOperationException("resultData is read-only");
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("resultData is read-only");
    }

    @Override
    public Set<String> keySet() {
        Set<String> keys = new LinkedHashSet<>();
        for (Iterator<String> it = keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        return keys;
    }

    @Override
    public Collection<String> values() {
        List<String> values = new ArrayList<>();
        for (String k : keySet()) {
            values.add(get((Object) k));
        }
        return values;
    }

    /** The members with their JSON values (nested objects stay JSON), as JSONObject(Map) copies them. */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Set<Map.Entry<String, String>> entrySet() {
        Set entries = new LinkedHashSet<>();
        for (String k : keySet()) {
            entries.add(new AbstractMap.SimpleImmutableEntry<String, Object>(k, opt(k)));
        }
        return entries;
    }
}
