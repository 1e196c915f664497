/*
 * Lists the seven weekdays in order from Monday, whose ordinal is 0.
 */
package com.ibalife.ibaboss.utils.date;

public enum Week {
    MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY
}
