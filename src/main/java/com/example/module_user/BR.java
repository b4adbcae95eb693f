package com.example.module_user;

/**
 * A generated class to know about resources in the project.
 */
public class BR {
    /**
     * _all means every property changed; data is the id of the layout variable "data".
     */
    public static final int _all = 0;
    public static final int data = 1;
}
