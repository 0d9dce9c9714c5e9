/*
 * Holds one targeting rule made of a field, a value, an operator and a relation; any of the four
 * may be null.
 */
package io.pushnode.apiclient.data.model

import io.pushnode.apiclient.data.constants.PNConstrainOperator
import io.pushnode.apiclient.data.constants.PNConstraintRelation

data class PNNConstraint(
    val field: String?,
    val value: String?,
    val operator: PNConstrainOperator?,
    val relation: PNConstraintRelation?,
)
