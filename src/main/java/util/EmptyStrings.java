/*
 * EMPTY is set once, when the class loads, by an anonymous object's toString, which builds a
 * zero-length string.
 */
package util;

public final class EmptyStrings {
  public static final String EMPTY = new Object() {
    @Override
    public final String toString() {
      char[] emptyChars = new char[0];
      int offset = 0;
      int count = 0;

      return new String(
              emptyChars, offset, count
      );
    }
  }.toString();
}
