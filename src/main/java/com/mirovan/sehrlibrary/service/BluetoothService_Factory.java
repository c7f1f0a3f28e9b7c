/*
 * Dagger factory whose get() builds a new BluetoothService on every call, while create() returns
 * one shared factory.
 */
package com.mirovan.sehrlibrary.service;

import dagger.internal.Factory;

public final class BluetoothService_Factory implements Factory<BluetoothService> {
  @Override
  public BluetoothService get() {
    return newInstance();
  }

  public static BluetoothService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BluetoothService newInstance() {
    return new BluetoothService();
  }

  /**
   * Holder idiom: the shared factory is built the first time create() runs, and JVM class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final BluetoothService_Factory INSTANCE = new BluetoothService_Factory();
  }
}
