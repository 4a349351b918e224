/*
 * Declares one custom permission name, scoped under this app's package.
 */
package com.meltalix.jtzb.vivo;

public final class Manifest {
  public static final class permission {
    public static final String TT_PANGOLIN = "com.meltalix.jtzb.vivo.openadsdk.permission.TT_PANGOLIN";
  }
}
