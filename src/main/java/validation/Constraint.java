/*
 * Field check configured from its annotation, then testing values and giving a failure message.
 */
package validation;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import java.lang.annotation.Annotation;

public interface Constraint<A extends Annotation, T>
{
    void initialize(String fieldName, A annotation) throws KfsValidationException;

    boolean isValid(T value) ;

    String getMessage();
}
