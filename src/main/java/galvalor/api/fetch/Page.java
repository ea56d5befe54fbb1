package galvalor.api.fetch;

import java.util.Date;

import galvalor.exceptions.PagingException;

/**
 * Controls the pagination behavior of queries.
 */
public class Page {
    /**
     * The position of the current page.  Only used with <tt>Mode.Page</tt>. min: 0, max <tt>pageCount-1</tt>
     */
    private int position = -1;
    /**
     * Used with <tt>Mode.Page</tt> and <tt>Mode.Scroll</tt>. 
     * The maximum number of rows to retrieve.
     */
    private int pageSize = -1;
    /**
     * Used with <tt>Mode.page</tt>.
     * The total number of available rows with this query.
     */
    private int resultCount = -1;
    
    /**
     * The scope of the query. Used to determine {@link Scope#Lazy} loading.
     */
    private final Scope scope;
    
        
    /**
     * The pagination strategy.
     * <table>
     * <tr><td>{@link Mode#All}</td><td>Ignores pageSize and returns all the rows.</td></tr>
     * <tr><td>{@link Mode#Page}</td><td>Returns pages by assuring the requested number of rows.</td></tr>
     * <tr><td>{@link Mode#Scroll}</td><td>Returns pageSize rows for each iterator next call.</td></tr>
     * <table>
     */
    private final Mode mode;    
    
    /**
     * The creation date.
     */
    private final Date birth;
    
    /**
     * Private and for internal usage.
     */
    private Page(Scope scope){
        // Used only by the shared ALL_ constants: mode All, position 0 and pageSize left at -1, so
        // hasNext() is false and navigation throws.
        this.scope = scope;
        this.mode = Mode.All;
        this.resultCount=-1;
        this.position=0;
        birth = new Date();
    }
    
    /**
     * Constructs a paging object.
     * @param pageSize This number indirectly defines the number of pages returned.
     * If the maximum records to fetch from the resource are five hundred rows, and the page size is assigned with the value 10,
     * it will return the first 50 pages.
     */
    public Page(Scope scope, Mode mode, int pageSize){
        // Position starts at -1 to mark that no page has been fetched yet; hasNext() then returns
        // true and next() moves it to 0.
        this.scope=scope;
        this.mode=mode;
        this.pageSize=pageSize;
        /*
         * As we do not know in advance the position here
         */
        this.position=-1;
        this.resultCount=-1;
        birth = new Date();
    }
    
    /**
     * Initializes the pagination mode properties.
     * @param resultCount The total number of available rows.
     * @throws PagingException 
     */
    public void initPageMode(int resultCount) throws PagingException {    
        // Allowed once per Page, because a resultCount other than -1 counts as initialised;
        // fromJSON with a resultCount also counts as initialised.
        if (mode!=Mode.Page) {
            throw new PagingException("Invalid mode to setPaging data "+mode);
        }
        if (this.resultCount!=-1){
            throw new PagingException("This page is already initialized.");
        }
        this.resultCount=resultCount;
        position=0;
    }
    
    /**
     * Initializes the pagination mode properties.
     */
    public void initScrollMode() throws PagingException{
        // Unlike initPageMode, this may be repeated; each call rewinds position to 0 and leaves
        // resultCount untouched.
        if (mode!=Mode.Scroll) {
            throw new PagingException("Invalid mode to set Paging data "+mode);
        }
        position=0;
    }
    
    /**
     * These are shared instances, also returned by fromJSON for Mode.All; their state never
     * changes because every init and navigation method throws in Mode.All.
     */
    public static final Page ALL_TABLE = new Page(Scope.Table);
    public static final Page ALL_LIST = new Page(Scope.List);
    public static final Page ALL_FORM = new Page(Scope.Form);
        
    /**
     * This method is supported only in {@link Mode#Page}
     * @return The total number of pages required to display all the rows.
     */
    public int pageCount() throws PagingException {
        // Ceiling division: 501 rows with pageSize 10 give 51 pages, 500 give 50 and 0 give 0.
        // Once resultCount is known, pageSize must be positive, because 0 raises
        // ArithmeticException.
        if (resultCount!=-1){
            if ((resultCount % pageSize)==0 ){
                return resultCount/pageSize;
            }
            else{
                return (resultCount/pageSize)+1;
            }
            
        }
        else{
            if (mode!=Mode.Page){
                throw new PagingException("PageCount is"
                +"only available for Mode.Page pagination.");
            }
            else{
                throw new PagingException("First retrieve the "
                +"first Page,then perform any other of the "
                +"operations.");
                               
            }
        }
    }
    
    /**
     * 
     * @return The number of all the records that match of this page.
     */
    public int resultCount(){
        return resultCount;
    }
    
    /**
     * Returns the count of records in the page. 
     * In case of {@link Mode#All}, the pageSize is -1.
     * @return The count of records in the page.
     */
    public int pageSize(){
        return pageSize;
    }
                
    /**
     * Returns the index of the current page.
     * @return The index of the current page.
     */
    public int position() throws PagingException {
        // Scroll mode also moves position internally but does not expose it here.
        if (mode==Mode.Page) {
            return position;
        }
        else{
            throw new PagingException("Position is only available for Mode.Page pagination");
        }                    
    }
    
    /**
     * Goes to the next page.
     * @throws PagingException in case of {@link Mode#All} or when there is no next page.
     */
    public Page next() throws PagingException {
        if (mode==Mode.All) {
            throw new PagingException("Paging is not available,"
            +"you have "
            +"retrieved already all records.");
        }
        if (!hasNext()){
            throw new PagingException("The current position "+ 
            position +" already has reached it's maximum."
            +"use hasNext() to determine this" 
            +"the next time to avoid this exception.");
        }
        // From -1 this yields 0, the first page.
        position++;
        return this;
    }

    /**
     * 
     * @return true in case that the current position is NOT the last.
     * return true also before the first page is retrieved.
     */
    public boolean hasNext() throws PagingException{
        // Checked before the mode so an unpositioned Page reports a first page; past that, the
        // answer needs pageCount() and therefore a known resultCount, except in Scroll mode,
        // which keeps scrolling while resultCount is unknown.
        if (position==-1){
            return true;
        }
        if (mode==Mode.All){
            return false;
        }
        if (mode==Mode.Scroll && resultCount==-1){
            return true;
        }
        // With 0 rows, pageCount() is 0, so this is false even at position 0.
        return position<(pageCount()-1);
    }
    
    /**
     * Goes to the previous page.
     * @throws PagingException in case of {@link Mode#All}, before the first page
     * is retrieved or when at the first page.
     */
    public Page previous() throws PagingException {
        if (mode==Mode.All) {
        	throw new PagingException("Paging is not available,"
			+"you have retrieved already all records.");
        }    
        if (position==-1){
        	throw new PagingException("First retrieve the "
            +"first Page,then perform any other operation.");
        }
        if (position==0){
        	throw new PagingException("You are at the first "
            + "position,you can not goto the previous page.");
        }
            position--;
            return this;        
    }
    
    public Page first() throws PagingException {
        if (mode==Mode.All) {
            throw new PagingException("Paging is not available, "
            +"you have"
            +"retrieved already all records.");
        } 
        
        // A Page not yet positioned (-1) is moved to 0 here.
        if (position==0) {
            throw new PagingException("You are already at "
            +"the first position");
        }
        position = 0;
        return this;
    }
    
    public Page last() throws PagingException {
        if (mode==Mode.All) {
            throw new PagingException("Paging is not available,"
            +"you have "
            +"retrieved already all records.");
        } 
        // Throws when already on the last page; from -1, hasNext() is true, so the jump still
        // needs resultCount for pageCount().
        if (!hasNext()){
            throw new PagingException("The current position "
            + position +" already has reached it's maximum."
            + "use hasNext() to determine this" 
            + "the next time to avoid this exception.");
        }        
        position = pageCount()-1;
        return this;
    }
    
    public Page goTo(int position) throws PagingException{
        if (mode==Mode.All) {
            throw new PagingException("Paging is not available,"
            +"you have "
            +"retrieved already all records.");
        }        
        if (position==-1){
            throw new PagingException("First retrieve the first Page,then perform any other operation.");
        }
        // The target must not exceed pageCount()-1; with 3 pages the last valid target is 2.
        if (position >(pageCount()-1)){
            throw new PagingException("The requested position "
            + position + " exceeds the page "
            + "count " + pageCount());
        }
        this.position = position;
        return this;        
    }
    
    public Mode getMode(){
        return mode;
    }
    
    public Scope getScope(){
    	return scope;
    }
    
    /**
     * The creation date.
     * @return The creation date.
     */
    public Date birth(){
        return birth;
    }
    /**
     * The period delta in milliseconds between now and {@link #birth()}
     * @return The period delta in milliseconds between now and {@link #birth()}
     */
    public long age(){
        // Milliseconds since construction; the shared ALL_ constants age from class
        // initialisation.
        return (new Date()).getTime()-birth.getTime();
    }
    
    /**
     * Parses comma-separated key:value pairs such as
     * mode:Page,scope:Table,pageSize:10,resultCount:95,position:2, or as toJSON writes them, with
     * double quotes, which are dropped. Unknown keys, including
     * pageCount, are ignored; a known key with no colon throws ArrayIndexOutOfBoundsException.
     */
    public static Page fromJSON(String stream){
        String[] strs = stream.split(",");
        String mode = null;
        String scope = null;
        int pageSize = -1;
        int resultCount = -1;
        int position = -1;

        for (String s:strs){
            String[] temp = s.replace("\"", "").split(":");
            if (temp[0].equals("mode")){
                mode = temp[1];
            }
            if (temp[0].equals("scope")){
                scope = temp[1];
            }        
            if (temp[0].equals("pageSize")){
                pageSize = Integer.parseInt(temp[1]);
            }  
            if (temp[0].equals("resultCount")){
                resultCount = Integer.parseInt(temp[1]);
            }
            if (temp[0].equals("position")){
                position = Integer.parseInt(temp[1]);
            }                  
        }
        // Mode matching ignores case; an All request yields a shared constant, or null when the
        // scope is missing, Lazy or unknown.
        if (Mode.All.name().equalsIgnoreCase(mode)){
            if (Scope.Form.name().equalsIgnoreCase(scope))
                return Page.ALL_FORM;
            else if (Scope.Table.name().equalsIgnoreCase(scope))
                return Page.ALL_TABLE;
            else
                if (Scope.List.name().equalsIgnoreCase(scope))
                return Page.ALL_LIST;
            else
                return null;
        }
        else{
            Page page;
            if (Mode.Scroll.name().equalsIgnoreCase(mode)){
                // Scope.valueOf is case-sensitive: a null scope throws NullPointerException and an
                // unknown name throws IllegalArgumentException.
                page = new Page(Scope.valueOf(scope),Mode.Scroll,pageSize);
                // Scroll keeps position at -1; resultCount is restored so pageCount() can work.
                page.resultCount = resultCount;
            }
            else if (Mode.Page.name().equalsIgnoreCase(mode)){
                page = new Page(Scope.valueOf(scope),Mode.Page,pageSize);
                page.resultCount = resultCount;
                // Fields are set directly instead of through initPageMode, so with a resultCount
                // present, a later initPageMode call throws.
                page.position = position;
            }
            else
                page = null;
            // Null for a missing or unrecognised mode.
            return page;
        }
        
    }
    /**
     * Fetches the data into a customized string.
     * @return Page serialized into a String.
     */
    public String toJSON() throws PagingException{
        // Writes key:value pairs with mode and scope values in double quotes, e.g.
        // mode:"Page",scope:"Table",resultCount:95,pageSize:10,pageCount:10,position:2.
        StringBuilder s = new StringBuilder("mode:").append("\"");
		switch (mode) {
                    case All:
                        setStringForMode_All(s);
                        break;
                    case Scroll:
                        setStringForMode_Scroll(s);
                        break;
                    case Page:
                        setStringForMode_Page(s);
                        break;
                    // Unreachable with the three current Mode values; it guards against constants
                    // added later.
                    default:
                        throw new IllegalArgumentException("Undefined Mode "+mode);
		}
        return s.toString();
    }

    /**
     * Mode.All writes only mode and scope; pageSize stays implicit at -1.
     */
    private void setStringForMode_All(StringBuilder s) {
        s.append(Mode.All.name()).append("\"");
        s.append(",scope:").append("\"").append(scope.name()).append("\"");
    }

    private void setStringForMode_Scroll(StringBuilder s) {
        s.append(Mode.Scroll.name()).append("\"");
        
        s.append(",scope:").append("\"").append(scope.name()).append("\"");

        s.append(",resultCount:").append(resultCount);  
        s.append(",pageSize:").append(pageSize);              
    }

    private void setStringForMode_Page(StringBuilder s) throws PagingException {
        s.append(Mode.Page.name()).append("\"");
        
        s.append(",scope:").append("\"").append(scope.name()).append("\"");

        s.append(",resultCount:").append(resultCount);           
        s.append(",pageSize:").append(pageSize);       
        // pageCount() throws PagingException while resultCount is -1, so a Page-mode Page
        // serialises only after initPageMode.
        s.append(",pageCount:").append(pageCount());
        s.append(",position:").append(position);        
    }
}
