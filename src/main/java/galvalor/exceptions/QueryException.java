package galvalor.exceptions;

/**
 * Checked like its GalvalorException base, so callers must catch or declare it.
 */
public class QueryException extends GalvalorException{
	private static final long serialVersionUID=2;

        public QueryException(String message) {
		super(message);
	}

        public QueryException(String message, Exception cause) {
		super(message,cause);                
	}
	
}
