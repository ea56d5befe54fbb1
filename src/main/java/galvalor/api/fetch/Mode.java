package galvalor.api.fetch;

/**
 * Defines the pagination strategy.
 */
public enum Mode {
	/**
	 * Only Page and Scroll allow navigation; only Page exposes a position.
	 */
	All,
	Page,
	Scroll		
}
