/*
 * A date adapter whose adapt hands back the same Date instance it receives.
 */
package unnamed;

import java.util.Date;

public final class DateIdentityAdapter extends DateAdapterBase {
    @Override
    public final Date adapt(Date date) {
        return date;
    }

    public DateIdentityAdapter(Class cls) {
        super(cls);
    }
}
