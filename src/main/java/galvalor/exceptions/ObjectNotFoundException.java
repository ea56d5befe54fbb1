/*
 * Checked GalvalorException built from a message with a cause or from a message alone; it has no
 * cause-only constructor.
 */
package galvalor.exceptions;

public class ObjectNotFoundException extends GalvalorException {
    private static final long serialVersionUID=1;

        public ObjectNotFoundException(String message, Exception cause) {
                super(message,cause);                
        }

        public ObjectNotFoundException(String message)  {
                super(message);                
        }
    
}
