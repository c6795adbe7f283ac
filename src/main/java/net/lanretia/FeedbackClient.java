package net.lanretia;

import android.content.Context;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts a feedback message as JSON on the calling thread. The system property feedback.url, when
 * set, replaces the given address (it points the app at a server on this machine).
 */
public class FeedbackClient {

    /**
     * Calls onSuccess on a 2xx answer; any other answer, or no answer, throws.
     */
    public static void post(Context context, String url, FeedbackRequest request, FeedbackCallback callback)
            throws Exception {
        JSONObject body = new JSONObject();
        body.put("subject", request.subject);
        body.put("content", request.content);
        body.put("contact", request.contact);
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);

        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("feedback.url", url))
            .openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(bytes);
            out.close();
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                throw new IOException("feedback refused: HTTP " + code);
            }
        } finally {
            connection.disconnect();
        }
        callback.onSuccess();
    }
}
