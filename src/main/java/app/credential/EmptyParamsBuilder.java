/*
 * A ParamsBuilder that collects nothing: put, add and clear are no-ops, build always returns a new
 * empty map, and the file-related setters throw NullPointerException.
 */
package app.credential;

import java.util.LinkedHashMap;

import params.ParamsBuilder;

public final class EmptyParamsBuilder extends ParamsBuilder {
    @Override
    public ParamsBuilder addFile() {
        throw new NullPointerException();
    }

    @Override
    public ParamsBuilder addFileName(String fileName) {
        throw new NullPointerException();
    }

    @Override
    public ParamsBuilder setLength(int length) {
        throw new NullPointerException();
    }

    @Override
    public ParamsBuilder put(String value) {
        return this;
    }

    @Override
    public void clear() {
    }

    @Override
    public ParamsBuilder add(String value) {
        return this;
    }

    @Override
    public LinkedHashMap<String, String> build() {
        // A fresh map per call, so a caller that adds to the result does not affect later builds.
        return new LinkedHashMap<>();
    }
}
