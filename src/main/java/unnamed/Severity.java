/*
 * Four severity levels in ordinal order: Info, Success, Warning, Error.
 */
package unnamed;

public enum Severity {
    Info,
    Success,
    Warning,
    Error;
}
