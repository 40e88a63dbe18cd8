package util.check;

/**
 * Simple static methods to be called at the start of your own methods
 * to verify correct arguments and state.
 *
 * <p>Only {@code null} checking is provided.
 */
public final class Preconditions {
  public Preconditions() {
    throw new AssertionError("No instances.");
  }

  // Null

  /**
   * Ensures that an object reference is not null.
   *
   * @param reference an object reference
   * @param errorMessage the exception message to use if the check fails
   * @return the non-null reference that was validated
   * @throws NullPointerException if {@code reference} is null
   */
  public static <T> T requireNonNull(T reference, String errorMessage) {
    if (reference == null) {
      throw new NullPointerException(errorMessage);
    }
    return reference;
  }
}
