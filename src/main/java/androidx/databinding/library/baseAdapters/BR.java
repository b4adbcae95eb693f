package androidx.databinding.library.baseAdapters;

/**
 * Data-binding variable ids, generated in an Android build: 0 is "_all", 1 the "data" variable.
 */
public class BR {
    /**
     * Id 0 stands for every property of a binding at once.
     */
    public static final int _all = 0;

    public static final int data = 1;
}
