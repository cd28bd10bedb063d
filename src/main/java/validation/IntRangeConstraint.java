/*
 * Checks an Integer against the inclusive min and max from an IntRange annotation, recording in
 * message why a value failed.
 */
package validation;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import annotation.IntRange;

public final class IntRangeConstraint implements Constraint<IntRange, Integer>
{
    public int min;

    public int max;

    /**
     * Null until a check fails; a later passing value does not clear it.
     */
    public String message;

    public IntRangeConstraint()
    {
    }

    @Override
    public final void initialize(String fieldName, IntRange annotation) throws KfsValidationException
    {
        min = annotation.min();
        max = annotation.max();
    }

    @Override
    public final boolean isValid(Integer value)
    {
        if (value == null)
        {
            message = "value is null";
            return false;
        }

        // With min 1 and max 5, values 1 to 5 pass; 0 fails here.
        if (min > value)
        {
            message = "value is too small";
            return false;
        }

        if (max < value)
        {
            message = "value is too large";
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
