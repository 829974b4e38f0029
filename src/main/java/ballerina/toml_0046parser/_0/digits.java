/*
 * Turns a DECIMAL token and the tokens after it into a TOML number, date, time or date-time.
 * pair.dataValue calls number, which reads on into a fraction or an exponent, or hands over to
 * date on '-' or to time on ':'. After the day, date continues into time when a date-time
 * separator follows, and time hands over to timeOffset on Z, '+' or '-'. Each stage rebuilds the
 * text from the token values as written and range-checks the parts with part and checkTime. When a
 * stage stops on a token that is not its own, it sets TokenConsumedName so the caller sees that
 * token again. Integers come out as Long and floats as Double. Dates and times come out as
 * strings, or, when the state's ParseOffsetDateTimeName is set, offset date-times come out as a
 * [seconds, fraction] array from getODT.
 */
package ballerina.toml_0046parser._0;

import ballerina.toml_0046parser.constants.array_types.JsonArrayType;
import ballerina.toml_0046parser.constants.strings.ColonSymbol;
import ballerina.toml_0046parser.constants.strings.DateTimeSeparator;
import ballerina.toml_0046parser.constants.strings.DecimalLabel;
import ballerina.toml_0046parser.constants.strings.Dot;
import ballerina.toml_0046parser.constants.strings.EmptyString;
import ballerina.toml_0046parser.constants.strings.LowerExponentMarker;
import ballerina.toml_0046parser.constants.strings.MinusSign;
import ballerina.toml_0046parser.constants.strings.ParseOffsetDateTimeName;
import ballerina.toml_0046parser.constants.strings.PlusSign;
import ballerina.toml_0046parser.constants.strings.TokenConsumedName;
import ballerina.toml_0046parser.constants.strings.ZuluOffsetMarker;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.ListInitialValueEntry;

import java.time.LocalDate;
import java.time.YearMonth;

public class digits {

    // Entered after a DECIMAL token (prevValue) or from itself once a fraction was read
    public static Object number(Strand strand, BObject state, BString prevValue, Boolean fractional) {
        // Reads the token after the digits seen so far; that token decides which kind of value
        // this is.
        Object result = utils.checkToken(strand, state);
        if (result instanceof BError) {
            return result;
        }
        String text = prevValue.getValue();
        // Dates and times are only considered on the first entry; after a fraction, a '-' or ':'
        // simply ends the number.
        if (!fractional) {
            // The lexer has switched to DATE_TIME itself for a date or a time
            if (utils.isToken(state, MinusSign.text)) {
                return date(strand, state, prevValue);
            }
            if (utils.isToken(state, ColonSymbol.text)) {
                return time(strand, state, prevValue, EmptyString.text, false);
            }
            // The sign is stripped before the leading-zero check: "0" and "+0" pass, while "01"
            // and "-07" are rejected.
            String digits = text.startsWith("+") || text.startsWith("-") ? text.substring(1) : text;
            if (digits.length() > 1 && digits.charAt(0) == '0') {
                return error.generateGrammarError(strand, state, "Leading zeros are not allowed in a decimal number");
            }
        }
        // The fraction digits are read and number is re-entered with fractional true. For example,
        // "3" followed by "." and "14" becomes number("3.14", true), which may then read an
        // exponent or end.
        if (utils.isToken(state, Dot.value)) {
            if (fractional) {
                // This catches input such as "1.2.3", where a second dot appears after the
                // fraction.
                return error.generateGrammarError(strand, state, "A number cannot have more than one decimal point");
            }
            result = unsignedDecimal(strand, state, "fraction");
            return result instanceof BError ? result
                    : number(strand, state, StringUtils.fromString(text + "." + result), true);
        }
        if (utils.isToken(state, LowerExponentMarker.text)) {
            // The exponent is a DECIMAL token that may carry its own sign. For example, "1.5" with
            // "+3" gives parseDouble("1.5e+3") = 1500.0. No token is handed back, since the
            // exponent belongs to the number.
            result = utils.checkToken(strand, state, DecimalLabel.text);
            return result instanceof BError ? result : Double.parseDouble(text + "e" + utils.value(state));
        }
        // Any other token ends the number and is delivered again to the caller
        state.set(TokenConsumedName.text, true);
        if (fractional) {
            // Any number that had a fraction is returned as a double.
            return Double.parseDouble(text);
        }
        try {
            // parseLong accepts a leading sign. A value beyond the long range, such as
            // "9223372036854775808", throws and becomes a type-casting error.
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return utils.processTypeCastingError(strand, state, new ErrorValue(StringUtils.fromString(
                    "'string' value '" + text + "' cannot be converted to 'int'")));
        }
    }

    // Entered with the MINUS after the year consumed
    public static Object date(Strand strand, BObject state, BString prevValue) {
        // prevValue holds the digits before the '-'; the year must be exactly four digits and
        // comes back as a Long.
        Object year = checkDate(strand, state, prevValue, 4L, StringUtils.fromString("year"));
        if (year instanceof BError) {
            return year;
        }
        // The separator is null because the '-' after the year was already consumed by number.
        Object month = part(strand, state, null, 1L, 12L, "month");
        if (month instanceof BError) {
            return month;
        }
        // The day's upper bound comes from the year and month, so February allows 29 in a leap
        // year and 28 otherwise.
        long days = YearMonth.of(((Long) year).intValue(), Integer.parseInt(month.toString())).lengthOfMonth();
        // The day is read as a '-' followed by two digits between 1 and the month length.
        Object day = part(strand, state, MinusSign.text, 1L, days, "day");
        if (day instanceof BError) {
            return day;
        }
        // The text joins the parts exactly as written, so zero padding such as "05" is kept.
        String text = prevValue + "-" + month + "-" + day;
        Object result = utils.checkToken(strand, state);
        if (result instanceof BError) {
            return result;
        }
        // Without the date-time separator the value is a local date, and the token just read is
        // handed back.
        if (!utils.isToken(state, DateTimeSeparator.text)) {
            // A local date
            state.set(TokenConsumedName.text, true);
            return StringUtils.fromString(text);
        }
        // A date-time continues with the hour digits and a ':', then moves on to time with the
        // date and "T" as its prefix and datePrefixed set to true.
        result = utils.checkToken(strand, state, DecimalLabel.text);
        if (result instanceof BError) {
            return result;
        }
        BString hours = utils.value(state);
        result = utils.checkToken(strand, state, ColonSymbol.text);
        return result instanceof BError ? result : time(strand, state, hours, StringUtils.fromString(text + "T"), true);
    }

    // Entered with the COLON after the hours consumed
    public static Object time(Strand strand, BObject state, BString hours, BString prevValue, Boolean datePrefixed) {
        // The hours must be two digits from 00 to 23; checkTime answers null when they are valid.
        Object result = checkTime(strand, state, hours, 0L, 23L, StringUtils.fromString("hours"));
        if (result instanceof BError) {
            return result;
        }
        Object minutes = part(strand, state, null, 0L, 59L, "minutes");
        if (minutes instanceof BError) {
            return minutes;
        }
        // The seconds may go up to 60.
        Object seconds = part(strand, state, ColonSymbol.text, 0L, 60L, "seconds");
        if (seconds instanceof BError) {
            return seconds;
        }
        // For a time alone the prefix is empty, giving e.g. "07:32:00"; after a date the prefix is
        // "YYYY-MM-DDT".
        String text = prevValue + hours.getValue() + ":" + minutes + ":" + seconds;
        result = utils.checkToken(strand, state);
        // A fraction is read only if the token read cleanly and is a dot; an error from either
        // read is returned just below.
        if (!(result instanceof BError) && utils.isToken(state, Dot.value)) {
            result = unsignedDecimal(strand, state, "fraction of a second");
            if (result instanceof BError) {
                return result;
            }
            text = text + "." + result;
            result = utils.checkToken(strand, state);
        }
        if (result instanceof BError) {
            return result;
        }
        // Z, '+' or '-' after the seconds starts an offset; any other token ends the value and is
        // handed back.
        if (utils.isToken(state, ZuluOffsetMarker.text) || utils.isToken(state, PlusSign.text) || utils.isToken(state, MinusSign.text)) {
            return timeOffset(strand, state, StringUtils.fromString(text), datePrefixed);
        }
        // A local time or a local date-time
        state.set(TokenConsumedName.text, true);
        return StringUtils.fromString(text);
    }

    // Entered with the ZULU, PLUS or MINUS token consumed
    public static Object timeOffset(Strand strand, BObject state, BString prevValue, Boolean datePrefixed) {
        // A time without a date cannot carry an offset, so the offset is rejected here.
        if (!datePrefixed) {
            return error.generateGrammarError(strand, state, "A local time cannot have a time offset");
        }
        String text = prevValue.getValue();
        if (utils.isToken(state, ZuluOffsetMarker.text)) {
            text = text + "Z";
        } else {
            // The sign is taken from the token's own value, "+" or "-".
            String sign = utils.value(state).getValue();
            // The offset hours are the DECIMAL right after the sign; the minutes follow a ':'.
            Object hours = part(strand, state, null, 0L, 23L, "hours of the offset");
            if (hours instanceof BError) {
                return hours;
            }
            Object minutes = part(strand, state, ColonSymbol.text, 0L, 59L, "minutes of the offset");
            if (minutes instanceof BError) {
                return minutes;
            }
            // For example, "...T07:32:00" with "-", "05" and "30" becomes "...T07:32:00-05:30".
            text = text + sign + hours + ":" + minutes;
        }
        BString offsetDateTime = StringUtils.fromString(text);
        // The state flag chooses between the numeric [seconds, fraction] form and the plain
        // string.
        return (Boolean) state.get(ParseOffsetDateTimeName.text) ? getODT(strand, state, offsetDateTime) : offsetDateTime;
    }

    /**
     * Requires an exact count of ASCII digits, so a sign or a wrong width fails with e.g.
     * "Expected 4 digits for the year". On success the digits come back as a Long.
     */
    public static Object checkDate(Strand strand, BObject state, BString value, long numDigits, BString valueName) {
        String text = value.getValue();
        if (text.length() != numDigits || !text.chars().allMatch(c -> c >= '0' && c <= '9')) {
            return error.generateGrammarError(strand, state, "Expected " + numDigits + " digits for the " + valueName);
        }
        return Long.parseLong(text);
    }

    public static Object checkTime(Strand strand, BObject state, BString value, long lowerBound, long upperBound,
                                   BString valueName) {
        // Time parts must be two digits, so "7" fails while "07" passes.
        Object number = checkDate(strand, state, value, 2L, valueName);
        if (number instanceof BError) {
            return number;
        }
        if ((Long) number < lowerBound || (Long) number > upperBound) {
            // For hours the message reads "The hours must be between 00 and 23".
            return error.generateGrammarError(strand, state, String.format("The %s must be between %02d and %02d",
                    valueName, lowerBound, upperBound));
        }
        // Null marks a valid part; callers test the result for an error or for non-null.
        return null;
    }

    // [whole seconds since 1970-01-01T00:00:00Z, fraction of a second] of "YYYY-MM-DDThh:mm:ss[.f](Z|+hh:mm|-hh:mm)"
    public static Object getODT(Strand strand, BObject state, BString inputTime) {
        String text = inputTime.getValue();
        try {
            // end is the index where the offset starts: the 'Z' at length - 1, or the six
            // characters of "+hh:mm". For "YYYY-MM-DDThh:mm:ss-08:00", 25 characters long, end is
            // 19.
            int end = text.endsWith("Z") ? text.length() - 1 : text.length() - 6;
            // The date and time sit at fixed positions: date 0–10, hours 11–13, minutes 14–16,
            // seconds 17–19. Epoch days times 86400 plus hours × 3600, minutes × 60 and seconds
            // gives the local seconds.
            long seconds = LocalDate.parse(text.substring(0, 10)).toEpochDay() * 86400L
                    + Long.parseLong(text.substring(11, 13)) * 3600L + Long.parseLong(text.substring(14, 16)) * 60L
                    + Long.parseLong(text.substring(17, 19));
            // This applies only with a numeric offset; with 'Z', end equals length - 1.
            if (end < text.length() - 1) {
                // The offset hours are at end+1 to end+3 and the minutes from end+4, so "-08:00"
                // gives 28800.
                long offset = Long.parseLong(text.substring(end + 1, end + 3)) * 3600L
                        + Long.parseLong(text.substring(end + 4)) * 60L;
                // Local time minus the offset gives UTC: "+01:00" subtracts 3600 and "-08:00" adds
                // 28800.
                seconds -= text.charAt(end) == '-' ? -offset : offset;
            }
            // The fraction lies between the seconds and the offset; ".5" becomes "0.5", which is
            // 0.5. Without a fraction the value is 0.0.
            double fraction = end > 19 ? Double.parseDouble("0" + text.substring(19, end)) : 0.0;
            return new ArrayValueImpl(JsonArrayType.type, new ListInitialValueEntry[]{
                    new ListInitialValueEntry.ExpressionEntry(seconds),
                    new ListInitialValueEntry.ExpressionEntry(fraction) });
        } catch (RuntimeException e) {
            // Any parse or index failure on the text becomes a grammar error that names the text.
            return error.generateGrammarError(strand, state, "Invalid offset date-time '" + text + "'");
        }
    }

    public static Object $number_fractional(Strand strand, BObject state, BString prevValue) {
        // The default for fractional is false: the first entry into number is for whole digits.
        return false;
    }

    public static Object $time_datePrefixed(Strand strand, BObject state, BString hours, BString prevValue) {
        // The default for datePrefixed is false, meaning a local time with no date before it.
        return false;
    }

    // Reads [separator] DECIMAL: two digits within the bounds; the digits, or the error
    private static Object part(Strand strand, BObject state, BString separator, long lowerBound, long upperBound,
                               String valueName) {
        // A null separator skips that read. Each step answers null on success, so the next step
        // runs only while result stays null.
        Object result = separator == null ? null : utils.checkToken(strand, state, separator);
        if (result == null) {
            result = utils.checkToken(strand, state, DecimalLabel.text);
        }
        if (result == null) {
            result = checkTime(strand, state, utils.value(state), lowerBound, upperBound, StringUtils.fromString(valueName));
        }
        // The digits are returned as written (e.g. "05"), not as a number, so callers keep the
        // zero padding.
        return result instanceof BError ? result : utils.value(state);
    }

    // Reads a DECIMAL without a sign; its digits, or the error
    private static Object unsignedDecimal(Strand strand, BObject state, String valueName) {
        // The DECIMAL token may carry a sign, which a fraction must not have.
        Object result = utils.checkToken(strand, state, DecimalLabel.text);
        if (result instanceof BError) {
            return result;
        }
        String text = utils.value(state).getValue();
        // For example, "1.+5" fails here with "The fraction cannot have a sign".
        return text.startsWith("+") || text.startsWith("-")
                ? error.generateGrammarError(strand, state, "The " + valueName + " cannot have a sign") : text;
    }
}
