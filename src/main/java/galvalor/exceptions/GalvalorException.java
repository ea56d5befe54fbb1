/*
 * Checked exception that every other exception here extends, built from a message and cause, a
 * message alone, or a cause alone.
 */
package galvalor.exceptions;

public class GalvalorException extends Exception
{  
	private static final long serialVersionUID=1;
	public GalvalorException(String message,Exception cause) {
		super(message,cause);
	}
    public GalvalorException(String message) {
		super(message);
	}        
    public GalvalorException(Exception cause) {
		super(cause);
	}    
}
