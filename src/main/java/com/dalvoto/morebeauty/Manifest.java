/*
 * Custom permission name kept as a constant for code lookups.
 */
package com.dalvoto.morebeauty;

public final class Manifest {
  public static final class permission {
    public static final String MIPUSH_RECEIVE = "com.dalvoto.morebeauty.permission.MIPUSH_RECEIVE";
  }
}
