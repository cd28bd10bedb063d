/*
 * Rejects null or empty strings; the message comes from ViewFinder.orDefault with the annotation
 * message and a fallback naming the field.
 */
package validation;

import android.text.TextUtils;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import annotation.NotEmpty;

import util2.ViewFinder;

public final class NotEmptyConstraint implements Constraint<NotEmpty, Object>
{
    public String message;

    public NotEmptyConstraint()
    {
    }

    @Override
    public final void initialize(String fieldName, NotEmpty annotation) throws KfsValidationException
    {
        message = ViewFinder.orDefault(annotation.message(), fieldName + " can't be empty");
    }

    @Override
    public final boolean isValid(Object value)
    {
        // Values must be Strings or null, since they are cast before TextUtils.isEmpty, which
        // treats null and zero length as empty.
        return !TextUtils.isEmpty((String) value);
    }

    @Override
    public final String getMessage()
    {
        return message;
    }
}
