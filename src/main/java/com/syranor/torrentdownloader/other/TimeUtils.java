/*
 * Formats a duration in seconds as hours and minutes text.
 */
package com.syranor.torrentdownloader.other;

public class TimeUtils {

    public static String formatTime(long eta) {
        long minutes = (eta / 60) % 60;
        long hours = (eta / 60) / 60;

        String hoursText = String.valueOf(hours) + "h";
        String text = String.valueOf(minutes) + "m";

        // 3725 gives 1h 2m; under an hour only minutes show, seconds are dropped, and above 999
        // hours the result is an infinity sign.
        if (hours > 0) {
            if (hours > 999) {
                text = "\u221e";
            } else {
                text = hoursText + " " + text;
            }
        }

        return text;
    }

}
