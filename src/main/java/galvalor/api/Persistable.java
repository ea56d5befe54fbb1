/*
 * Entity contract: a Long id, a dirty check taking a nullable set, and a clone taking an int
 * depth.
 */
package galvalor.api;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Persistable extends Cloneable {
    public Long getId();
    
    public boolean isDirty(@Nullable Set<Persistable> checked);
    
    @NotNull
    public Persistable clone(int depth);

}
