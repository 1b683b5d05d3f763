/*
 * Carries one suspended call of ScraperRunner.run. z saves the resume value in result, sets the
 * sign bit of resumeLabel and re-enters owner.run with false and this object.
 */
package unnamed;

import java.util.List;

public final class SuspendedInvocation extends q91 {
    public boolean forced;
    public boolean changed;
    public boolean done;
    public String name;
    public ScraperJobState state;
    public List pending;
    public List results;
    public String text;
    public int count;
    public Object result;
    public int resumeLabel;
    public final ScraperRunner owner;

    public SuspendedInvocation(ScraperRunner runner, q91 completion) {
        super(completion);
        this.owner = runner;
    }

    @Override
    public final Object z(Object obj) {
        this.result = obj;
        // mark the call as resumed so the runner continues from its saved state
        this.resumeLabel |= Integer.MIN_VALUE;
        return owner.run(false, this);
    }
}
