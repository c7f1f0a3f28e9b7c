package com.helger.commons.functional;

import java.io.Serializable;
import java.util.function.Consumer;

import javax.annotation.Nonnull;

/**
 * {@link IConsumer} that forwards to the other single consumer.
 *
 * @param <T>
 *        Type of argument
 */
public final class ConsumerAndThenOther <T> implements IConsumer <T>, Serializable
{
  private final Consumer <T> m_aConsumer;

  public ConsumerAndThenOther (@Nonnull final Consumer <T> aConsumer)
  {
    m_aConsumer = aConsumer;
  }

  public void accept (final T t)
  {
    // The argument goes to the wrapped consumer unchanged, and anything it throws reaches the
    // caller.
    m_aConsumer.accept (t);
  }
}
