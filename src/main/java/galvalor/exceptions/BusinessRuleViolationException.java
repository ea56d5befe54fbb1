package galvalor.exceptions;

/**
 * This exception indicates that a business rule was violated, 
 * and the allowance would switch the data to an inconssistent state.
 */
public class BusinessRuleViolationException extends GalvalorException {
	private static final long serialVersionUID=1;

        /**
         * Keeps the cause so the underlying failure stays in the stack trace.
         */
        public BusinessRuleViolationException(String message, Exception cause) {
		super(message,cause);
	}
    
        public BusinessRuleViolationException(String message) {
		super(message);
	}

}
