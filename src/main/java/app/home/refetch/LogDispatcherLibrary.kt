package app.home.refetch

import app.measurement.MeasurementContext
import app.measurement.ResultSwitchMaps
import com.google.android.gms.internal.measurement.d6_2

// Library code (a measurement logger) that R8 folded into AppInformationRepositoryHolder; the app never builds it
// with a MeasurementContext, so it stays out of the build.
class LogDispatcherLibrary {
    /**
     * Typed Any; log casts it back to MeasurementContext on every call.
     */
    private val repository: Any

    /**
     * Only this constructor sets the field, so a MeasurementContext is always stored.
     */
    constructor(service: MeasurementContext) {
        this.repository = service
    }

    /**
     * Picks a logger of the measurement context from the level and the two flags
     * and sends the message with up to three arguments.
     *
     * @param receivedStatus: The level that selects the logger.
     * @param receivedScreenName: The message text.
     * @param arguments: The message arguments; only lists of one to three are passed on.
     * @param sessionLogged: Selects the first variant of levels two and three.
     * @param pushNotificationArrived: Selects the third variant of levels two and three when [sessionLogged] is false.
     */
    fun log(
        receivedStatus: d6_2,
        receivedScreenName: String,
        arguments: List<Any?>,
        sessionLogged: Boolean,
        pushNotificationArrived: Boolean,
    ) {
        // The cast throws ClassCastException when this instance was built with an
        // AppInformationRepository.
        val service = this.repository as MeasurementContext
        // The switch map turns the enum ordinal into a case number, so an unmapped constant reads
        // as 0 and takes the default logger.
        val logger = when (ResultSwitchMaps.`$SwitchMap$com$google$android$gms$internal$measurement$d6_2`[receivedStatus.ordinal]) {
            // Level one ignores both flags.
            1 -> service.logs().levelOneLog
            // For levels two and three, sessionLogged wins over pushNotificationArrived; the push
            // variant is chosen only when sessionLogged is false.
            2 -> {
                if (sessionLogged) {
                    service.logs().levelTwoSessionLog
                } else if (!pushNotificationArrived) {
                    // This plain level-two logger is used only when neither flag is set.
                    service.logs().levelTwoLog
                } else {
                    service.logs().levelTwoPushLog
                }
            }

            3 -> {
                if (sessionLogged) {
                    service.logs().levelThreeSessionLog
                } else if (!pushNotificationArrived) {
                    // This plain level-three logger is used only when neither flag is set.
                    service.logs().levelThreeLog
                } else {
                    service.logs().levelThreePushLog
                }
            }

            // Level four has a single logger, whatever the flags are.
            4 -> service.logs().levelFourLog
            else -> service.logs().defaultLog
        }

        // Empty lists and lists of four or more send only the message, dropping every argument.
        when (arguments.size) {
            // One to three arguments pick the matching overload, so each value is passed
            // separately rather than as a list.
            1 -> logger.logWithArg(
                receivedScreenName,
                arguments[0],
            )

            2 -> logger.logWithTwoArgs(
                receivedScreenName,
                arguments[0],
                arguments[1],
            )

            3 -> logger.logWithThreeArgs(
                receivedScreenName,
                arguments[0],
                arguments[1],
                arguments[2],
            )

            else -> logger.log(receivedScreenName)
        }
    }
}
