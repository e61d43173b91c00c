package android.support.v4.app;

/**
 * Stand-in for the old support library's Fragment: AndPermission 2.0.0-rc12 names it in an overload of
 * AndPermission.with(..), so javac needs the type to choose the overload that the app calls
 * (with(Activity)). Nothing uses it at run time.
 */
public class Fragment {
}
