/*
 * Adds a non-null Integer sort order, readable and settable, to a comparable persistable entity.
 */
package galvalor.api;

import org.jetbrains.annotations.NotNull;

public interface SortedPersistable extends Persistable, Comparable {
    public @NotNull Integer getSortOrder();

	
    public void setSortOrder(@NotNull Integer index);
    
	
}
