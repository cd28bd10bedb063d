/*
 * Checks a Long against the inclusive min and max from a LongRange annotation, recording in
 * message why a value failed.
 */
package validation;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import annotation.LongRange;

public final class LongRangeConstraint implements Constraint<LongRange, Long>
{
    /**
     * Boxed bounds; isValid unboxes them, so it must follow initialize.
     */
    public Long min;

    public Long max;

    public String message;

    public LongRangeConstraint()
    {
    }

    @Override
    public final void initialize(String fieldName, LongRange annotation) throws KfsValidationException
    {
        min = annotation.min();
        max = annotation.max();
    }

    @Override
    public final boolean isValid(Long value)
    {
        if (value == null)
        {
            message = "value is null";
            return false;
        }

        if (value < min)
        {
            message = "value is too small";
            return false;
        }

        // With max 10, value 10 passes and 11 fails here with a too-large message.
        if (value > max)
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
