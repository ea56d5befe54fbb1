/*
 * Checked GalvalorException with three constructors: a message with a cause, a message alone, or a
 * cause alone, each passed straight to the base class.
 */
package galvalor.exceptions;

public class CopyException extends GalvalorException {
    private static final long serialVersionUID=1;

        public CopyException(String message, Exception cause) {
                super(message,cause);                
        }

        public CopyException(String message)  {
                super(message);                
        }
                        
        public CopyException(Exception cause)   {
                super(cause);                
        }            
    
}
