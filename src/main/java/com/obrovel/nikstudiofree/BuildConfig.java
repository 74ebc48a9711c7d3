package com.obrovel.nikstudiofree;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
