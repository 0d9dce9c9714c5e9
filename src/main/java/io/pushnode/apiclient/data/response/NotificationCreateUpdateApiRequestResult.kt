/*
 * Wraps an ApiRequestResult and lazily parses the "data" object of its JSON result into a
 * PNNotificationSchedule, which is cached after the first read. Constraint and vibration-pattern
 * arrays are collected into lists first and then converted to arrays inside the schedule. Bad
 * constraint entries are dropped one by one. A missing or mistyped required field makes the whole
 * value null, because the exception is caught and printed. Equality and hash code use only the
 * wrapped result.
 */
package io.pushnode.apiclient.data.response

import io.pushnode.apiclient.data.constants.PNAndroidLockScreenVisibility
import io.pushnode.apiclient.data.constants.PNAndroidNotificationPriority
import io.pushnode.apiclient.data.constants.PNConstrainOperator
import io.pushnode.apiclient.data.constants.PNConstraintRelation
import io.pushnode.apiclient.data.constants.PNNotificationScheduleState
import io.pushnode.apiclient.data.model.ApiRequestResult
import io.pushnode.apiclient.data.model.PNNConstraint
import io.pushnode.apiclient.data.model.PNNotificationSchedule
import io.pushnode.apiclient.data.model.PNNotificationScheduleStats

import org.json.JSONObject

class NotificationCreateUpdateApiRequestResult(private val apiResult: ApiRequestResult): BaseApiRequestResult(apiResult) {
    /**
     * The value is null when the result is not a JSONObject, and also when any exception occurs
     * while building the schedule.
     */
    val data: PNNotificationSchedule? by lazy {
        try {
            // `getJSONObject` throws when "data" is absent. The outer catch turns that into a null
            // result rather than a crash.
            apiResult.result
                .let { it as? JSONObject }
                ?.getJSONObject("data")
                ?.let { jsonResultData ->
                    val constraintList: MutableList<PNNConstraint> = mutableListOf()
                    // Missing "constraints" or "vibrationPattern" arrays leave these lists empty,
                    // so the schedule gets empty arrays, never null.
                    val vibrationPatternList: MutableList<Long> = mutableListOf()
                    jsonResultData
                        .optJSONArray("constraints")
                        ?.also { jsonArray ->
                            for (i in 0 until jsonArray.length()) {
                                // An element that is not an object is left out too.
                                jsonArray
                                    .optJSONObject(i)
                                    ?.also { jsonObjectConstraint ->
                                        // A malformed constraint is skipped instead of failing the whole result
                                        val constraint: PNNConstraint? = try {
                                            // Each property checks both `has` and `isNull`, so an
                                            // absent key or a JSON null gives a null property
                                            // instead of whatever `optString` would return.
                                            PNNConstraint(
                                                field = if (jsonObjectConstraint.has("field") && !jsonObjectConstraint.isNull("field")) {
                                                    jsonObjectConstraint.optString("field")
                                                } else null,
                                                value = if (jsonObjectConstraint.has("value") && !jsonObjectConstraint.isNull("value")) {
                                                    jsonObjectConstraint.optString("value")
                                                } else null,
                                                operator = if (jsonObjectConstraint.has("operator") && !jsonObjectConstraint.isNull("operator")) {
                                                    PNConstrainOperator.getFromName(jsonObjectConstraint.optString("operator"))
                                                } else null,
                                                relation = if (jsonObjectConstraint.has("relation") && !jsonObjectConstraint.isNull("relation")) {
                                                    PNConstraintRelation.getFromRelation(jsonObjectConstraint.optString("relation"))
                                                } else null
                                            )
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            null
                                        }
                                        // Only constraints that were built successfully are kept,
                                        // so the order of the JSON array is preserved minus the
                                        // skipped entries.
                                        if (null != constraint) constraintList.add(constraint)
                                    }
                            }
                        }
                    jsonResultData
                        .optJSONArray("vibrationPattern")
                        ?.also { jsonArray ->
                            for (i in 0 until jsonArray.length()) {
                                // `optLong` gives 0 for an entry it cannot read as a number. For
                                // example, [100, "x", 200] becomes [100, 0, 200] rather than
                                // losing an element.
                                vibrationPatternList.add(jsonArray.optLong(i))
                            }
                        }
                    // Fields read with get* (for example notificationId, title, content, sendAfter
                    // and state) are required. If any of them is missing, the catch below nulls
                    // the whole schedule.
                    PNNotificationSchedule(
                        notificationId = jsonResultData.getString("notificationId"),
                        appId = jsonResultData.getString("appId"),
                        segmentId = jsonResultData.optString("segmentId"),
                        title = jsonResultData.getString("title"),
                        subtitle = jsonResultData.optString("subtitle"),
                        content = jsonResultData.getString("content"),
                        ticker = jsonResultData.optString("ticker"),
                        androidChannelName = jsonResultData.optString("androidChannelName"),
                        constraints = constraintList.toTypedArray(),
                        threadId = jsonResultData.optString("threadId"),
                        largeImageUrl = jsonResultData.optString("largeImageUrl"),
                        bigPictureUrl = jsonResultData.optString("bigPictureUrl"),
                        vibrationPattern = vibrationPatternList.toTypedArray(),
                        lightColor = jsonResultData.optString("lightColor"),
                        bypassDND = jsonResultData.getBoolean("bypassDND"),
                        androidLockscreenVisibility = PNAndroidLockScreenVisibility.getFrom(jsonResultData.getInt("androidLockscreenVisibility")),
                        silent = jsonResultData.getBoolean("silent"),
                        data = jsonResultData.optString("data"),
                        androidNotificationPriority = PNAndroidNotificationPriority.getFrom(jsonResultData.getInt("androidNotificationPriority")),
                        timeToLiveDays = jsonResultData.getInt("timeToLiveDays"),
                        completedAt = jsonResultData.optLong("completedAt"),
                        sendAfter = jsonResultData.getLong("sendAfter"),
                        state = PNNotificationScheduleState.getFrom(jsonResultData.getInt("state")),
                        stats = jsonResultData.optJSONObject("stats")?.let {
                            // Each count defaults to 0 when it is absent. When "stats" itself is
                            // missing or not an object, `stats` stays null.
                            PNNotificationScheduleStats(
                                sentCount = it.optInt("sentCount", 0),
                                notSentCount = it.optInt("notSentCount", 0),
                                deliveredCount = it.optInt("deliveredCount", 0),
                                clickedCount = it.optInt("clickedCount", 0),
                                dismissedCount = it.optInt("dismissedCount", 0),
                            )
                        },
                    )
                }
        } catch (e: Exception) {
            // The stack trace is printed, and the failure then appears to callers only as a null
            // `data`.
            e.printStackTrace()
            null
        }
    }

    override fun toString(): String {
        // Unlike the device list result, this does not read `data`, so printing the object never
        // triggers the parse.
        return "NotificationCreateUpdateApiRequestResult(apiResult=$apiResult)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NotificationCreateUpdateApiRequestResult

        // Two wrappers are equal exactly when their wrapped results are equal, whatever their
        // parsed data.
        if (apiResult != other.apiResult) return false

        return true
    }

    override fun hashCode(): Int {
        return apiResult.hashCode()
    }
}
