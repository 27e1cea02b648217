// Stand-in for Minecraft's GsonHelper.
package net.minecraft.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

/**
 * Wrong types throw Gson exceptions, not Minecraft's JsonSyntaxException.
 */
public class GsonHelper {
    public static JsonObject m_13930_(JsonObject json, String key) { return get(json, key).getAsJsonObject(); }

    public static String m_13906_(JsonObject json, String key) { return get(json, key).getAsString(); }

    public static int m_13824_(JsonObject json, String key, int fallback) {
        return json.has(key) ? json.get(key).getAsInt() : fallback;
    }

    private static JsonElement get(JsonObject json, String key) {
        if (!json.has(key)) throw new JsonSyntaxException("Missing " + key);
        return json.get(key);
    }
}
