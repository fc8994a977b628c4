/*
 * Wraps a single Gson instance in a lazily created singleton, so all JSON conversion uses the same
 * default configuration.
 */
package json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** One shared Gson for the app's JSON text (the settings backup file). */
public class GsonHelper {

    private static GsonHelper instance;
    private final Gson gson = new Gson();

    public static synchronized GsonHelper getInstance() {
        if (instance == null) {
            instance = new GsonHelper();
        }
        return instance;
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    /** Null for empty text, as Gson answers. */
    public <T> T fromJson(String json, Type type) {
        // Taking a Type rather than a Class lets callers read generic shapes such as a typed list.
        return gson.fromJson(json, type);
    }
}
