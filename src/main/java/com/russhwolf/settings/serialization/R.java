package com.russhwolf.settings.serialization;

public final class R {
  private R() {}
}
