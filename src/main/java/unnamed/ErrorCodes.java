/*
 * Groups integer codes into three top-level constants and three nested interfaces. The interfaces
 * only give names and hold no behavior, so callers reach a value as
 * ErrorCodes.PrimaryCodes.PRIMARY_CODE_5 or by implementing the interface. Across all groups the
 * values fall between 0 and 57, and none is used twice.
 */
package unnamed;

public interface ErrorCodes {
    int ROOT_CODE_0 = 0;
    int ROOT_CODE_51 = 51;

    // Nested groups
    interface PrimaryCodes {
        /**
         * Here and in every group, the name's numeric suffix matches its value, so a code can be
         * found by its number.
         */
        int PRIMARY_CODE_5 = 5;
        int PRIMARY_CODE_6 = 6;
        int PRIMARY_CODE_7 = 7;
        int PRIMARY_CODE_8 = 8;
        int PRIMARY_CODE_9 = 9;
        int PRIMARY_CODE_16 = 16;
        int PRIMARY_CODE_17 = 17;
        int PRIMARY_CODE_18 = 18;
        int PRIMARY_CODE_19 = 19;
        int PRIMARY_CODE_20 = 20;
        int PRIMARY_CODE_25 = 25;
        int PRIMARY_CODE_26 = 26;
        int PRIMARY_CODE_33 = 33;
        int PRIMARY_CODE_50 = 50;
    }

    interface SecondaryCodes {
        int SECONDARY_CODE_52 = 52;
        int SECONDARY_CODE_53 = 53;
        int SECONDARY_CODE_54 = 54;
    }

    /**
     * Declared out of numeric order; this group holds 31 codes, more than the other groups
     * combined.
     */
    interface TertiaryCodes {
        int TERTIARY_CODE_10 = 10;
        int TERTIARY_CODE_2 = 2;
        int TERTIARY_CODE_4 = 4;
        int TERTIARY_CODE_1 = 1;
        int TERTIARY_CODE_21 = 21;
        int TERTIARY_CODE_13 = 13;
        int TERTIARY_CODE_14 = 14;
        int TERTIARY_CODE_57 = 57;
        int TERTIARY_CODE_23 = 23;
        int TERTIARY_CODE_45 = 45;
        int TERTIARY_CODE_15 = 15;
        int TERTIARY_CODE_44 = 44;
        int TERTIARY_CODE_3 = 3;
        int TERTIARY_CODE_24 = 24;
        int TERTIARY_CODE_34 = 34;
        int TERTIARY_CODE_35 = 35;
        int TERTIARY_CODE_36 = 36;
        int TERTIARY_CODE_37 = 37;
        int TERTIARY_CODE_46 = 46;
        int TERTIARY_CODE_49 = 49;
        int TERTIARY_CODE_11 = 11;
        int TERTIARY_CODE_47 = 47;
        int TERTIARY_CODE_22 = 22;
        int TERTIARY_CODE_48 = 48;
        int TERTIARY_CODE_38 = 38;
        int TERTIARY_CODE_39 = 39;
        int TERTIARY_CODE_40 = 40;
        int TERTIARY_CODE_41 = 41;
        int TERTIARY_CODE_42 = 42;
        int TERTIARY_CODE_43 = 43;
        int TERTIARY_CODE_56 = 56;
    }

    /**
     * Though placed after the nested groups, this is a top-level field of ErrorCodes, like
     * ROOT_CODE_0 and ROOT_CODE_51.
     */
    int ROOT_CODE_55 = 55;
}
