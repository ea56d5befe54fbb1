package galvalor.api.fetch;

/**
 * Applies only on queries with paging options enabled. The scope of the paging.
 */
public enum Scope {
    Form,
    Table,
    List,
    /**
     * With Mode.All, Page.fromJSON has no constant for Lazy and returns null.
     */
    Lazy
}
