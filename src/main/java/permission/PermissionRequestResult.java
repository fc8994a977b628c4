/*
 * Immutable pair of permission name text and grant outcome, carried through the permission
 * Observables.
 */
package permission;

/** Result of a permission request: the permission name(s) and whether all were granted. */
public class PermissionRequestResult {

    /**
     * Several permissions appear comma-joined, as in "A,B".
     */
    public final String name;
    public final boolean granted;

    public PermissionRequestResult(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
