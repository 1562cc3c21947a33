// Stand-in for haibin CalendarView (com.haibin.calendarview), not served by any registry here: only the members this app calls.
package com.haibin.calendarview;

/** One day of the calendar. */
public class Calendar {

    private final int year;
    private final int month;
    private final int day;
    private final boolean currentDay;

    /** month is 1..12. */
    Calendar(int year, int month, int day, boolean currentDay) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.currentDay = currentDay;
    }

    public int getDay() {
        return day;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    boolean sameDay(Calendar other) {
        return other != null && other.year == year && other.month == month && other.day == day;
    }
}
