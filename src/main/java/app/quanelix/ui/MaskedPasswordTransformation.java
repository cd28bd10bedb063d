/*
 * Password transformation that replaces only the characters at indexes 2 to 6 with asterisks; for
 * example, 1234567890 is shown as 12*****890.
 */
package app.quanelix.ui;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public final class MaskedPasswordTransformation extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedSequence(source);
    }

    public final class MaskedSequence implements CharSequence {
        public final CharSequence text;

        public MaskedSequence(CharSequence source) {
            this.text = source;
        }

        @Override
        public int length() {
            return this.text.length();
        }

        @Override
        public char charAt(int index) {
            // The length stays the same and characters outside indexes 2 to 6 stay visible, so a
            // four-character text such as 1234 shows as 12**.
            if (index == 2 | index == 3 | index == 4 | index == 5 | index == 6) {
                return '*';
            } else {
                return text.charAt(index);
            }
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return text.subSequence(start, end);
        }
    }
}
