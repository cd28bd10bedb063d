/*
 * Passes null or any non-empty collection and fails only an empty one. initialize must run first,
 * because it sets the message that getMessage returns, which ViewFinder resolves from the Check
 * annotation and the field name.
 */
package validators;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import java.lang.annotation.Annotation;
import java.util.Collection;

import annotation.Check;

import util2.ViewFinder;

import validation.Constraint;

public final class CollectionValidator implements Constraint {
    public String value;
    @Override
    public final String getMessage() {
        return value;
    }

    @Override
    public final boolean isValid(Object obj) {
        // An argument that is not a Collection throws ClassCastException instead of failing
        // validation.
        Collection source = (Collection) obj;
        return source == null || source.size() > 0;
    }

    @Override
    public final void initialize(String field, Annotation annotation) throws KfsValidationException {
        value = ViewFinder.resolve((Check) annotation, field);
    }
}
