/*
 * Holds named strings, each produced by a call to StringDecoder.decode with two byte arrays,
 * grouped into a top-level interface and into nested interfaces that each hold a further nested
 * key interface. Every field is implicitly public, static and final. Because each initialiser is a
 * method call rather than a literal, no field is a compile-time constant, so callers read it
 * through a field access instead of having the value inlined. Each interface, nested or not, is
 * initialised on its own the first time one of its fields is read, and its decode calls then run
 * in the order the fields are written.
 */
package unnamed;

// Constant strings, decoded by StringDecoder when the interface is initialised.
public interface ResourceStrings2 {

    /**
     * Reading any of the three top-level fields initialises only ResourceStrings2, running these
     * three decode calls in order from titleText to footerText; none of the nested interfaces is
     * touched.
     */
    String titleText = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    /**
     * If this decode call throws, ResourceStrings2 fails to initialise: the first access reports
     * ExceptionInInitializerError and later reads of any of its fields get NoClassDefFoundError.
     */
    String summaryText = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    String footerText = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * A member interface of an interface is implicitly public and static, so reading
     * ErrorMessages.headerText decodes only headerText, and neither titleText nor the ErrorCodes
     * fields.
     */
    interface ErrorMessages {
        String headerText = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        /**
         * Only reading text1 or text2 initialises ErrorCodes; naming the type in an import or a
         * declaration runs neither decode call.
         */
        interface ErrorCodes {
            String text1 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text2 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
        }
    }

    /**
     * Several groups declare a field named text1, so a class implementing two of these interfaces
     * cannot use the bare name text1 without an ambiguity compile error; callers qualify it
     * instead, for example LogMessages.text1.
     */
    interface LogMessages {
        String text1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        /**
         * The first read of even one field here, say LogTags.text3, decodes all three, text1,
         * text2 and text3 in that order, before returning the value.
         */
        interface LogTags {
            String text1 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text2 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text3 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
        }
    }

    /**
     * Labels.text1 and Labels.LabelKeys.text1 are separate fields with separate decode calls, so
     * changing the arguments of one leaves the other as it is.
     */
    interface Labels {
        String text1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        /**
         * These fields are not constant variables, so they cannot serve as case labels in a switch
         * over strings; compare them with equals instead.
         */
        interface LabelKeys {
            String text1 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text2 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text3 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
        }
    }

    /**
     * UiText.text1 can be read without paying for the UiKeys decode calls, since UiKeys is
     * initialised only when one of its own fields is read.
     */
    interface UiText {
        String text1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        /**
         * The first read of any of text1 to text8 runs all eight decode calls, so the cost of that
         * first access grows with each field added here.
         */
        interface UiKeys {
            String text1 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text2 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text3 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text4 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text5 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text6 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text7 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text8 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
        }
    }

    /**
     * The field of Paths and the field of PathKeys are decoded at different times, each when its
     * own interface is first initialised.
     */
    interface Paths {
        String text1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        interface PathKeys {
            String text1 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
        }
    }

    interface Dialogs {
        String text1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        /**
         * The two-digit suffixes, text01 to text54, keep these names in numeric order when sorted
         * as text. Reading any one of them, for example text30, runs all 54 decode calls from
         * text01 onward the first time DialogKeys is initialised.
         */
        interface DialogKeys {
            /**
             * DialogKeys is initialised under the JVM class-initialisation lock. If two threads
             * read these fields at once, one waits until every decode call has finished, and both
             * then see the same completed values.
             */
            String text01 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text02 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text03 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text04 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text05 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text06 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text07 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text08 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text09 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text10 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text11 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text12 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text13 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text14 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text15 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text16 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text17 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text18 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text19 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text20 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text21 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text22 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text23 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text24 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text25 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text26 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text27 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text28 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text29 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text30 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text31 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text32 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text33 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text34 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text35 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text36 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text37 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text38 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text39 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text40 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text41 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text42 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text43 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text44 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text45 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text46 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text47 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text48 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text49 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text50 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text51 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text52 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text53 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            /**
             * If the decode call for text54, the last in the group, throws, the 53 values decoded
             * before it cannot be read either, because DialogKeys as a whole is left in an
             * erroneous state.
             */
            String text54 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
        }
    }

    interface Tooltips {
        String text1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        /**
         * Reading Tooltips.text1 does not run these four decode calls; they run together, text1 to
         * text4, only when a TooltipKeys field is first read.
         */
        interface TooltipKeys {
            String text1 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text2 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text3 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String text4 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
        }
    }

    /**
     * Urls has no nested interface, so its three fields are the only decode calls made when it is
     * first initialised. Each string is stored as decode returns it, with no further check in this
     * interface.
     */
    interface Urls {
        /**
         * The field is final, so no other code can assign a new value; a different string needs
         * different arguments passed to decode here.
         */
        String text1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String text2 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String text3 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }
}
