/*
 * Integer ids that data binding uses for bindable properties and layout variables; _all (0)
 * signals that every property changed.
 */
package com.albeza.flete;

public class BR {
  public static final int _all = 0;
  public static final int budget = 1;
  public static final int flete = 2;
  public static final int message = 3;
  public static final int packages = 4;
  public static final int request = 5;
  public static final int requestLocation = 6;
  public static final int suggestion = 7;
  public static final int user = 8;
}
