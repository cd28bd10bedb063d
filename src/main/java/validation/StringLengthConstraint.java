/*
 * Checks a String's length against the inclusive min and max from a StringLength annotation,
 * recording in message why a value failed.
 */
package validation;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import annotation.StringLength;

public final class StringLengthConstraint implements Constraint<StringLength, String>
{
    public int min;
    public int max;

    public String message;

    public StringLengthConstraint()
    {
    }

    @Override
    public final void initialize(String fieldName, StringLength annotation) throws KfsValidationException
    {
        min = annotation.min();
        max = annotation.max();
    }

    @Override
    public final boolean isValid(String value)
    {
        if (value == null)
        {
            message = "string is null";
            return false;
        }

        // length counts UTF-16 chars, so a character outside the Basic Multilingual Plane adds 2.
        if (value.length() < min)
        {
            message = "string length is too short";
            return false;
        }

        // With min 2 and max 4, "abcde" (length 5) fails here.
        if (value.length() > max)
        {
            message = "string length is too long";
            return false;
        }

        return true;
    }

    @Override
    public final String getMessage()
    {
        return message;
    }
}
