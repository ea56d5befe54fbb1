/*
 * Checked GalvalorException built from a message alone or from a message with a cause; it has no
 * cause-only constructor.
 */
package galvalor.exceptions;

public class PagingException extends GalvalorException{
    private static final long serialVersionUID=1;

        public PagingException(String message) {
                super(message);                
        }

        public PagingException(String message, Exception cause) {
                super(message,cause);                
        }

}
