/*
 * Single-method interface that builds an SqlDatabase from a ResultInput.
 */
package unnamed;

public interface ResultFactory {
    SqlDatabase createDatabase(ResultInput resultInput);
}
