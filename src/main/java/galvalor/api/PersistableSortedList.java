package galvalor.api;

import galvalor.exceptions.ObjectNotFoundException;

/**
 * Adds positional operations for elements that carry a sort order.
 */
public interface PersistableSortedList<E extends Persistable> extends PersistableList<E> {
    /**
     * Declares ObjectNotFoundException, so callers must handle it when moving an element.
     */
    public void move(E element, int index) throws ObjectNotFoundException;
            
    /**
     * All the kids who are dependant on their parent, whenever they are created
     * in the chain of events, with reference to the "sort order" attribute, implement this interface.
     * <p>
     * They have the potential to reshuffle. {@code hasShuffled} indicates whether a REshuffling is actually going to be necessary. 
     */
    public boolean hasShuffled();
    /**
     * This method removes the elements in a list from index on.
     */
    public void removeFrom(int index);


}
