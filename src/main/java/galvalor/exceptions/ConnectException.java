/*
 * Checked GalvalorException whose only constructor takes both a message and a cause.
 */
package galvalor.exceptions;

public class ConnectException extends GalvalorException {
	private static final long serialVersionUID=1;
	
        public ConnectException(String message, Exception cause) {
		super(message,cause);                
	}
}
