package androidx.lifecycle.runtime;

/**
 * Simple class that can be used to get a valid ID.
 */
public final class R {
    private R() {}

    public static final class id {
        public static final int view_tree_lifecycle_owner = 2131300914;

        private id() {}
    }
}
