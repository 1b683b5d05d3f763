/*
 * Action that runs a callback only when no tag is set and the chosen category item reports true
 * for one of its states. It returns whether the callback ran. Mode 0 reads the item's enabled
 * state; any other mode reads its visible state.
 */
package unnamed;

public final class ConditionalCheck implements Action {
	public final int mode;
    public final String tag;
    public final CategoryItemResult primary;
    public final CategoryItemResult secondary;
    public final Action callback;

    public ConditionalCheck(String tag, CategoryItemResult primary, CategoryItemResult secondary, Action callback, int mode) {
        this.mode = mode;
        this.tag = tag;
        this.primary = primary;
        this.secondary = secondary;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        boolean result;
        
        switch(this.mode) {
        	case 0:
        		// A non-null tag gives false at once, without looking at either item.
        		if (this.tag == null) {
            		// primary wins whenever it is present; secondary is consulted only when
            		// primary is null. With both null the result is false.
            		CategoryItemResult item = primary != null ? primary : secondary;
            		
            		Boolean state;
            		if (item != null) {
            		   state = (Boolean)item.enabledState.get() ? true : false;
            		} else {
            		   state = null;
            		}
            		
            		// The callback fires at most once per invoke and only for a true state. For
            		// example, mode 1 with a null tag and a visible primary runs it and returns
            		// true.
            		if (state != null && state.booleanValue()) {
            		   this.callback.invoke();
            		   result = true;
            		} else {
            		   result = false;
            		}
            	} else {
            		result = false;
            	}
        		
        		break;
        	default:
        		if (this.tag == null) {
            		CategoryItemResult item = primary != null ? primary : secondary;
            		
            		Boolean state;
            		if (item != null) {
            		   state = (Boolean)item.visibleState.get() ? true : false;
            		} else {
            		   state = null;
            		}
            		
            		if (state != null && state.booleanValue()) {
            		   this.callback.invoke();
            		   result = true;
            		} else {
            		   result = false;
            		}
            	} else {
            		result = false;
            	}
        }

        return result;
    }

}
