/*
 * Integer ids for data-binding variables; the fragment binds through data.
 */
package com.example.module_setting;

public class BR {
  public static final int _all = 0;
  public static final int data = 1;
}
