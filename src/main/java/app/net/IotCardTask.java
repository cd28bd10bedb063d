package app.net;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts a JSON request to the IoT (wearable pairing) server and returns the response body. The
 * parameters are the JSON body, the server address and the path on it. A failed call throws, so
 * get() reports it as an ExecutionException.
 */
public final class IotCardTask extends AsyncTask<String, Void, String> {

    @Override
    protected String doInBackground(String... params) {
        try {
            // params[1] and params[2] are joined exactly as given, so the separating slash must
            // already be in one of them.
            HttpURLConnection connection = (HttpURLConnection) new URL(params[1] + params[2]).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(params[0].getBytes(StandardCharsets.UTF_8));
            }
            // A status of 400 or above reads the error stream, so the server's error body comes
            // back as a normal result, not an exception.
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream stream = in) {
                byte[] buffer = new byte[4096];
                for (int n; (n = stream.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            } finally {
                // The connection is closed whether or not reading succeeds.
                connection.disconnect();
            }
            return body.toString("UTF-8");
        } catch (IOException e) {
            // The exception is wrapped as unchecked so it can leave doInBackground, which cannot
            // declare IOException.
            throw new UncheckedIOException(e);
        }
    }
}
