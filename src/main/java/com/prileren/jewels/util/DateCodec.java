/*
 * Packs year, month and day into one int (year in bits 16–30, month in bits 8–11, day in bits 0–4)
 * and unpacks them with masks and shifts, while today() fills a shared static calendar from the
 * clock.
 */
package com.prileren.jewels.util;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DateCodec {

    private static Calendar calendar = new GregorianCalendar();

    public static int getYear(int date) {
        return (date & 0x7fff0000) >> 16;
    }

    public static int getMonth(int date) {
        return (date & 0x0f00) >> 8;
    }

    public static int getDay(int date) {
        return (date & 0x001f) >> 0;
    }

    public static int pack(int year, int month, int day) {
        return ((year << 16) & 0x7fff0000)
            | ((month << 8) & 0x0f00)
            | ((day << 0) & 0x001f);
    }

    public static int today() {
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year  = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so months packed by today() run 0 to 11.
        int month = calendar.get(Calendar.MONTH);
        int day   = calendar.get(Calendar.DAY_OF_MONTH);
        return pack(year, month, day);
    }

}
