/*
 * Rejects null; message comes from ViewFinder.orDefault with the annotation message and a fallback
 * naming the field.
 */
package validation;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import annotation.NotNull;

import util2.ViewFinder;

public final class NotNullConstraint implements Constraint<NotNull, Object>
{
    public String message;

    public NotNullConstraint()
    {
    }

    @Override
    public final void initialize(String fieldName, NotNull annotation) throws KfsValidationException
    {
        // Computed once at initialize, so getMessage is fixed regardless of the value tested.
        message = ViewFinder.orDefault(annotation.message(), fieldName + " can't be null");
    }

    /**
     * Any non-null value passes, empty strings included.
     */
    @Override
    public final boolean isValid(Object value)
    {
        return value != null;
    }

    @Override
    public final String getMessage()
    {
        return message;
    }
}
