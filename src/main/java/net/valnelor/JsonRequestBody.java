/*
 * Sends a JSON object as an OkHttp request body. The builder collects string pairs, the
 * constructor turns the builder's object into text once, and writeTo writes that text as UTF-8
 * under a JSON media type. Later changes to the builder do not reach a body already built.
 */
package net.valnelor;

import android.text.TextUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import org.json.JSONException;
import org.json.JSONObject;

import util.LogUtils;

public final class JsonRequestBody extends RequestBody {
    public final String json;

    public JsonRequestBody(JsonBodyBuilder builder) {
        this.json = builder.json.toString();
    }

    @Override
    public final MediaType contentType() {
        return MediaType.parse("application/json; charset=utf-8");
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        sink.write(this.json.getBytes(StandardCharsets.UTF_8));
    }

    public static final class JsonBodyBuilder {
        public JSONObject json = new JSONObject();

        public final void add(final String key, final String value) {
            // Null or empty keys and values are skipped without any log.
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) return;
            try {
                json.put(key, value);
            } catch (JSONException e) {
                LogUtils.log("RequestJsonBody", "add: failed");
            }
        }
    }
}
