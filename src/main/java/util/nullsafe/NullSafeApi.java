package util.nullsafe;

import com.google.errorprone.annotations.CheckReturnValue;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Marker interface carrying the CheckReturnValue and ParametersAreNonnullByDefault annotations.
 */
@CheckReturnValue
@ParametersAreNonnullByDefault
public interface NullSafeApi {}
