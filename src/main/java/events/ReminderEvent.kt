package events

/** Posted on EventBus after a reminder's alarm was handed to the clock app (instance: its intent). */
class ReminderEvent(val instance: Any?)
