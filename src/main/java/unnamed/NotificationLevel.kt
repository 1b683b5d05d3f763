/*
 * The three severities of an in-app notification, from informational to error.
 */
package unnamed

enum class NotificationLevel {
    Info,
    Warning,
    Error,
}
