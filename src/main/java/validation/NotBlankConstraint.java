/*
 * Rejects character sequences that are empty or only whitespace; the message comes from
 * ViewFinder.orDefault with the annotation message and a fallback naming the field.
 */
package validation;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import annotation.NotBlank;

import util2.ViewFinder;

public final class NotBlankConstraint implements Constraint<NotBlank, CharSequence>
{
    public String message;

    public NotBlankConstraint()
    {
    }

    @Override
    public final void initialize(String fieldName, NotBlank annotation) throws KfsValidationException
    {
        this.message = ViewFinder.orDefault(annotation.message(), fieldName + " can't be blank");
    }

    @Override
    public final boolean isValid(CharSequence value)
    {
        // Null passes here.
        if (value == null)
        {
            return true;
        }

        // trim removes characters up to U+0020, so a value of only spaces or tabs fails.
        return value.toString().trim().length() > 0;
    }

    @Override
    public final String getMessage()
    {
        return message;
    }
}
