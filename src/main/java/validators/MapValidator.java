/*
 * Passes null or any non-empty map and fails only an empty one. initialize must run before
 * getMessage, since it stores the message that ViewFinder resolves from the Check annotation and
 * the field.
 */
package validators;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import java.lang.annotation.Annotation;
import java.util.Map;

import annotation.Check;

import util2.ViewFinder;

import validation.Constraint;

public final class MapValidator implements Constraint {
    public String value;

    @Override
    public final String getMessage() {
        return this.value;
    }

    @Override
    public final boolean isValid(final Object value) {
        // A non-Map argument throws ClassCastException instead of returning false.
        Map v = (Map) value;
        return (v == null) || (v.size() > 0);
    }

    @Override
    public final void initialize(final String field, final Annotation data) throws KfsValidationException {
        this.value = ViewFinder.resolve((Check) data, field);
    }
}
