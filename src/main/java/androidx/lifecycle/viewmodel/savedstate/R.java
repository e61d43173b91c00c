package androidx.lifecycle.viewmodel.savedstate;

/**
 * Simple class that can be used to get a valid ID.
 */
public final class R {
    private R() {
    }

    public static final class id {
        public static final int view_tree_saved_state_registry_owner = 2131300915;
        public static final int view_tree_view_model_store_owner = 2131300916;

        private id() {
        }
    }
}
