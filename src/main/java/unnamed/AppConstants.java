/*
 * Holds the program's shared constants as implicitly public static final fields of one interface
 * and its nested interfaces, which callers read by qualified name or by implementing the
 * interface. The int fields are literals and therefore compile-time constants that the compiler
 * copies into each caller, so a changed value only takes effect once every class using it is
 * recompiled. Every String field other than fileSeparator is instead computed by
 * StringDecoder.decode from two byte arrays when its declaring interface is initialized. Each
 * nested interface is initialized on its own, so the first read of one group's string runs that
 * group's decode calls only.
 */
package unnamed;

import java.io.File;

/**
 * Shared constants: decoded strings and integer codes grouped in nested interfaces.
 */
public interface AppConstants {

    /**
     * Reading keyPrefix, keySuffix or fileSeparator for the first time initializes AppConstants,
     * which runs its static initializers in textual order: this decode, then keySuffix's, then the
     * read of File.separator. Reading a nested interface's field does not trigger this, since
     * nested interfaces are initialized separately.
     */
    String keyPrefix = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * Because the value comes from a method call rather than a literal, it is not a compile-time
     * constant: callers read it at run time, so changing the decode arguments needs no
     * recompilation of those callers.
     */
    String keySuffix = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /** File path separator for the current platform */
    String fileSeparator = File.separator;

    /**
     * If StringDecoder.decode throws while this interface initializes, the first access fails with
     * ExceptionInInitializerError and every later access to the interface fails with
     * NoClassDefFoundError, so one bad byte pair here makes both TEXT_1 and TEXT_2 unreadable, not
     * just the failing one.
     */
    interface PathStrings {
        String TEXT_1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String TEXT_2 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    interface SuffixStrings {
        String TEXT_1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String TEXT_2 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    /**
     * Referencing ViewCodes.CODE_1 copies the value 2 into the caller and does not initialize
     * ViewCodes; the same holds for every int group below.
     */
    interface ViewCodes {
        int CODE_1 = 2;
        int CODE_2 = 1;
    }

    interface LevelCodes {
        int CODE_1 = 3;
        int CODE_2 = 2;
        int CODE_3 = 1;
    }

    interface FlagCodes {
        int CODE_1 = 1;
    }

    interface StateCodes {
        int CODE_1 = 3;
        int CODE_2 = 2;
        int CODE_3 = 1;
    }

    /**
     * Values do not follow declaration order: CODE_3 is 9 and CODE_4 is 1, so code that compares
     * or sorts by value puts CODE_4 before CODE_1 (3), and no member holds 7 or 8.
     */
    interface EventCodes {
        int CODE_1 = 3;
        int CODE_2 = 2;
        int CODE_3 = 9;
        int CODE_4 = 1;
        int CODE_5 = 5;
        int CODE_6 = 6;
        int CODE_7 = 4;
    }

    interface ActionCodes {
        int CODE_1 = 3;
        int CODE_2 = 2;
        int CODE_3 = 1;
        int CODE_4 = 8;
        int CODE_5 = 12;
        int CODE_6 = 4;
    }

    interface ResultCodes {
        int CODE_1 = 3;
        int CODE_2 = 2;
        int CODE_3 = 12;
        int CODE_4 = 1;
        int CODE_5 = 5;
        int CODE_6 = 6;
        int CODE_7 = 4;
    }

    interface ErrorCodes {
        int CODE_1 = 3;
        int CODE_2 = 2;
        int CODE_3 = 8;
        int CODE_4 = 1;
        int CODE_5 = 9;
        int CODE_6 = 10;
        int CODE_7 = 4;
    }

    interface KindCodes {
        int CODE_1 = 4;
        int CODE_2 = 2;
        int CODE_3 = 1;
    }

    interface StatusCodes {
        int CODE_1 = 4;
        int CODE_2 = 2;
        int CODE_3 = 1;
        int CODE_4 = 9;
        int CODE_5 = 12;
        int CODE_6 = 8;
    }

    interface PriorityCodes {
        int CODE_1 = 5;
        @Deprecated
        int CODE_2 = -1;         int CODE_3 = 1;
        int CODE_4 = 2;
    }

    interface SizeCodes {
        int CODE_1 = 4;
        int CODE_2 = 2;
        int CODE_3 = 12;
        int CODE_4 = 1;
        int CODE_5 = 8;
        int CODE_6 = 9;
        int CODE_7 = 5;
    }

    interface OptionCodes {
        int CODE_1 = 8;
        int CODE_2 = 6;
        int CODE_3 = 1;
    }

    /**
     * KindCodesExtra repeats the values of KindCodes (4, 2, 1) member for member; since both are
     * plain ints, a value taken from one group equals the matching value from the other and cannot
     * show which group it came from.
     */
    interface KindCodesExtra {
        int CODE_1 = 4;
        int CODE_2 = 2;
        int CODE_3 = 1;
    }

    interface StepCodes {
        int CODE_1 = 3;
        int CODE_2 = 2;
        int CODE_3 = 7;
        int CODE_4 = 1;
        int CODE_5 = 5;
        int CODE_6 = 6;
        int CODE_7 = 4;
    }

    interface NameStrings {
        String TEXT_1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String TEXT_2 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String TEXT_3 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String TEXT_4 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    interface LabelStrings {
        String TEXT_1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String TEXT_2 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String TEXT_3 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    interface IndexCodes {
        int CODE_1 = 3;
        int CODE_2 = 2;
        int CODE_3 = 1;
        int CODE_4 = 4;
    }

    /**
     * CODE_2 is the only zero declared here, so an int field that was never assigned already holds
     * 0 and equals CODE_2.
     */
    interface BooleanCodes {
        int CODE_1 = 1;
        int CODE_2 = 0;
    }

    interface EnabledCode {
        int CODE_1 = 1;
    }

    /**
     * Holds 1, the same value as EnabledCode.CODE_1, so a value compared against both matches
     * both, and using the two as case labels in one switch is a compile error for duplicate
     * labels.
     */
    interface DisabledCode {
        int CODE_1 = 1;
    }

    interface MaskCodes {
        int CODE_1 = 3;
        int CODE_2 = 2;
        int CODE_3 = 1;
        int CODE_4 = 4;
    }

    interface SystemCodes {
        int CODE_1 = 3;
        int CODE_2 = 2;
        int CODE_3 = 1;
        int CODE_4 = 5;
        int CODE_5 = 4;
    }

    interface ShiftCodes {
        int CODE_1 = 3;
        int CODE_2 = 2;
        int CODE_3 = 1;
        int CODE_4 = 4;
    }

    interface WindowCodes {
        int CODE_1 = 3;
        int CODE_2 = 2;
        int CODE_3 = 1;
        int CODE_4 = 5;
        int CODE_5 = 6;
        int CODE_6 = 4;
    }

    interface OffsetCodes {
        int CODE_1 = 3;
        int CODE_2 = 2;
        int CODE_3 = 1;
        int CODE_4 = 4;
    }

    /**
     * Ten values from 1 to 11 with 8 absent; CODE_7 is 10 and CODE_8 is 9, so numeric order again
     * differs from declaration order.
     */
    interface LimitCodes {
        int CODE_1 = 3;
        int CODE_2 = 2;
        int CODE_3 = 7;
        int CODE_4 = 1;
        int CODE_5 = 5;
        int CODE_6 = 6;
        int CODE_7 = 10;
        int CODE_8 = 9;
        int CODE_9 = 11;
        int CODE_10 = 4;
    }

    interface TypeCodes {
        int CODE_1 = 3;
        int CODE_2 = 2;
        int CODE_3 = 1;
    }

    interface RangeCodes {
        int CODE_1 = 3;
        int CODE_2 = 2;
        int CODE_3 = 6;
        int CODE_4 = 1;
        int CODE_5 = 5;
        int CODE_6 = 7;
        int CODE_7 = 4;
    }

    interface DelayCodes {
        int CODE_1 = 3;
        int CODE_2 = 2;
        int CODE_3 = 1;
        int CODE_4 = 5;
        int CODE_5 = 6;
        int CODE_6 = 4;
    }

    interface RetryCodes {
        int CODE_1 = 3;
        int CODE_2 = 2;
        int CODE_3 = 1;
        int CODE_4 = 5;
        int CODE_5 = 6;
        int CODE_6 = 4;
    }

    interface CountCodes {
        int CODE_1 = 3;
        int CODE_2 = 2;
        int CODE_3 = 1;
        int CODE_4 = 5;
        int CODE_5 = 6;
        int CODE_6 = 4;
    }

    interface BaseCodes {
        int CODE_1 = 3;
        int CODE_2 = 2;
        int CODE_3 = 1;
    }

    interface ModeCodes {
        int CODE_1 = 2;
        int CODE_2 = 1;
    }

    interface ModeFlags {
        int CODE_1 = 3;
        int CODE_2 = 2;
        int CODE_3 = 1;
        int CODE_4 = 5;
        int CODE_5 = 4;
    }

    /**
     * CODE_7 and CODE_8 both hold 5, so the deprecated CODE_7 can be replaced by CODE_8 without
     * changing any comparison, and the two cannot both label cases in one switch. CODE_2 (3) and
     * CODE_10 (7) are also deprecated but share no value with a member that is not deprecated.
     */
    interface MessageCodes {
        int CODE_1 = 11;
        @Deprecated
        int CODE_2 = 3;
        int CODE_3 = 2;
        int CODE_4 = 6;
        int CODE_5 = 10;
        int CODE_6 = 1;
        @Deprecated
        int CODE_7 = 5;
        int CODE_8 = 5;
        int CODE_9 = 8;
        @Deprecated
        int CODE_10 = 7;
        int CODE_11 = 9;
        int CODE_12 = 4;
    }

    /**
     * Its fourteen members hold each value from 2 to 15 exactly once, so none of them equals 1,
     * and the deprecated CODE_3 (9) and CODE_6 (7) still collide with no other member.
     */
    interface TimeoutCodes {
        int CODE_1 = 13;
        int CODE_2 = 15;
        @Deprecated
        int CODE_3 = 9;
        int CODE_4 = 14;
        int CODE_5 = 3;
        @Deprecated
        int CODE_6 = 7;
        int CODE_7 = 12;
        int CODE_8 = 2;
        int CODE_9 = 5;
        int CODE_10 = 6;
        int CODE_11 = 10;
        int CODE_12 = 8;
        int CODE_13 = 11;
        int CODE_14 = 4;
    }

    /**
     * Values run from 1 to 27 with gaps (no 3, 9 or 10, for example), so a table indexed directly
     * by these values needs length 28 even though only eighteen codes exist.
     */
    interface ProtocolCodes {
        int CODE_1 = 17;
        int CODE_2 = 21;
        int CODE_3 = 4;
        int CODE_4 = 20;
        int CODE_5 = 2;
        int CODE_6 = 23;
        int CODE_7 = 22;
        int CODE_8 = 16;
        int CODE_9 = 1;
        int CODE_10 = 6;
        int CODE_11 = 7;
        int CODE_12 = 12;
        int CODE_13 = 25;
        int CODE_14 = 26;
        int CODE_15 = 8;
        int CODE_16 = 27;
        int CODE_17 = 15;
        int CODE_18 = 5;
    }

    /**
     * No member holds 1, 2 or 4, and the values jump from 13 to 22, so a lookup sized by member
     * count (twelve) cannot be indexed by these values.
     */
    interface ChannelCodes {
        int CODE_1 = 23;
        int CODE_2 = 6;
        int CODE_3 = 5;
        int CODE_4 = 9;
        int CODE_5 = 13;
        int CODE_6 = 3;
        int CODE_7 = 8;
        int CODE_8 = 22;
        int CODE_9 = 11;
        int CODE_10 = 10;
        int CODE_11 = 12;
        int CODE_12 = 7;
    }

    interface KeyStrings {
        String TEXT_1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String TEXT_2 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        @Deprecated
        String TEXT_3 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String TEXT_4 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String TEXT_5 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String TEXT_6 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String TEXT_7 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String TEXT_8 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String TEXT_9 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String TEXT_10 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String TEXT_11 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String TEXT_12 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String TEXT_13 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String TEXT_14 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String TEXT_15 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String TEXT_16 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String TEXT_17 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String TEXT_18 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String TEXT_19 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String TEXT_20 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String TEXT_21 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String TEXT_22 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String TEXT_23 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String TEXT_24 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    interface PrefixStrings {
        String TEXT_1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String TEXT_2 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    interface ResourceStrings {
        String TEXT_1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String TEXT_2 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    /**
     * As with KeyStrings, the eighteen fields are decoded in declaration order during one
     * initialization, so a failure in a late call such as TEXT_18's also leaves the earlier,
     * already decoded values unreachable.
     */
    interface TokenStrings {
        String TEXT_1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String TEXT_2 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String TEXT_3 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String TEXT_4 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String TEXT_5 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String TEXT_6 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String TEXT_7 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String TEXT_8 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String TEXT_9 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String TEXT_10 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String TEXT_11 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String TEXT_12 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String TEXT_13 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String TEXT_14 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String TEXT_15 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String TEXT_16 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String TEXT_17 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String TEXT_18 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }
}
