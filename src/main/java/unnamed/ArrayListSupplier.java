package unnamed;

import java.util.ArrayList;

/**
 * An implementation of {@link Supplier} for {@link ArrayList}s.
 */
public final class ArrayListSupplier implements Supplier<Object> {
  /**
   * Each call returns a new empty list. No list is shared between callers.
   */
  @Override
  public Object create() {
    return new ArrayList<>();
  }
}
