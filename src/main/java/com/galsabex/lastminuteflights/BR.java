package com.galsabex.lastminuteflights;

/**
 * Ids of the bindings' variables (setVariable, notifyPropertyChanged). Every layout has one
 * variable, and every binding takes it under id 1.
 */
public class BR {
  public static final int _all = 0;

  public static final int model = 1;

  public static final int regionViewModel = 1;

  public static final int viewModel = 1;
}
