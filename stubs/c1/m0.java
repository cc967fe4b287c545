// Stand-in for the media player's math helpers (outside code).
package c1;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class m0 {
  /** value × multiplier ÷ divisor in the given rounding mode, without overflow on the way. */
  public static long U(long value, long multiplier, long divisor, RoundingMode roundingMode) {
    return BigDecimal.valueOf(value)
        .multiply(BigDecimal.valueOf(multiplier))
        .divide(BigDecimal.valueOf(divisor), 0, roundingMode)
        .longValue();
  }

  /** value kept within [min, max]. */
  public static long k(long value, long min, long max) {
    return Math.max(min, Math.min(value, max));
  }
}
