package com.telvizo.imageconverterpngtojpg;

/**
 * DataBinding-generated constants for field names used in layout files.
 */
public class BR {
    /**
     * Only the catch-all id is declared; there are no named bindable fields.
     */
    public static final int _all = 0;
}
