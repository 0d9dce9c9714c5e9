/*
 * Maps the strings "AND" and "OR" to operator constants, falling back to AND for null, empty or
 * unknown input. getNamesList returns constant names, which here match the operator strings.
 */
package io.pushnode.apiclient.data.constants

enum class PNConstrainOperator(val operator: String) {
    AND("AND"),
    OR("OR");

    companion object {

        fun getFromName(operator: String?): PNConstrainOperator {
            return if (operator.isNullOrEmpty()) {
                AND
            } else if (operator.equals(AND.operator, ignoreCase = false)) {
                AND
            } else if (operator.equals(OR.operator, ignoreCase = false)) {
                OR
            } else {
                AND
            }
        }

        fun getList(): List<PNConstrainOperator> {
            return values().toList()
        }

        fun getNamesList(): List<String> {
            return getList().map { it.name }
        }

    }
}
