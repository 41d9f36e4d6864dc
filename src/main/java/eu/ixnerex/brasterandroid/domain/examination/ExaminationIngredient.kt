/*
 * Turns a connection type or an examination stage into an ExaminationEvent, and lets the
 * repository take such events through add. Each stage maps onto one event type, so fromStage only
 * copies that type. fromConnectionType records the enum constant's name as details, and add just
 * forwards to storeExaminationStep.
 */
package eu.ixnerex.brasterandroid.domain.examination

import eu.ixnerex.brasterandroid.examination.ExaminationEvent
import eu.ixnerex.brasterandroid.examination.ExaminationEventType
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository
import eu.ixnerex.wifi.ConnectionType

/** Stages of the examination that the connection screen records in the examination's history. */
enum class ExaminationStage(val eventType: ExaminationEventType) {
    CONNECTING_STARTED(ExaminationEventType.CONNECTING_STARTED)
}

/** The history entries the connection screen adds to the examination ingredients. */
object ExaminationIngredient {
    fun fromConnectionType(connectionType: ConnectionType) = ExaminationEvent.connectionEvent(connectionType)

    fun fromStage(stage: ExaminationStage) = ExaminationEvent.create(stage.eventType)
}

fun ExaminationIngredientsRepository.add(event: ExaminationEvent) = storeExaminationStep(event)
