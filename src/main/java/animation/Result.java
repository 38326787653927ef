package animation;

import java.util.Arrays;

public final class Result<V> {

  public final V value;

  public final Throwable error;

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Result)) {
      return false;
    }
    Result<?> other = (Result<?>) o;
    if (value != null && value.equals(other.value)) {
      return true;
    }
    // Errors compare by toString, so two distinct throwables of the same type and message count as
    // equal.
    return error != null && other.error != null &&
        error.toString().equals(other.error.toString());
  }

  @Override
  public final int hashCode() {
    // Arrays.hashCode accepts null elements, so a missing value or error is fine here.
    // The error hashes by its toString, as equals compares it.
    return Arrays.hashCode(new Object[]{value, error == null ? null : error.toString()});
  }

  /**
   * Exactly one of value or error is set; the other stays null.
   */
  public Result(V value) {
    this.value = value;
    this.error = null;
  }

  public Result(Throwable error) {
    this.error = error;
    this.value = null;
  }
}
