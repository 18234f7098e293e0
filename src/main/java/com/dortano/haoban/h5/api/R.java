package com.dortano.haoban.h5.api;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int dataBinding = 0x7f0a00e5;

    public static final int onAttachStateChangeListener = 0x7f0a0266;

    public static final int onDateChanged = 0x7f0a0267;

    public static final int textWatcher = 0x7f0a0390;

    private id() {
    }
  }
}
