/*
 * Parses constraint relations by either of two keys, both matched case-insensitively and both
 * defaulting to EQUALS. getFromRelation reads the symbol, such as ">=". getFromName reads the
 * constant name, such as "HIGHER_THAN_OR_EQUAL".
 */
package io.pushnode.apiclient.data.constants

enum class PNConstraintRelation(val relation: String) {
    EXISTS("exists"),
    EQUALS("=="),
    NOT_EQUALS("!="),
    HIGHER_THAN(">"),
    SMALLER_THAN("<"),
    SMALLER_THAN_OR_EQUAL("<="),
    HIGHER_THAN_OR_EQUAL(">=");

    companion object {

        /**
         * Each branch compares the whole string, so branch order does not matter. For example,
         * ">=" gives HIGHER_THAN_OR_EQUAL, while "=>" matches nothing and gives EQUALS. An
         * unrecognized symbol is therefore indistinguishable from a real equality.
         */
        fun getFromRelation(relation: String?): PNConstraintRelation {
            return if (relation.isNullOrEmpty()) {
                EQUALS
            } else if (relation.equals(EQUALS.relation, ignoreCase = true)) {
                EQUALS
            } else if (relation.equals(EXISTS.relation, ignoreCase = true)) {
                EXISTS
            } else if (relation.equals(NOT_EQUALS.relation, ignoreCase = true)) {
                NOT_EQUALS
            } else if (relation.equals(HIGHER_THAN.relation, ignoreCase = true)) {
                HIGHER_THAN
            } else if (relation.equals(SMALLER_THAN.relation, ignoreCase = true)) {
                SMALLER_THAN
            } else if (relation.equals(SMALLER_THAN_OR_EQUAL.relation, ignoreCase = true)) {
                SMALLER_THAN_OR_EQUAL
            } else if (relation.equals(HIGHER_THAN_OR_EQUAL.relation, ignoreCase = true)) {
                HIGHER_THAN_OR_EQUAL
            } else {
                EQUALS
            }
        }

        /**
         * Thanks to ignoreCase, "not_equals" gives NOT_EQUALS. A symbol such as "!=" is not a name
         * here, so it falls through to EQUALS.
         */
        fun getFromName(relation: String?): PNConstraintRelation {
            return if (relation.isNullOrEmpty()) {
                EQUALS
            } else if (relation.equals("EQUALS", ignoreCase = true)) {
                EQUALS
            } else if (relation.equals("EXISTS", ignoreCase = true)) {
                EXISTS
            } else if (relation.equals("NOT_EQUALS", ignoreCase = true)) {
                NOT_EQUALS
            } else if (relation.equals("HIGHER_THAN", ignoreCase = true)) {
                HIGHER_THAN
            } else if (relation.equals("SMALLER_THAN", ignoreCase = true)) {
                SMALLER_THAN
            } else if (relation.equals("SMALLER_THAN_OR_EQUAL", ignoreCase = true)) {
                SMALLER_THAN_OR_EQUAL
            } else if (relation.equals("HIGHER_THAN_OR_EQUAL", ignoreCase = true)) {
                HIGHER_THAN_OR_EQUAL
            } else {
                EQUALS
            }
        }

        fun getList(): List<PNConstraintRelation> {
            return values().toList()
        }

        /**
         * The list holds constant names, which getFromName accepts; passing them to
         * getFromRelation would yield EQUALS for all but exact symbol matches.
         */
        fun getNamesList(): List<String> {
            return getList().map { it.name }
        }

    }


}
