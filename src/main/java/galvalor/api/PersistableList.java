package galvalor.api;

import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A list that tracks additions and removals against a snapshot, so changes can be found and
 * persisted.
 */
public interface PersistableList<E extends Persistable>  extends List<E> {
        
    @NotNull
    public E insert(@NotNull E persistable);
    
    /**
     * Elements removed since the last snapshot; never null, possibly empty.
     */
    @NotNull
    public List<E> getRemovedObjects();
    
    /**
     * The entities recently added to this list.
     * @return The entities recently added to this list.
     */
    @NotNull
    public List<E> getAddedObjects();
    
    /**
     * Determines whether the elements of this list have already been retrieved from the database.
     * @return True if the list has been retrieved. 
     */
    public boolean isRetrieved();
    
    /**
	 * Resets the state of the list.
	 *  1. It marks the list as NOT retrieved, so that the next iteration will trigger a refresh of the list objects.
	 *  2. It clears of this list's tracking snapshots.
	 */
    public void reset();
    
    /**
 	* Returns true if this list has any added or removed elements. True is returned if 
 	* the list has at least one removed or one added element compared to the snapshot.
 	* @return True if this list has any added or removed elements.
 	*/
    boolean isDirty(@Nullable Set<Persistable> checked);
    
    /**
     * The same depth-style clone as Persistable.clone(int), narrowed to return a list.
     */
    PersistableList<E> clone(int level);    
    
    
}
