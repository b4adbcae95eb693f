/*
 * Data-binding ids: _all means a whole-object change, and data is the bound variable.
 */
package com.example.template;

public class BR {
  public static final int _all = 0;
  public static final int data = 1;
}
