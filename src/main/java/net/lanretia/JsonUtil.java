package net.lanretia;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

/**
 * Turns objects into UTF-8 JSON bytes and back; null in gives null out.
 */
public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static byte[] toBytes(Object object) {
        return object != null ? GSON.toJson(object).getBytes(StandardCharsets.UTF_8) : null;
    }

    public static <T> T fromBytes(byte[] bytes, Class<T> type) {
        return bytes != null ? GSON.fromJson(new String(bytes, StandardCharsets.UTF_8), type) : null;
    }
}
