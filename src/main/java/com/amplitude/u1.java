package com.amplitude;

/**
 * The companion that {@link v1} holds in its field {@code b}; no caller uses a member of it.
 */
public final class u1 {
}
