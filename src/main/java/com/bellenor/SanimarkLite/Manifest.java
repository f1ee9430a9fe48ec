/*
 * Holds the app's custom permission name as a string constant.
 */
package com.bellenor.SanimarkLite;

public final class Manifest {
  public final static class permission {
    public static final String C2D_MESSAGE="com.bellenor.SanimarkLite.permission.C2D_MESSAGE";
  }
}
