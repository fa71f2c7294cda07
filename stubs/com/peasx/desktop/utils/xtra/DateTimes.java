/* Stand-in for the outside library's date helper. */
package com.peasx.desktop.utils.xtra;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimes {

    /** The date text of a stored date, given in milliseconds. */
    public String getStrDate(long date) {
        return new SimpleDateFormat("dd-MM-yyyy").format(new Date(date));
    }
}
