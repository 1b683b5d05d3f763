/*
 * Declares twelve phases; their declaration order sets each constant's ordinal and the order
 * returned by values().
 */
package unnamed;

public enum BackupPhase {
  PREPARING,
  COLLECTING_APP_DATA,
  SCANNING_MEDIA,
  WRITING_ARCHIVE,
  ENCRYPTING,
  DECRYPTING,
  VALIDATING,
  APPLYING_APP_DATA,
  STAGING_MEDIA,
  COMMITTING_MEDIA,
  RECONNECTING_FOLDERS,
  COMPLETE
}
