/*
 * Tags each notification with one of three fixed origins.
 */
package unnamed

/**
 * Where an in-app notification comes from.
 */
enum class NotificationSource {
    Iisu,
    System,
    Discord,
}
